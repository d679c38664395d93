/*
 * Immutable data record with snake_case properties, none of them nullable, so every value must be
 * present when one is built.
 */
package pe.quavenia.ecar.ui.data.rest.response.mtcLicencia

/**
 * Properties typed Any carry no declared type, so callers must check or cast them before use.
 */
data class Papeleta(
    val cod_administrado: Int,
    val cod_entidad: Int,
    val dat_fecha_firme: String,
    val entidad: String,
    val estado: String,
    val estado_deuda: String,
    val falta: String,
    val fec_fin: Any,
    val fec_firme: String,
    val fec_infraccion: String,
    val fec_ini: Any,
    val fec_resolucion: Any,
    val id_resolucion: Any,
    val num_infraccion: Int,
    val p_proceso: Int,
    val papeleta: String,
    val puntos_firmes: Int,
    val retencion: String,
    val sancion: Any,
    val telefono: Any,
    val tipo_sancion: Any,
    val tipopit: String,
    val var_nro_resolucion: Any
)
