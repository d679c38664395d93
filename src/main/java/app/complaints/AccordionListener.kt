package app.complaints

import android.view.View
import androidx.core.view.isGone
import kotlin.jvm.internal.Ref

/**
 * Header click of a ComplaintListAdapter row: flips the row's expanded flag, shows or hides the
 * body and turns the arrow.
 */
class AccordionListener(
    private val expanded: Ref.BooleanRef,
    private val holder: ComplaintListAdapter.ComplaintListViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        expanded.element = !expanded.element
        holder.accordionBody.isGone = !expanded.element
        // A rotation of 180 turns the arrow over while the row is expanded; 0 puts it back. The
        // BooleanRef keeps the row's state across clicks.
        holder.accordionIcon.rotation = if (expanded.element) 180f else 0f
    }
}
