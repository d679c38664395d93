/*
 * Click handler shared by two screens, choosing its action from which: 0 closes the payment
 * history screen, and any other value runs a DNI lookup on the search screen. The lookup checks
 * the entered text, resets the result views, records the search in local history, then calls the
 * remote validation with an auth header and device details, handing the response to a
 * DniSearchObserver. host must be the activity class that matches which, or the cast throws
 * ClassCastException.
 */
package clicks;

import android.view.View;
import android.widget.ListView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;

import app.searchperson.DniSearchObserver;
import app.searchperson.SearchPersonEcarV3ViewModel;
import app.searchperson.SearchPersonViewModel;
import app.searchperson.StatusLogObserver;

import app.binding.PrimaryToolbarBinding;

import app.ui.clicks.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import pe.quavenia.ecar.data.local.entity.SearchHistory;
import pe.quavenia.ecar.ui.data.rest.request.ValidateRequest;
import pe.quavenia.ecar.ui.presentation.activity.paymenthistory.PaymentHistoryActivity;
import pe.quavenia.ecar.ui.presentation.activity.searchPerson.SearchPersonActivity;

import alert.render.DeviceInfo;
import alert.render.EcarUtil;
import alert.render.UiDialogs;

import session.SessionStore;

public final class ClickListener implements View.OnClickListener {
    public final int which;
    public final BaseActivity host;

    /**
     * which selects the branch in onClick; host is cast there to the matching activity.
     */
    public ClickListener(BaseActivity baseActivity, int i) {
        this.which = i;
        this.host = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.which;
        BaseActivity activity = this.host;
        switch (i) {
            case 0:
                PaymentHistoryActivity paymentHistoryActivity = (PaymentHistoryActivity) activity;
                Intrinsics.checkNotNullParameter(paymentHistoryActivity, "this$0");
                paymentHistoryActivity.navigateBack();
                return;
            default:
                SearchPersonActivity searchPersonActivity = (SearchPersonActivity) activity;
                int searchIndex = SearchPersonActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(searchPersonActivity, "this$0");
                PrimaryToolbarBinding primaryToolbarBinding = searchPersonActivity.binding;
                // binding and the view models are lateinit properties; reading one before it is
                // set throws UninitializedPropertyAccessException, so every access is checked
                // again.
                if (primaryToolbarBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String dni = String.valueOf(primaryToolbarBinding.include.etCode.getText());
                // Only the length is checked: any eight characters pass, while anything else shows
                // an info dialog and stops before any view or network work.
                if (dni.length() != 8) {
                    UiDialogs.showInfoDialog(searchPersonActivity, "Ingresa un DNI válido!");
                    return;
                }
                EcarUtil.hideKeyboard(searchPersonActivity);
                // Hides the result card (8 is View.GONE) and removes the list's adapter, leaving
                // the list empty for the new search.
                PrimaryToolbarBinding primaryToolbarBinding2 = searchPersonActivity.binding;
                if (primaryToolbarBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CardView) primaryToolbarBinding2.include.layoutCardPapeleta.cardPapeleta).setVisibility(8);
                PrimaryToolbarBinding primaryToolbarBinding3 = searchPersonActivity.binding;
                if (primaryToolbarBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ListView listView = (ListView) primaryToolbarBinding3.include.layoutCardPapeleta.lvMtcPapeleta;
                Intrinsics.checkNotNullExpressionValue(listView, "binding.include.layoutCardPapeleta.lvMtcPapeleta");
                listView.setAdapter(null);
                // The history entry takes the entered DNI and the current time; the remaining
                // constructor values are fixed.
                SearchHistory searchHistory = new SearchHistory(0L, dni, new java.util.Date(), 2, 0, 0, 0, "", 1);
                SearchPersonViewModel searchPersonViewModel = searchPersonActivity.viewModel;
                if (searchPersonViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Each click adds a new observer, bound to the activity's lifecycle, to the
                // LiveData returned for this save.
                LiveData liveData = searchPersonViewModel.registerHistoryLocal(searchPersonActivity, searchHistory);
                StatusLogObserver statusLogObserver = StatusLogObserver.INSTANCE;
                liveData.observe(searchPersonActivity, new SearchPersonActivity.FunctionObserver(statusLogObserver));
                PrimaryToolbarBinding primaryToolbarBinding4 = searchPersonActivity.binding;
                if (primaryToolbarBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Hides the empty-state title and message before the new results arrive.
                primaryToolbarBinding4.include.emptyState.emptyTitle.setVisibility(8);
                PrimaryToolbarBinding primaryToolbarBinding5 = searchPersonActivity.binding;
                if (primaryToolbarBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                primaryToolbarBinding5.include.emptyState.emptyMessage.setVisibility(8);
                // The SessionStore token is sent with a basic prefix; the user id is read here and
                // passed to the observer that handles the result.
                String auth = "basic " + SessionStore.token();
                String idUser = SessionStore.idUser();
                DeviceInfo buildDeviceInfo = EcarUtil.buildDeviceInfo(searchPersonActivity.context);
                // The request carries the fields from EcarUtil.buildDeviceInfo in the order the
                // ValidateRequest constructor takes them.
                ValidateRequest validateRequest = new ValidateRequest(buildDeviceInfo.deviceId, buildDeviceInfo.deviceName, buildDeviceInfo.deviceModel, buildDeviceInfo.deviceType, buildDeviceInfo.platform, buildDeviceInfo.osVersion, buildDeviceInfo.appVersion, buildDeviceInfo.ipAddress);
                SearchPersonEcarV3ViewModel searchPersonEcarV3ViewModel = searchPersonActivity.viewEcarV3Model;
                if (searchPersonEcarV3ViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewEcarV3Model");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(auth, "auth");
                // DniSearchObserver gets the activity, user id and DNI along with each response
                // the validation LiveData emits while the activity's lifecycle is active.
                searchPersonEcarV3ViewModel.ecarV3ValidateV2(auth, validateRequest).observe(searchPersonActivity, new SearchPersonActivity.FunctionObserver(new DniSearchObserver(searchPersonActivity, idUser, dni)));
                return;
        }
    }
}
