/*
 * Handles the result of looking up an infraction by code. A found entity is shown directly by its
 * code. A miss searches for infractions whose code starts with that value, and
 * VariantesToastHandler receives the matches.
 */
package app.vehicle.query

import androidx.lifecycle.Observer
import kotlin.jvm.internal.Lambda as KotlinLambda
import pe.quavenia.ecar.data.local.entity.InfraccionesEntity

internal class InfraccionLookup(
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
                    VariantesToastHandler(
                        this, codigo
                    )
                )
                // The observer is tied to the parent activity's lifecycle, so it stays registered
                // until that activity is destroyed, and each miss adds another observer.
                infraccionesData.observe(parentActivity, itemLiveDataObserver)
            }
        }
    }
}
