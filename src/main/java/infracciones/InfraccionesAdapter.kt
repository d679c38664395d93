/*
 * Binds a list of infraction entities to rows. Each row gets an InfraccionViewHolder, filled from
 * the entity at its position. The list is swapped from outside through items, and assigning it
 * does not notify the RecyclerView, so the caller must call a notify method afterwards.
 */
package infracciones

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pe.quavenia.ecar.data.local.entity.InfraccionesEntity

class InfraccionesAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<InfraccionesEntity> = emptyList()
    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        InfraccionViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity = items[position]
        // The cast relies on onCreateViewHolder having built every holder; any other holder type
        // would throw ClassCastException here.
        with(holder as InfraccionViewHolder) {
            codigo?.text = entity.falta
            gravedad?.text = entity.calificacion
            puntos?.text = "-${entity.puntos} pts."
            descripcionCorta?.text = "⚖️ ${entity.sansion}"
            descripcionLarga?.text = "📜 ${entity.infraccion}"
            // Only a null monto takes the fallback text; any non-null string is shown as the
            // amount as it is.
            val isMontoNumerico = entity.monto != null

            monto?.text = if (isMontoNumerico) {
                "💰 Sanción de: S/${entity.monto} soles"
            } else {
                "💰 Monto no válido"
            }
            // Both branches set visibility so a recycled row that showed a measure for a previous
            // entity is hidden again when the new entity has a null or blank one.
            if (!entity.accionPreventiva.isNullOrBlank()) {
                medida?.text = "⚠️ Medida preventiva: ${entity.accionPreventiva}"
                medida?.visibility = View.VISIBLE
            } else {
                medida?.visibility = View.GONE
            }
        }
    }
}
