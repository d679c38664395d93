/*
 * Holds the text views of one infraction row. The row is inflated from the dialog_papeleta layout
 * without being attached, so the RecyclerView can attach it itself. Each field is nullable because
 * findViewById returns null when an id is absent from that layout, and the adapter writes to them
 * through safe calls.
 */
package infracciones

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.centinel.ecar.R

class InfraccionViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(
        inflater.inflate(com.centinel.ecar.R.layout.dialog_papeleta, parent, false)
    ) {
    val codigo: TextView? = itemView.findViewById(R.id.tv_codigo)
    val gravedad: TextView? = itemView.findViewById(R.id.tv_gravedad)
    val puntos: TextView? = itemView.findViewById(R.id.tv_puntos)
    val descripcionCorta: TextView? = itemView.findViewById(R.id.tv_descripcion_corta)
    val descripcionLarga: TextView? = itemView.findViewById(R.id.tv_descripcion_larga)
    val monto: TextView? = itemView.findViewById(R.id.tv_monto)
    val medida: TextView? = itemView.findViewById(R.id.tv_medida)
}
