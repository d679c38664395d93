/*
 * Maps each click to a single navigation action chosen by $r8$classId. The actions are: opening
 * the terms page in an external viewer, calling deleteImage(1) on the complaint form, calling
 * navigateBack on one of two screens, or opening settings from a fragment. Only the target object
 * is kept, and nothing is stored between clicks.
 */
package app.about.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.integrated.query.VehicleFragment;
import kotlin.jvm.internal.Intrinsics;
import pe.quavenia.ecar.ui.presentation.activity.about.AboutActivity;
import pe.quavenia.ecar.ui.presentation.activity.complaint.ComplaintRegisterActivity;
import pe.quavenia.ecar.ui.presentation.activity.history.HistorialActivity;
import pe.quavenia.ecar.ui.presentation.activity.settings.SettingsActivity;
import pe.quavenia.ecar.ui.presentation.webview.LicenciaMTCActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int $r8$classId;
    /**
     * Target of the action; its runtime type must match the branch for $r8$classId, or the cast
     * throws on click.
     */
    public final Object f$0;

    public NavigationClickListener(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                AboutActivity aboutActivity = (AboutActivity) obj;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                // ACTION_VIEW with a web URI lets the system choose an app to show the page; if no
                // app can handle it, startActivity throws ActivityNotFoundException.
                aboutActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://app.example/terms/terminos-condiciones.html")));
                return;
            case 1:
                ComplaintRegisterActivity complaintRegisterActivity = (ComplaintRegisterActivity) obj;
                Intrinsics.checkNotNullParameter(complaintRegisterActivity, "this$0");
                complaintRegisterActivity.deleteImage(1);
                return;
            case 2:
                HistorialActivity historialActivity = (HistorialActivity) obj;
                Intrinsics.checkNotNullParameter(historialActivity, "this$0");
                historialActivity.navigateBack();
                return;
            case 3:
                VehicleFragment vehicleFragment = (VehicleFragment) obj;
                Intrinsics.checkNotNullParameter(vehicleFragment, "this$0");
                // A Fragment is not a Context, so the intent's package context comes from
                // getParentActivity().
                vehicleFragment.startActivity(new Intent(vehicleFragment.getParentActivity(), SettingsActivity.class));
                return;
            default:
                // Any $r8$classId other than 0 to 3 lands here.
                LicenciaMTCActivity licenciaMTCActivity = (LicenciaMTCActivity) obj;
                licenciaMTCActivity.navigateBack();
                return;
        }
    }
}
