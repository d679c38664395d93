package app.complaints

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pe.quavenia.ecar.ui.data.sources.local.models.PhotoItem

/**
 * Delete button of one photo row: hands the row's photo to the adapter's delete callback while the
 * row is still bound.
 */
class PhotoDeleteClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: PhotoAdapter2,
    private val photoItem: PhotoItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        // NO_POSITION means the row was removed or is not yet laid out. A click then deletes
        // nothing.
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) adapter.onDeleteClick(photoItem)
    }
}
