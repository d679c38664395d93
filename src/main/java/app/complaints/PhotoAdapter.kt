/*
 * Pager adapter for complaint photos. It creates one full-size page per photo and loads each
 * photo's path with Glide.
 */
package app.complaints

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.centinel.ecar.R
import pe.quavenia.ecar.ui.data.rest.response.complaint.ComplaintPhotoResponse

class PhotoAdapter(
    val photos: List<ComplaintPhotoResponse>
) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_complaint_photo, parent, false)
        // Both dimensions are set to MATCH_PARENT because ViewPager2 requires its pages to fill
        // the pager.
        view.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        return PhotoViewHolder(view)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val photo = photos[position]
        // Glide is tied to the item's context, and the image is centre-cropped to the page and
        // shown without a fade.
        Glide.with(holder.itemView.context).load(photo.path).centerCrop().dontAnimate().into(holder.photoImage)
    }

    override fun getItemCount(): Int = photos.size

    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val photoImage: ImageView = view.findViewById(R.id.iv_complaint_photo)
    }
}
