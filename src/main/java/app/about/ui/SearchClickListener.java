/*
 * Dispatches one click, chosen by $r8$classId, to one of four activities that all extend
 * BaseActivity. The about branch offers the basic plan when there is no user plan or when 100 or
 * fewer queries remain. The complaint branch opens a date picker on today's date, and another
 * branch only goes back. The search branch checks the plate field and records the search in local
 * history. It then calls validate with the session token and device details, and hands the result,
 * the session id and the plate to an observer tied to the activity.
 */
package app.about.ui;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.binding.SecondaryToolbarBinding;
import app.complaint.DateSetTextListener;
import app.searchcar.SearchCarV3ViewModel;
import app.searchcar.SearchCarViewModelHolder;
import app.searchcar.StatusLogger;
import app.searchcar.QueriesObserver;
import app.ui.clicks.BaseActivity;

import alert.render.DeviceInfo;
import alert.render.EcarUtil;
import alert.render.NetworkUtil;
import alert.render.UiDialogs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import session.SessionStore;

import java.util.Calendar;
import java.util.Locale;

import pe.quavenia.ecar.data.local.entity.SearchHistory;
import pe.quavenia.ecar.ui.data.db.test.UserMainResponse;
import pe.quavenia.ecar.ui.data.rest.request.ValidateRequest;
import pe.quavenia.ecar.ui.data.rest.response.PlanResponse;
import pe.quavenia.ecar.ui.presentation.activity.about.AboutActivity;
import pe.quavenia.ecar.ui.presentation.activity.complaint.ComplaintRegisterActivity;
import pe.quavenia.ecar.ui.presentation.activity.zalvaRix.ZalvaRixActivity;
import pe.quavenia.ecar.ui.presentation.activity.searchCar.SearchCarActivity;

