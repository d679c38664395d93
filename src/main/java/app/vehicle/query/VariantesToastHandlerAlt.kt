/*
 * Shows variant matches through the fragment when the list has items, or a short toast naming the
 * searched value when it is empty.
 */
package app.vehicle.query

import android.widget.Toast
import kotlin.jvm.internal.Lambda as KotlinLambda

internal class VariantesToastHandlerAlt(
    private val fragment: VehicleFragment,
    private val plate: String
) : KotlinLambda<Unit>(1), (List<*>?) -> Unit {
    override fun invoke(variantes: List<*>?) {
        // The list must not be null. The plate field holds whatever value the caller passed, which
        // for InfraccionLookupAlt is the infraction code.
        if (variantes!!.isNotEmpty()) {
            fragment.showVariantes(variantes)
        } else {
            Toast.makeText(
                fragment.parentActivity, "No se encontraron variantes para $plate",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
