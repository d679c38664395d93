/*
 * Shows a notification image in a dialog fragment. show puts the image string into the arguments
 * bundle, so it survives the fragment being recreated. onCreateDialog reads it back and builds an
 * AlertDialog around the dialog_image view.
 */
package dialog

import alert.render.EcarUtil
import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.centinel.ecar.R

/**
 * The home notification of the plate search: its image (a URL, or Base64 data) in a dialog with a
 * close button.
 */
class NotificationDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_image, null)
        val imageView = view.findViewById<ImageView>(R.id.imageCard)
        val image = requireArguments().getString(IMAGE).orEmpty()
        // Any value starting with "http", https included, is loaded by Glide. Anything else,
        // including a missing argument turned into an empty string, is decoded as Base64 by
        // EcarUtil.
        if (image.startsWith("http")) {
            Glide.with(this).load(image).into(imageView)
        } else {
            imageView.setImageBitmap(EcarUtil.base64ToBitmap(image))
        }
        // A null listener on the positive button still dismisses the dialog when it is tapped.
        return AlertDialog.Builder(requireContext())
            .setView(view)
            .setPositiveButton(R.string.vehicle_close, null)
            .create()
    }

    companion object {
        private const val IMAGE = "image"

        /**
         * A null image is stored as is and becomes empty in onCreateDialog. The tag lets the
         * fragment manager find the shown dialog.
         */
        fun show(fragmentManager: FragmentManager, image: String?) {
            NotificationDialog().apply { arguments = Bundle().apply { putString(IMAGE, image) } }
                .show(fragmentManager, "notification_dialog")
        }
    }
}
