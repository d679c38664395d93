/*
 * Two-string record; Data holds a list of these in solicitudBean.
 */
package pe.quavenia.ecar.ui.data.sources.local.models.redam

data class SolicitudBean(
    val codgTipoVinculo: String,
    val nombreCompleto: String
)
