/*
 * Shares a picture of the result cards. It checks the connection, draws the fragment's layoutEcar
 * into a bitmap and stores it through EcarUtil to get a content Uri. It then sends that Uri in an
 * ACTION_SEND chooser with a fixed subject and text.
 */
package app.complaint;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import alert.render.EcarUtil;
import alert.render.NetworkUtil;
import alert.render.UiDialogs;
import app.integrated.query.VehicleFragment;
import app.ui.clicks.BaseActivity;

/**
 * Click listener of the person tab's "Compartir" button (kind 1, f$0 a VehicleFragment): shares a
 * screenshot of the results, like the share button of SearchPersonActivity. Offline, only the
 * no-connection notice shows.
 */
public final class ShareOrCloseClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final Object f$0;

    public ShareOrCloseClickListener(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 1 does nothing.
        if (this.$r8$classId != 1) {
            return;
        }
        VehicleFragment fragment = (VehicleFragment) this.f$0;
        // The fragment's parent activity is the context for the network check, the image save and
        // the chooser.
        BaseActivity activity = fragment.parentActivity;
        if (!NetworkUtil.isNetworkConnected(activity)) {
            UiDialogs.showNoInternetSnackBar(activity);
            return;
        }
        Bitmap bitmap = EcarUtil.viewToBitmap(fragment.getBinding().layoutEcar);
        Uri uri = EcarUtil.saveBitmapToUri(activity, bitmap, 0);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, "ECAR : Consulta Integrada");
        intent.putExtra(Intent.EXTRA_TEXT, "Captura de consulta enviada desde ECAR");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        // The grant flags let the app picked in the chooser open the Uri, which it could not read
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "ECAR : Compartir"));
    }
}
