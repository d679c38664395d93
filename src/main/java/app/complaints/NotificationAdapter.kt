/*
 * Turns a list of Notification records into rows for a BaseAdapter-backed list, inflating a fresh
 * notification_item view on every getView call. Each row shows an optional Base64-encoded image,
 * the title, a description whose web addresses become bold clickable spans, and the formatted
 * registration date. The row position serves as both item and id.
 */
package app.complaints

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.centinel.ecar.R

import java.text.SimpleDateFormat
import java.util.regex.Pattern

import pe.quavenia.ecar.data.local.entity.Notification
import pe.quavenia.ecar.ui.presentation.activity.notification.NotificationActivity

class NotificationAdapter(
    context: NotificationActivity,
    val notifications: List<Notification>
) : BaseAdapter() {
    val context: Context = context
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    override fun getCount(): Int {
        return notifications.size
    }

    override fun getItem(position: Int): Any = position

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        val notification = notifications[position]
        val notificationItem = inflater.inflate(R.layout.notification_item, parent, false)
        // The image view is made visible only when the image string is non-null and non-empty;
        // otherwise it keeps the visibility set in the layout.
        notification.image?.let { nif ->
            if (nif.isNotEmpty()) {
                val imageView = notificationItem.findViewById<ImageView>(R.id.iv_notification)
                imageView.visibility = View.VISIBLE
                // Flag 0 is Base64.DEFAULT, and the whole decoded array is handed to
                // BitmapFactory.
                val image: ByteArray = Base64.decode(nif, 0)
                imageView.setImageBitmap(
                    BitmapFactory.decodeByteArray(
                        image,
                        0,
                        image.size
                    )
                )
            }
        }
        notificationItem.findViewById<TextView>(R.id.tv_title).text = notification.title
        val tv_description: TextView = notificationItem.findViewById(R.id.tv_description)

        val description1 = notification.description1
        // Match web links in the description
        val urlPattern = Pattern.compile(
            "(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)"
                    + "(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*"
                    + "[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
            Pattern.MULTILINE or Pattern.CASE_INSENSITIVE or Pattern.DOTALL
        )

        val text = SpannableString(description1)
        val matcher = urlPattern.matcher(description1)
        while (matcher.find()) {
            val matchStart = matcher.start(1)
            val matchEnd = matcher.end()

            var url: String = description1.substring(matchStart, matchEnd)
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "https://$url"
            // Adding span
            text.setSpan(LinkSpan(url, context), matchStart, matchEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(StyleSpan(Typeface.BOLD), matchStart, matchEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        }

        tv_description.text = text
        // LinkMovementMethod routes touches to the clickable spans; without it the links render
        // but do not respond.
        tv_description.movementMethod = LinkMovementMethod.getInstance()

        // If formatting dateReg throws, the error is logged and the row shows "invalid format"
        // instead of the whole view failing.
        notificationItem.findViewById<TextView>(R.id.tv_date).text =
            try {
                SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(notification.dateReg)
            } catch (e: Exception) {
                Log.e("EcarUtil", "formatDate: ", e)
                "invalid format"
            }

        notificationItem.tag = position
        return notificationItem
    }
}
