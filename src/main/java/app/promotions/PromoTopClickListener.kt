package app.promotions

import android.view.View

/** Tap on the top promotion: hands its id, as text, to the holder's callback. */
class PromoTopClickListener(
    private val holder: PromoTopViewHolder,
    private val item: PromoTopContent.PromoTop
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The Int id is sent as text because the callback takes a String.
        holder.onItemClick(item.id.toString())
    }
}
