/*
 * Click handler shared by two screens that picks its behavior from the kind code given at
 * construction. Kind 0 hands the click to the promotions screen; any other kind shares a
 * screenshot of the person-search result through the system share sheet.
 */
package listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import app.ui.clicks.BaseActivity;

import pe.quavenia.ecar.ui.presentation.activity.promotions.PromotionsActivity;
import pe.quavenia.ecar.ui.presentation.activity.searchPerson.SearchPersonActivity;

import alert.render.EcarUtil;
import alert.render.NetworkUtil;
import alert.render.UiDialogs;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    public ActivityClickListener(BaseActivity baseActivity, int n) {
        this.kind = n;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The cast throws ClassCastException if the target is not a PromotionsActivity.
                BaseActivity activity = (PromotionsActivity) this.target;
                activity.handleClick();
                return;
            }
            default: {
                SearchPersonActivity activity = (SearchPersonActivity) this.target;
                // Without a connection, only a snackbar is shown and nothing is shared.
                if (!NetworkUtil.isNetworkConnected(activity)) {
                    UiDialogs.showNoInternetSnackBar(activity);
                    return;
                }
                // The result layout is rendered to a bitmap and saved, and the returned Uri
                // becomes the attached stream.
                Bitmap bitmap = EcarUtil.viewToBitmap(activity.binding.include.layoutEcar);
                Uri uri = EcarUtil.saveBitmapToUri(activity, bitmap, 0);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.SUBJECT", "ECAR : Consulta Integrada");
                intent.putExtra("android.intent.extra.TEXT", "Captura de consulta enviada desde ECAR");
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.setType("image/*");
                // Flag value 3 combines read (1) and write (2) Uri permission grants so the
                // receiving app can open the image.
                intent.addFlags(3);
                activity.startActivity(Intent.createChooser(intent, "ECAR : Compartir"));
                return;
            }
        }
    }
}
