/*
 * Two shared helpers: one joins a client id and secret with a colon and returns the UTF-8 bytes as
 * a single-line Base64 string, and the other builds a progress dialog that the user cannot
 * dismiss.
 */
package alert.render

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Base64
import android.view.LayoutInflater
import com.centinel.ecar.R

object AppUtils {
    /**
     * Encode credentials to Base64
     */
    fun encodeCredentials(clientId: String, clientSecret: String): String {
        val credentials = "$clientId:$clientSecret"
        val bytes = credentials.toByteArray(Charsets.UTF_8)
        // NO_WRAP leaves out the line breaks Base64 otherwise inserts every 76 characters, so the
        // result is one unbroken string.
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    /**
     * Create a simple progress dialog
     */
    fun createProgressDialog(context: Context): Dialog {
        val dialog = Dialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.progress_dialog, null)
        dialog.setContentView(view)
        // Back presses no longer close the dialog, so the caller must dismiss it.
        dialog.setCancelable(false)

        // The transparent window background lets only the inflated layout show.
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        return dialog
    }
}
