/*
 * Reacts to an observed InfraccionesEntity: when one is present it shows the plate's record; when
 * null it starts a prefix search whose list goes to VariantListHandler.
 */
package app.vehicle.query

import androidx.lifecycle.Observer

import pe.quavenia.ecar.data.local.entity.InfraccionesEntity

class InfractionObserver(
    private val owner: VehicleFragment,
    private val plateText: String
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val infraccion = value as InfraccionesEntity?
        val query = plateText

        if (infraccion != null) {
            owner.showInfraccion(query)
        } else {
            // Observed with parentActivity as lifecycle owner, not the fragment.
            owner.infraccionViewModel.searchByPrefix(query).observe(
                owner.parentActivity,
                Observer(VariantListHandler(owner, query))
            )
        }
    }
}
