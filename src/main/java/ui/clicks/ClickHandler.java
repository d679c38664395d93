/*
 * Click listener shared by several screens; it picks its action by an integer kind fixed at
 * construction and casts the stored owner to the type that kind expects. Kind 1 restyles the
 * person and vehicle buttons of an integrated-query screen and shows a vehicle fragment. Kind 2
 * dismisses a dialog. Any other value triggers navigation on an activity.
 */
package ui.clicks;

import app.integrated.query.VehicleFragment;

import android.view.KeyEvent;
import android.view.View;

import android.app.Dialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

import app.ui.clicks.BaseActivity;

import pe.quavenia.ecar.ui.presentation.activity.integratedQuery.IntegratedQueryActivity;
import pe.quavenia.ecar.ui.presentation.webview.SatLimaActivity;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final KeyEvent.Callback owner;

    public ClickHandler(KeyEvent.Callback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        KeyEvent.Callback owner = this.owner;
        switch (kind) {
            case 1:
                // For kind 1 the owner must be an IntegratedQueryActivity, or this cast throws
                // ClassCastException.
                IntegratedQueryActivity activity2 = (IntegratedQueryActivity) owner;
                int flags = IntegratedQueryActivity.DEFAULT_FLAGS;
                MaterialButton btnPerson = activity2.getBinding().include.btnPerson;
                MaterialButton btnVehicle = activity2.getBinding().include.btnVehicle;
                activity2.updateButtonStyles(btnPerson, btnVehicle);
                Fragment fragment = activity2.getSupportFragmentManager().findFragmentByTag("vehicle_fragment");
                // A new fragment is swapped in only when none tagged vehicle_fragment is attached,
                // so repeated clicks keep the existing one.
                if (fragment == null || !fragment.isAdded()) {
                    IntegratedQueryActivity.replaceFragment(activity2, new VehicleFragment());
                    return;
                }
                return;
            case 2:
                Dialog dialog = (Dialog) owner;
                dialog.dismiss();
                return;
            default:
                // Every kind other than 1 and 2, including 0 and negatives, lands here.
                BaseActivity activity = (SatLimaActivity) owner;
                int value = SatLimaActivity.DEFAULT_FLAGS;
                activity.onNavigationClick();
                return;
        }
    }
}
