package app.integrated.query

import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date
import pe.quavenia.ecar.ui.data.sources.local.models.SatLimaPapeletaResponse

/**
 * Comparador para papeletas por fecha de infracción.
 * Ordena de la más reciente a la más antigua; una fecha sin valor cuenta como Date(0).
 */
class PapeletaDateComparator(
    private val dateFormat: SimpleDateFormat
) : Comparator<SatLimaPapeletaResponse> {

    override fun compare(
        papeleta1: SatLimaPapeletaResponse,
        papeleta2: SatLimaPapeletaResponse
    ): Int {
        // An unparseable date throws ParseException rather than returning null, so Date(0) covers
        // only a null result.
        val fecha1 : Date = dateFormat.parse(papeleta1.fechaInfraccion) ?: Date(0)
        val fecha2 : Date = dateFormat.parse(papeleta2.fechaInfraccion) ?: Date(0)
        // The arguments are swapped (fecha2 before fecha1) so that newer dates sort first.
        return fecha2.compareTo(fecha1)
    }
}
