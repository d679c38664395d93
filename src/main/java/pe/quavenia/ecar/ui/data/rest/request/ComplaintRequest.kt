package pe.quavenia.ecar.ui.data.rest.request

/**
 * Body of POST EcarV3/complaint/{iduser}: the stolen-vehicle alert as the register form fills it.
 * Field names follow ComplaintResponse, which the server sends back for the same alert; photos are
 * the Base64 PNG images picked in the form (empty slots left out).
 */
data class ComplaintRequest(
        var placa: String = "",
        var tipoVehiculo: String? = null,
        var marca: String? = null,
        var modelo: String? = null,
        var anio: Int? = null,
        var color: String? = null,
        var motor: String? = null,
        var serie: String? = null,
        var tipoAlerta: String? = null,
        var fechaHecho: String? = null,
        var lugarHecho: String? = null,
        var detalle1: String? = null,
        var recompensa: String? = null,
        var recompensaEstado: Int = 0,
        var contactoCompartir: Int = 0,
        var contactoNombre: String? = null,
        var contactoTelefono: String? = null,
        var contactoIdentificador: String? = null,
        var photos: List<String> = emptyList()
)
