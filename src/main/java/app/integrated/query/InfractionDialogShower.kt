/*
 * Shows a non-cancelable dialog describing one infraction, or a short toast when the infraction is
 * null. Invoked with a nullable InfraccionesEntity, it inflates a body layout and a custom header,
 * then fills the body's text views from the entity's fields. It then builds the AlertDialog and
 * wires the header's close icon to that dialog before showing it.
 */
package app.integrated.query

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import ui.clicks.ClickHandler
import com.centinel.ecar.R
import androidx.appcompat.app.AlertDialog
import logging.AppLogger
import pe.quavenia.ecar.data.local.entity.InfraccionesEntity

internal class InfractionDialogShower(private val fragment:VehicleFragment) :
    Function1<InfraccionesEntity?, Unit> {

    override fun invoke(infract:InfraccionesEntity?) {
        if (infract != null) {
            val itemPapeleta = View.inflate(fragment.parentActivity, R.layout.dialog_papeleta, null)

            val itemHeader = View.inflate(
                fragment.parentActivity,
                R.layout.dialog_custom_header, null
            )
            // requireViewById throws if the id is absent from the inflated layout, unlike the
            // optional tv_medida lookup below.
            val card: CardView = itemPapeleta.requireViewById(R.id.cv_papeleta)

            card.apply {
                radius = 20f
                useCompatPadding = true
            }

            val row = LinearLayout(fragment.parentActivity).apply {
                orientation = LinearLayout.HORIZONTAL
                weightSum = 12f
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }

            val code = itemPapeleta.requireViewById<TextView>(R.id.tv_codigo)
            val grava = itemPapeleta.requireViewById<TextView>(R.id.tv_gravedad)
            val puntos = itemPapeleta.requireViewById<TextView>(R.id.tv_puntos)
            val descSh = itemPapeleta.requireViewById<TextView>(R.id.tv_descripcion_corta)
            val descLg = itemPapeleta.requireViewById<TextView>(R.id.tv_descripcion_larga)
            val monto = itemPapeleta.requireViewById<TextView>(R.id.tv_monto)
            // Looked up with findViewById, so a layout without this view is tolerated; every later
            // use goes through ?. and then does nothing.
            val medida: TextView? = itemPapeleta.findViewById(R.id.tv_medida)


            infract.let {
                AppLogger.d("MONTO RECIBIDO: %s", it.monto)
                code.text = it.falta
                grava.text = it.calificacion
                // Shown as a deduction, e.g. puntos 20 becomes "-20 pts.".
                puntos.text = "-" + it.puntos + " pts."
                descSh.text = "⚖️ ${it.sansion}"
                descLg.text = "📜 ${it.infraccion}"

                // A null amount gets a fixed invalid-amount text instead of the template printing
                // "null".
                monto.text = if (it.monto != null) {
                    "💰 Sanción de: S/${it.monto} soles"
                } else {
                    "💰 Monto no válido"
                }

                // Mostrar o no el campo de acción preventiva
                it.accionPreventiva?.takeIf { text -> text.isNotBlank() }?.let { msg ->
                    medida?.text = "⚠️ Medida preventiva: $msg"
                    medida?.visibility = View.VISIBLE
                } ?: run {
                    medida?.visibility = View.GONE
                }
            }

            val alertFactory = AlertDialog.Builder(fragment.parentActivity).apply {
                setCustomTitle(itemHeader)
                // Back presses and outside taps won't close it; the header's close icon gets its
                // click handler below.
                setCancelable(false)
                setView(itemPapeleta)
            }

            // Created before the close icon is wired so the click handler can be given this dialog
            // instance.
            val dialog = alertFactory.create()

            val itemClose = itemHeader.requireViewById<ImageView>(R.id.iv_close).apply {
                setOnClickListener(ClickHandler(dialog, 2))
            }

            dialog.show()
        } else {
            Toast.makeText(fragment.parentActivity, "Infracción no encontrada", Toast.LENGTH_SHORT).show()
        }
    }
}
