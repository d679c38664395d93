/*
 * Immutable data holder for one record: amounts, currencies, court fields, debtor identity and a
 * nested list of SolicitudBean entries.
 */
package pe.quavenia.ecar.ui.data.sources.local.models.redam

/**
 * monedaDos is typed Any, unlike the other currency fields, so reading it needs a type check;
 * pensionMensual is also a String, not a number.
 */
data class Data(
    val descDistritoJudicial: String,
    val expediente: String,
    val idDeudor: Int,
    val idSolicitud: Int,
    val impAdeudado: Double,
    val impAdeudadoDos: Double,
    val impInteres: Double,
    val impInteresDos: Double,
    val juzgado: String,
    val moneda: String,
    val monedaDos: Any,
    val monedaInteres: String,
    val monedaInteresDos: String,
    val nombreJuez: String,
    val organoJurisdiccional: String,
    val pensionMensual: String,
    val solicitudBean: List<SolicitudBean>,
    val deudorNombre: String,
    val deudorDNI:String,
    val deudorFoto: String
)