/**
 * The int at construction picks the branch: 0 About, 1 complaint register, 2 ZalvaRix, any other
 * value SearchCar. f$0 must match that activity type.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final int $r8$classId;
    /**
     * Held as BaseActivity; each branch casts it to its concrete activity, which throws
     * ClassCastException if the int and the type disagree.
     */
    public final BaseActivity f$0;

    public SearchClickListener(BaseActivity baseActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                AboutActivity aboutActivity = (AboutActivity) baseActivity;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                if (NetworkUtil.isNetworkConnected(aboutActivity)) {
                    UserMainResponse userMainResponse = aboutActivity.userPlan;
                    // No user plan yet: offer the basic plan.
                    if (userMainResponse == null) {
                        PlanResponse planResponse = aboutActivity.planBasic;
                        if (planResponse != null) {
                            aboutActivity.showPaymentDialog(aboutActivity, planResponse);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("planBasic");
                            throw null;
                        }
                    } else {
                        int maxqueries = userMainResponse.getPlan().getMaxqueries();
                        UserMainResponse userMainResponse2 = aboutActivity.userPlan;
                        if (userMainResponse2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("userPlan");
                            throw null;
                        }
                        // Remaining queries are max minus used. With max 300 and used 250, 50 ≤
                        // 100 opens the payment dialog; with used 150, 150 > 100 calls
                        // showPlanLimitMessage(1).
                        if (maxqueries - userMainResponse2.getPlan().getCurrentqueries() <= 100) {
                            PlanResponse planResponse2 = aboutActivity.planBasic;
                            if (planResponse2 != null) {
                                aboutActivity.showPaymentDialog(aboutActivity, planResponse2);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("planBasic");
                                throw null;
                            }
                        } else {
                            aboutActivity.showPlanLimitMessage(1);
                            return;
                        }
                    }
                } else {
                    UiDialogs.showNoInternetSnackBar(aboutActivity);
                    return;
                }
            case 1:
                ComplaintRegisterActivity complaintRegisterActivity = (ComplaintRegisterActivity) baseActivity;
                Intrinsics.checkNotNullParameter(complaintRegisterActivity, "this$0");
                // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, so the
                // picker opens on today's date in the default time zone.
                Calendar instance = Calendar.getInstance();
                // The chosen date goes to a DateSetTextListener built with the activity; show()
                // returns at once without waiting for a choice.
                new DatePickerDialog(complaintRegisterActivity, new DateSetTextListener(complaintRegisterActivity), instance.get(1), instance.get(2), instance.get(5)).show();
                return;
            case 2:
                ZalvaRixActivity zalvaRixActivity = (ZalvaRixActivity) baseActivity;
                Intrinsics.checkNotNullParameter(zalvaRixActivity, "this$0");
                zalvaRixActivity.navigateBack();
                return;
            default:
                SearchCarActivity searchCarActivity = (SearchCarActivity) baseActivity;
                Intrinsics.checkNotNullParameter(searchCarActivity, "this$0");
                // Checked before the binding is touched, so an offline click never reads the
                // input.
                if (!NetworkUtil.isNetworkConnected(searchCarActivity)) {
                    UiDialogs.showNoInternetSnackBar(searchCarActivity);
                    return;
                }
                SecondaryToolbarBinding secondaryToolbarBinding = searchCarActivity.binding;
                if (secondaryToolbarBinding != null) {
                    // Surrounding whitespace is trimmed; for example, "  abc123 " becomes "abc123"
                    // here and "ABC123" after upper-casing below.
                    String upperCase = StringsKt.trim(String.valueOf(secondaryToolbarBinding.content.plateInput.getText())).toString();
                    // Input that trims to nothing puts an error on the field and focuses it, and
                    // nothing is recorded or sent.
                    if (upperCase.equals("")) {
                        SecondaryToolbarBinding secondaryToolbarBinding2 = searchCarActivity.binding;
                        if (secondaryToolbarBinding2 != null) {
                            secondaryToolbarBinding2.content.plateInput.setError("Ingresa una placa!");
                            SecondaryToolbarBinding secondaryToolbarBinding3 = searchCarActivity.binding;
                            if (secondaryToolbarBinding3 != null) {
                                secondaryToolbarBinding3.content.plateInput.requestFocus();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // Upper-casing follows the default locale, so letters with locale-specific
                        // case rules can map differently per device.
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                        String upperCase2 = upperCase.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(locale)");
                        // The keyboard is hidden only once a plate has been accepted.
                        EcarUtil.hideKeyboard(searchCarActivity);
                        // History row stamped with the current time; the other constructor values
                        // are the same for every search.
                        SearchHistory searchHistory = new SearchHistory(0L, upperCase2, new java.util.Date(), 1, 0, 0, 0, "", 1);
                        SearchCarViewModelHolder searchCarViewModelHolder = searchCarActivity.viewModel;
                        if (searchCarViewModelHolder != null) {
                            // The history insert result is observed only for logging, tied to the
                            // activity's lifecycle so the observer is removed when the activity is
                            // destroyed.
                            LiveData liveData = searchCarViewModelHolder.registerHistory(searchCarActivity, searchHistory);
                            StatusLogger statusLogger = StatusLogger.INSTANCE;
                            liveData.observe(searchCarActivity, statusLogger::invoke);
                            // getClass() on context throws NullPointerException if context is
                            // null; the session values themselves come from the static
                            // SessionStore.
                            searchCarActivity.context.getClass();
                            // The token is prefixed with "basic " to form the auth value passed to
                            // validate.
                            String auth = "basic " + SessionStore.getToken();
                            searchCarActivity.context.getClass();
                            String sessionId = SessionStore.getSessionId();
                            DeviceInfo deviceInfo = EcarUtil.buildDeviceInfo(searchCarActivity.context);
                            // Device details gathered from the context are copied field by field
                            // into the request.
                            ValidateRequest validateRequest = new ValidateRequest(deviceInfo.deviceId, deviceInfo.deviceName, deviceInfo.deviceModel, deviceInfo.deviceType, deviceInfo.platform, deviceInfo.osVersion, deviceInfo.appVersion, deviceInfo.ipAddress);
                            SearchCarV3ViewModel searchCarV3ViewModel = searchCarActivity.viewEcarV3Model;
                            if (searchCarV3ViewModel != null) {
                                Intrinsics.checkNotNullParameter(auth, "auth");
                                LiveData liveData2 = searchCarV3ViewModel.validate(auth, validateRequest);
                                // The observer receives the session id and the uppercased plate,
                                // so any follow-up uses the plate in that form.
                                QueriesObserver validateResultFunction = new QueriesObserver(searchCarActivity, sessionId, upperCase2);
                                liveData2.observe(searchCarActivity, validateResultFunction::invoke);
                                return;
                            }
                            // viewEcarV3Model is not set, so this throws after the history entry
                            // has already been registered.
                            Intrinsics.throwUninitializedPropertyAccessException("viewEcarV3Model");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    // binding is not set yet, so this throws before any input is read.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
