/*
 * Shows the variant list from a prefix search, or a short toast naming the plate when that list is
 * empty.
 */
package app.vehicle.query

import android.widget.Toast

class VariantListHandler(
    private val owner: VehicleFragment,
    private val plateText: String
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Throws if the value is null or not a List.
        val variantes = value as List<*>

        if (variantes.isNotEmpty()) {
            owner.showVariantes(variantes)
        } else {
            Toast.makeText(
                owner.parentActivity,
                "No se encontraron variantes para $plateText",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
