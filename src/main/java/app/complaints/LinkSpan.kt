/*
 * A clickable text span that opens its url in an ACTION_VIEW intent through the given context and
 * draws the link without an underline.
 */
package app.complaints

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkSpan(val url: String, val context: Context) : ClickableSpan() {
    override fun onClick(view: View) {
        // The URL is read when the span is clicked
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(browserIntent)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        with(ds) {
            // Turned off after the default styling so the link keeps its colour but loses the
            // underline.
            isUnderlineText = false
        }
    }
}
