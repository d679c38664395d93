/*
 * Shows a modal dialog with a caller-supplied message and two payment options, each tied to a
 * lambda. Everything is set up in onCreate. Back presses and outside taps are disabled, so the
 * close icon is the only built-in way to dismiss it.
 */
package alert.render

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.centinel.ecar.R

class PaymentPlanDialog(
    context: FragmentActivity,
    private val message: String,
    private val onCardSelected: () -> Unit,
    private val onYapeSelected: () -> Unit
) : Dialog(context, R.style.CustomDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireViewById below throws if an id is missing from this layout, so the layout must
        // contain all six views.
        setContentView(R.layout.dialog_alert_plan)

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Get references to view elements
        val imageView = requireViewById<ImageView>(R.id.btn_close)
        val dialogRootLayout = requireViewById<RelativeLayout>(R.id.dialog_root_layout)
        val layoutCard = requireViewById<LinearLayout>(R.id.pay_with_card_layout)
        val layoutYape = requireViewById<LinearLayout>(R.id.pay_with_yape_layout)

        // Create rounded background with gray border
        val backgroundDrawable = GradientDrawable().apply {
            // Corner radius and stroke width are raw pixels, not dp, so the rounding looks
            // different at different screen densities.
            cornerRadius = 80f
            setColor(Color.parseColor("#F5F5F5"))
            setStroke(2, Color.GRAY)
        }
        dialogRootLayout.background = backgroundDrawable

        // Set title and message

        val title = requireViewById<TextView>(R.id.dialog_title)
        val content = requireViewById<TextView>(R.id.dialog_message)

        // The title always comes from the app-name resource; only the body text comes from the
        // caller.
        title.text = context.getText(R.string.app_name)
        content.text = message

        // Listeners for payment options
        imageView.setOnClickListener { // Close dialog when close button clicked
            dismiss()
        }
        // The option handlers do not dismiss the dialog themselves, so the caller's lambda decides
        // whether it closes.
        layoutCard.setOnClickListener { onCardSelected() }
        layoutYape.setOnClickListener { onYapeSelected() }
    }
}
