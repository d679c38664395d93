/*
 * Handles two unrelated clicks selected by type, casting the target per case, so the target must
 * match the type. Type 0 reruns the vehicle fragment's query only when a network connection is
 * present, and shows a no-internet snackbar otherwise. Any other type switches from the person
 * search screen to the vehicle search screen.
 */
package app.vehicle.query;

import android.content.Intent;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import alert.render.NetworkUtil;
import alert.render.UiDialogs;
import pe.quavenia.ecar.ui.presentation.activity.searchCar.SearchCarActivity;
import pe.quavenia.ecar.ui.presentation.activity.searchPerson.SearchPersonActivity;

public final class PersonSearchClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public PersonSearchClickListener(int type, Object target) {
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
                    fragment.refreshQuery();
                }
                return;
            }
            default: {
                SearchPersonActivity activity = (SearchPersonActivity) target;
                MaterialButton btnVehicle = activity.binding.include.btnVehicle;
                MaterialButton btnPerson = activity.binding.include.btnPerson;
                // Highlights the vehicle tab over the person tab first. The activity is then
                // finished before SearchCarActivity is started, so the person search screen is
                // removed instead of staying behind the new screen.
                activity.highlightTab(btnVehicle, btnPerson);
                Intent intent = new Intent(activity, SearchCarActivity.class);
                activity.finish();
                activity.startActivity(intent);
                return;
            }
        }
    }
}
