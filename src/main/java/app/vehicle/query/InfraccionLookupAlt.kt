/*
 * Handles an infraction lookup result: a found entity is shown by its code, and a miss runs a
 * prefix search. The matches are observed with VariantesToastHandlerAlt rather than
 * VariantesToastHandler.
 */
package app.vehicle.query

import androidx.lifecycle.Observer
import kotlin.jvm.internal.Lambda as KotlinLambda
import pe.quavenia.ecar.data.local.entity.InfraccionesEntity

internal class InfraccionLookupAlt(
    private val fragment: VehicleFragment,
    private val codigo: String
) : KotlinLambda<Unit>(1), (InfraccionesEntity?) -> Unit {
    override fun invoke(infraccion: InfraccionesEntity?) {
        if (infraccion != null) {
            fragment.showInfraccion(codigo)
        } else {
            fragment.run {
                val infraccionesData = infraccionViewModel.searchByPrefix(codigo)
                val itemLiveDataObserver = Observer(
                    VariantesToastHandlerAlt(
                        this, codigo
                    )
                )
                // Observing with the parent activity as owner keeps the observer alive across
                // fragment view changes until the activity is destroyed.
                infraccionesData.observe(parentActivity, itemLiveDataObserver)
            }
        }
    }
}
