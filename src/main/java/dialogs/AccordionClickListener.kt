package dialogs

import android.view.View
import androidx.core.view.isGone
import app.complaints.ComplaintAdapter
import kotlin.jvm.internal.Ref

/**
 * Header click of a ComplaintAdapter row (kind 1, the only one): flips the row's expanded flag,
 * shows or hides the body and turns the arrow.
 */
class AccordionClickListener(
    private val kind: Int,
    private val expanded: Ref.BooleanRef,
    private val holder: ComplaintAdapter.ComplaintViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The flag is shared through the Ref, so it flips before the body and the arrow read it.
        expanded.element = !expanded.element
        holder.accordionBody.isGone = !expanded.element
        // 180° turns the arrow round while the row is open; 0° when closed.
        holder.accordionIcon.rotation = if (expanded.element) 180f else 0f
    }
}
