/*
 * Holds one flat record of vehicle and certificate details: twenty text fields, two integer codes
 * and one untyped result value.
 */
package pe.quavenia.ecar.ui.data.sources.local.models

/**
 * All properties are non-null without defaults, so Kotlin callers must pass all 23 values;
 * RESULT_DESINFECCION is typed Any, so readers must check its runtime type before using it.
 */
data class AtuResponse(
    val COLOR: String,
    val MARCA_SUNARP: String,
    val MODELO_SUNARP: String,
    val MOTOR: String,
    val RESULT_DESINFECCION: Any,
    val SERIE: String,
    val VIN: String,
    val captcha: String,
    val certificado_tuc: String,
    val codResultado: Int,
    val desResultado: String,
    val estado_certificado: Int,
    val fechaEmision: String,
    val fechaVencimiento: String,
    val fecha_circulacion: String,
    val fecha_vigencia_prorrogada: String,
    val fuente_dato: String,
    val modalidad: String,
    val modo_transporte: String,
    val placa: String,
    val propietario: String,
    val rucDNI: String,
    val ruta: String,
)
