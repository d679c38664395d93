/*
 * Routes three toolbar actions by type, casting the target per case. Type 0 needs a network
 * connection. With one, it captures the fragment's layoutEcar view as a bitmap, saves it to a Uri
 * and opens a share chooser with that image; without one, it shows a no-internet snackbar. Type 1
 * asks NotificationActivity to go back, and any other type opens SettingsActivity from
 * SearchPersonActivity.
 */
package app.vehicle.query;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import alert.render.EcarUtil;
import alert.render.NetworkUtil;
import alert.render.UiDialogs;
import app.binding.FragmentVehicleBinding;
import pe.quavenia.ecar.ui.presentation.activity.notification.NotificationActivity;
import pe.quavenia.ecar.ui.presentation.activity.searchPerson.SearchPersonActivity;
import pe.quavenia.ecar.ui.presentation.activity.settings.SettingsActivity;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ToolbarClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                VehicleFragment fragment = (VehicleFragment) target;
                if (!NetworkUtil.isNetworkConnected(fragment.getParentActivity())) {
                    UiDialogs.showNoInternetSnackBar(fragment.getParentActivity());
                } else {
                    FragmentVehicleBinding binding = fragment.binding;
                    Bitmap bitmap = EcarUtil.viewToBitmap(binding.layoutEcar);
                    Uri uri = EcarUtil.saveBitmapToUri(fragment.getParentActivity(), bitmap, 0);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.SUBJECT", "ECAR : Consulta Integrada");
                    intent.putExtra("android.intent.extra.TEXT", "Captura de consulta enviada desde ECAR");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setType("image/*");
                    // grant read and write permission on the shared URI
                    intent.addFlags(3);
                    // createChooser makes the user pick the receiving app on every share, and the
                    // fragment starts it.
                    fragment.startActivity(Intent.createChooser(intent, "ECAR : Compartir"));
                }
                return;
            }
            case 1: {
                NotificationActivity activity = (NotificationActivity) target;
                activity.goBack();
                return;
            }
            default: {
                // Held as a Context so startActivity can launch SettingsActivity from the
                // SearchPersonActivity target.
                Context context = (SearchPersonActivity) target;
                context.startActivity(new Intent(context, SettingsActivity.class));
                return;
            }
        }
    }
}
