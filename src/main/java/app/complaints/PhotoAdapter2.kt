/*
 * Binds PhotoItem entries into a RecyclerView, loading each photo through Glide and showing
 * plate-recognition results according to the item's status string. A tap on the row goes to
 * onPhotoClick. The delete button gets a PhotoDeleteClickListener built from the holder, this
 * adapter and the item. The status decides what is visible: a spinner while loading, plate,
 * confidence and three check-or-cross indicators on success, and a single status message
 * otherwise. Because holders are recycled, every branch sets the visibility of all ten result
 * views.
 */
package app.complaints

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import com.centinel.ecar.R

import pe.quavenia.ecar.ui.data.sources.local.models.PhotoItem

class PhotoAdapter2(
    private val photos: List<PhotoItem>,
    private val onPhotoClick: (PhotoItem) -> Unit,
    val onDeleteClick: (PhotoItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Looks up every child view once per inflated row, so rebinding a recycled holder reuses these
     * references.
     */
    inner class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val photoImage: ImageView = view.findViewById(R.id.photoImageView)
        val loadingIndicator: ProgressBar = view.findViewById(R.id.loadingIndicator)
        val deleteButton: ImageButton = view.findViewById(R.id.deleteButton)
        val plateText: TextView = view.findViewById(R.id.plateTextView)
        val statusText: TextView = view.findViewById(R.id.statusTextView)
        val confidenceText: TextView = view.findViewById(R.id.confidenceTextView)

        val soatLabel: TextView = view.findViewById(R.id.soatLabel)
        val soatIcon: ImageView = view.findViewById(R.id.soatIcon)

        val revisionLabel: TextView = view.findViewById(R.id.revisionLabel)
        val revisionIcon: ImageView = view.findViewById(R.id.revisionIcon)

        val lunasLabel: TextView = view.findViewById(R.id.lunasLabel)
        val lunasIcon: ImageView = view.findViewById(R.id.lunasIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false)
        return PhotoViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates PhotoViewHolder instances.
        val vh = holder as PhotoViewHolder
        val photoItem = photos[position]

        // Cargar imagen
        val bitmap = photoItem.bitmap
        val context = vh.itemView.context
        // Clearing first cancels any pending request for this recycled ImageView, so a photo
        // requested for an earlier item cannot land after the new one is set.
        Glide.with(context).clear(vh.photoImage)
        // Results are cached on disk at every stage, and the image is requested at 300 by 300
        // pixels rather than at full size.
        Glide.with(context)
            .asDrawable()
            .load(bitmap)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .override(300, 300)
            .into(vh.photoImage)


        // Both listeners capture this binding's photoItem and are replaced on each bind, so a
        // recycled row does not report the item it showed before.
        vh.itemView.setOnClickListener { onPhotoClick(photoItem) }
        vh.deleteButton.setOnClickListener(
            PhotoDeleteClickListener(vh, this, photoItem)
        )

        // Actualizar UI según el estado

        when (photoItem.status) {
            "loading" -> {
                // While loading, only the spinner is shown; the status text stays hidden as well.
                vh.loadingIndicator.visibility = View.VISIBLE
                vh.statusText.visibility = View.GONE
                vh.plateText.visibility = View.GONE
                vh.confidenceText.visibility = View.GONE

                vh.soatLabel.visibility = View.GONE
                vh.soatIcon.visibility = View.GONE

                vh.revisionLabel.visibility = View.GONE
                vh.revisionIcon.visibility = View.GONE

                vh.lunasLabel.visibility = View.GONE
                vh.lunasIcon.visibility = View.GONE

            }

            "success" -> {
                // On success the plate and confidence texts and all three label and icon pairs are
                // shown.
                vh.loadingIndicator.visibility = View.GONE
                vh.statusText.visibility = View.GONE

                // Mostrar texto de placa y confianza
                vh.plateText.visibility = View.VISIBLE
                vh.confidenceText.visibility = View.VISIBLE

                // Mostrar textos y los íconos inicialmente
                vh.soatLabel.visibility = View.VISIBLE
                vh.soatIcon.visibility = View.VISIBLE

                vh.revisionLabel.visibility = View.VISIBLE
                vh.revisionIcon.visibility = View.VISIBLE

                vh.lunasLabel.visibility = View.VISIBLE
                vh.lunasIcon.visibility = View.VISIBLE

                // Each flag picks the check or the cross drawable. For example, tieneSoat true
                // with tieneRevision false shows a check beside the SOAT label and a cross beside
                // the revision label. When vehicleData is null, the views are made visible but
                // their text and icons are left as they were.
                photoItem.vehicleData?.let { v ->
                    vh.plateText.text = "PLACA: ${v.plateNumber}"
                    vh.confidenceText.text = "Confianza: ${v.confidence}"
                    if (v.tieneSoat) {
                        vh.soatIcon.setImageResource(R.drawable.icon_check2)
                    } else {
                        vh.soatIcon.setImageResource(R.drawable.icon_x)
                    }
                    if (v.tieneRevision) {
                        vh.revisionIcon.setImageResource(R.drawable.icon_check2)
                    } else {
                        vh.revisionIcon.setImageResource(R.drawable.icon_x)
                    }
                    if (v.tienelunas) {
                        vh.lunasIcon.setImageResource(R.drawable.icon_check2)
                    } else {
                        vh.lunasIcon.setImageResource(R.drawable.icon_x)
                    }

                }
            }

            "error" -> {
                // An unrecognised plate shows only the status message, with every result view
                // hidden.
                vh.loadingIndicator.visibility = View.GONE
                vh.statusText.visibility = View.VISIBLE
                vh.statusText.text = "✗ Placa no identificada"
                vh.plateText.visibility = View.GONE
                vh.confidenceText.visibility = View.GONE

                vh.soatLabel.visibility = View.GONE
                vh.soatIcon.visibility = View.GONE

                vh.revisionLabel.visibility = View.GONE
                vh.revisionIcon.visibility = View.GONE

                vh.lunasLabel.visibility = View.GONE
                vh.lunasIcon.visibility = View.GONE

            }

            "error_no_queries" -> {
                // Same layout as the error case, but with the no-queries message.
                vh.loadingIndicator.visibility = View.GONE
                vh.statusText.visibility = View.VISIBLE
                vh.statusText.text = "⚠ Sin consultas disponibles"
                vh.plateText.visibility = View.GONE
                vh.confidenceText.visibility = View.GONE

                vh.soatLabel.visibility = View.GONE
                vh.soatIcon.visibility = View.GONE

                vh.revisionLabel.visibility = View.GONE
                vh.revisionIcon.visibility = View.GONE

                vh.lunasLabel.visibility = View.GONE
                vh.lunasIcon.visibility = View.GONE

            }

            else -> {
                // Estado desconocido
                vh.statusText.visibility = View.VISIBLE
                // Any other status string falls back to the same message and layout as
                // error_no_queries.
                vh.statusText.text = "⚠ Sin consultas disponibles"
                vh.loadingIndicator.visibility = View.GONE
                vh.plateText.visibility = View.GONE
                vh.confidenceText.visibility = View.GONE
                vh.soatLabel.visibility = View.GONE
                vh.soatIcon.visibility = View.GONE
                vh.revisionLabel.visibility = View.GONE
                vh.revisionIcon.visibility = View.GONE
                vh.lunasLabel.visibility = View.GONE
                vh.lunasIcon.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int = photos.size
}
