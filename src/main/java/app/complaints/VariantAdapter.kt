/*
 * Lists ItemModel variants as item_papeleta_variante rows, filling in code, gravity, points,
 * descriptions, amount and preventive measure. Tapping a row reports the item's code through
 * onItemClick. Child views are looked up on each bind instead of being held in the holder.
 */
package app.complaints

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.centinel.ecar.R

import repository.ItemModel

class VariantAdapter(
    private val variantes: List<ItemModel>,
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class VariantViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = variantes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_papeleta_variante, parent, false)
        return VariantViewHolder(view)
    }

    @SuppressLint("DefaultLocale")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = variantes[position]
        val view = holder.itemView
        val onItemClick = this.onItemClick

        val tvCodigo = view.findViewById<TextView>(R.id.tv_codigo)
        val tvGravedad = view.findViewById<TextView>(R.id.tv_gravedad)
        val tvPuntos = view.findViewById<TextView>(R.id.tv_puntos)
        val tvCorta = view.findViewById<TextView>(R.id.tv_descripcion_corta)
        val tvLarga = view.findViewById<TextView>(R.id.tv_descripcion_larga)
        // The measure and amount views are looked up as nullable, so the safe calls below skip
        // them when the layout lacks those ids.
        val tvMedida = view.findViewById<TextView?>(R.id.tv_medida)
        val tvMonto = view.findViewById<TextView?>(R.id.tv_monto)

        tvCodigo.text = item.code
        tvGravedad.text = item.gravity
        // Points are shown negated, so 3 becomes "-3 pts.".
        tvPuntos.text = "-${item.points} pts."
        tvCorta.text = "⚖️ ${item.shortDescription}"
        tvLarga.text = "📜 ${item.longDescription}"

        // A null amount shows the invalid-amount text instead of the sanction line, and an amount
        // of 50 gives "💰 Sanción de: S/50 soles".
        val montoTexto = item.amount?.let {
            "💰 Sanción de: S/$it soles"
        } ?: "💰 Monto no válido"

        tvMonto?.text = montoTexto

        // A null, empty or whitespace-only measure hides the view. Otherwise the measure is shown
        // with its prefix, and the explicit GONE resets a recycled row that showed a measure
        // before.
        val medidaTexto = item.measure.takeIf { it?.isNotBlank() == true }

        medidaTexto?.let {
            tvMedida?.text = "⚠️ Medida preventiva: $it"
            tvMedida?.visibility = View.VISIBLE
        } ?: run {
            tvMedida?.visibility = View.GONE
        }

        holder.itemView.setOnClickListener { onItemClick(item.code) }
    }

}
