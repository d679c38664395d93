/*
 * Base payment screen. On creation it clears the stored tokens, inflates the subclass layout,
 * checks the amount extras and asks the presenter for a token; the presenter then calls back into
 * the VisaNetBaseView methods implemented here. When a session token arrives, it starts TMX device
 * profiling with that token as session id and requests the merchant, whose arrival is passed to
 * onActivityReady. The profiling result lands later in CompletionNotifier and is read by
 * getAntifraud. Every error ends the screen with RESULT_CANCELED and the message under KEY_ERROR.
 */
package lib.visanet.com.pe.visanetlib.presentation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.tortazo.threatmetrix.TMXConfig;
import com.tortazo.threatmetrix.TMXEndNotifier;
import com.tortazo.threatmetrix.TMXProfiling;
import com.tortazo.threatmetrix.TMXProfilingHandle;
import com.tortazo.threatmetrix.TMXProfilingOptions;
import com.tortazo.threatmetrix.TMXStatusCode;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import lib.visanet.com.pe.visanetlib.R;
import lib.visanet.com.pe.visanetlib.data.model.CyberSource;
import lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse.MerchantResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.SessionTokenResponse;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetParameters;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetStorage;
import lib.visanet.com.pe.visanetlib.presentation.presenter.VisaNetBaseActivityPresenter;
import lib.visanet.com.pe.visanetlib.presentation.presenter.VisaNetBaseView;
import lib.visanet.com.pe.visanetlib.util.VisaNetLog;
import lib.visanet.com.pe.visanetlib.util.VisaNetUtil;

abstract class VisaNetBaseActivity extends AppCompatActivity implements VisaNetBaseView {


    /**
     * Intent extra keys for the result sent back to the caller; KEY_ERROR carries the message set
     * in onError.
     */
    public static final String KEY_ERROR = "keyError";
    public static final String KEY_SUCCESS = "keySuccess";
    private static final String TAG = "VisaNetLib";
    private static final String CYBERSOURCE_ORGID_PROD = "YOUR_ORG_ID_PROD";
    private static final String CYBERSOURCE_ORGID_TEST = "YOUR_ORG_ID_TEST";
    /**
     * Profile timeout, in seconds, given to TMXConfig in initProfiling.
     */
    private static final int CYBERSOURCE_TIMEOUT = 10;
    private static final String CYBERSOURCE_FP_SERVER = "fp.payments.example";
    /**
     * Fixed bill-to values copied into the CyberSource object that getAntifraud builds after a
     * successful profile.
     */
    private static final String CYBERSOURCE_BILLTO_CITY = "Mountain View";
    private static final String CYBERSOURCE_BILLTO_STREET1 = "1295 Charleston Road";
    private static final String CYBERSOURCE_BILLTO_COUNTRY = "US";
    private static final String CYBERSOURCE_BILLTO_STATE = "CA";
    private static final String CYBERSOURCE_BILLTO_POSTAL_CODE = "94043";
    /**
     * Looked up by R.id.loading_view in onCreate; while it is visible, the back button is ignored.
     */
    View loadingView;
    private VisaNetBaseActivityPresenter presenter;
    /**
     * Set by initProfiling, replaced by CompletionNotifier, and re-read from storage in
     * getAntifraud.
     */
    private String cyberSourceSessionId;
    private TMXProfiling profile;
    /**
     * Written by CompletionNotifier when profiling finishes; it is null until then, which
     * checkProfile treats as failure.
     */
    private TMXProfilingHandle.Result profileResult;

    /**
     * The transition override follows the start call directly, so it applies to the activity just
     * launched.
     */
    public static void startActivityForResultWithAnimation(Activity activity, Intent intent, final int requestCode) {
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.anim_visanet_growing_in, R.anim.anim_visanet_growing_out);
    }

    public static void startActivityForResultWithAnimation(Fragment fragment, Intent intent, final int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
        // The animation goes through the fragment's host activity, so the fragment must be
        // attached.
        fragment.getActivity().overridePendingTransition(R.anim.anim_visanet_growing_in, R.anim.anim_visanet_growing_out);
    }

    public static void startActivityWithAnimation(Activity activity, Intent intent) {
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_visanet_growing_in, R.anim.anim_visanet_growing_out);
    }

    @Override
    public void finish() {
        // Every close, including the one in onError, plays the same growing animation.
        super.finish();
        overridePendingTransition(R.anim.anim_visanet_growing_in, R.anim.anim_visanet_growing_out);
    }

    /**
     * Subclass hooks called from onCreate in this order: getLayoutResource, then
     * onActivityCreated, then onFindViews. onActivityReady runs later, when the merchant arrives.
     */
    public abstract int getLayoutResource();

    public abstract void onFindViews();

    public abstract void onActivityCreated();

    public abstract void onActivityReady(MerchantResponse merchant);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both stored tokens are reset before the new token request, so values from an earlier run
        // are not read later in this one.
        VisaNetStorage.saveToken(getContext(), "");
        VisaNetStorage.saveSessionToken(getContext(), "");

        // The layout must be set before loading_view is looked up below.
        setContentView(getLayoutResource());

        initializeNetWorkLibrary();
        presenter = new VisaNetBaseActivityPresenter(this);
        loadingView = findViewById(R.id.loading_view);

        // A missing amount extra defaults to 0.0, which formats as "0" and passes both checks.
        double all = getIntent().getDoubleExtra("amount", 0.0);


        // US symbols force '.' as the separator, so the split works in any locale. The pattern has
        // no grouping and keeps at most four decimals, rounding 1.234567 to "1.2346". 12.345
        // splits into "12" and "345" and fails the two-decimal check.
        NumberFormat formatter = new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US));
        String sAll = formatter.format(all);
        String[] all2 = sAll.split("\\.");

        // Each check calls onError on failure, which finishes the activity; 12345678901.5 has an
        // 11-digit integer part and is rejected.
        evaluateMonto(all2[0]);
        evaluateMonto1(all2);
        evaluateRecurrence();

        onActivityCreated();
        onFindViews();
        Log.i(TAG, "onCreate: CREAR SESSION");


        presenter.actionGetJWT();
    }

    private void evaluateMonto(String s) {
        if (s != null) {
            if (s.length() > 10) {
                onError("Error en el formato del monto, m\u00e1ximo de 10 digitos permitidos");
            }
        }
    }

    private void evaluateMonto1(String[] all2) {
        if (all2.length > 1) {
            String s1 = all2[1];
            if (s1 != null) {
                if (s1.length() > 2) {
                    onError("Error en el formato del monto, m\u00e1ximo de 2 decimales permitidos");
                }


            }
        }
    }

    /**
     * Recurrence amounts are checked only when the recurrence flag in VisaNetParameters is on.
     */
    private void evaluateRecurrence() {
        if (VisaNetParameters.getRecurrence(getContext())) {
            evaluateRecurrence1();
            evaluateRecurrence2();
        }
    }

    private void evaluateRecurrence1() {
        NumberFormat formatter = new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US));
        // Amounts of 1 or less skip the check entirely.
        if (VisaNetParameters.getRecurrenceAmount(getContext()) > 1) {
            String sAll = formatter.format(VisaNetParameters.getRecurrenceAmount(getContext()));
            String[] all2 = sAll.split("\\.");
            String s = all2[0];
            if (s != null) {
                if (s.length() > 10) {
                    onError("Error en el formato del monto recurrente, m\u00e1ximo de 10 digitos permitidos");
                    // Returning here keeps a second onError from firing for the same amount.
                    return;
                }
                if (all2.length > 1) {
                    String s1 = all2[1];
                    if (s1 != null) {
                        if (s1.length() > 2) {
                            onError("Error en el formato del monto recurrente, m\u00e1ximo de 2 decimales permitidos");
                        }
                    }
                }
            }
        }
    }

    private void evaluateRecurrence2() {
        NumberFormat formatter = new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US));
        // Same integer-digit and decimal checks as evaluateRecurrence1, applied to the maximum
        // recurrent amount.
        if (VisaNetParameters.getRecurrenceMaxAmount(getContext()) > 1) {
            String sAll = formatter.format(VisaNetParameters.getRecurrenceMaxAmount(getContext()));
            String[] all2 = sAll.split("\\.");
            String s = all2[0];
            if (s != null) {
                if (s.length() > 10) {
                    onError("Error en el formato del monto m\u00e1ximo recurrente, m\u00e1ximo de 10 digitos permitidos");
                    return;
                }
                if (all2.length > 1) {
                    String s1 = all2[1];
                    if (s1 != null) {
                        if (s1.length() > 2) {
                            onError("Error en el formato del monto m\u00e1ximo recurrente, m\u00e1ximo de 2 decimales permitidos");
                        }
                    }
                }
            }
        }
    }

    /**
     * Called from onCreate before the presenter exists; it is empty here and can be overridden.
     */
    public void initializeNetWorkLibrary() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    @Override
    public void onBackPressed() {
        // Back is honoured only when the loading view is GONE, so a visible or INVISIBLE indicator
        // blocks leaving.
        if (loadingView.getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter's request clients once the screen is gone.
        presenter.cancel();
    }

    @Override
    public void onError(String message) {
        Intent intent = new Intent();
        intent.putExtra(KEY_ERROR, message);
        // Every error path ends here: the caller receives RESULT_CANCELED with the message under
        // KEY_ERROR.
        setResult(AppCompatActivity.RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void showProgressIndicator() {
        // loadingView is null until onCreate finds it, and stays null if the layout lacks that id.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgressIndicator() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetMerchant(MerchantResponse response) {
        onActivityReady(response);
    }

    @Override
    public void onGetSessionTokenSuccess(SessionTokenResponse response) {
        // Profiling starts with the session token already in storage, and the merchant request is
        // sent right away, without waiting for profiling to finish.
        initProfiling(VisaNetStorage.getSessionToken(this));
        presenter.actionGetMerchantData();
    }

    public void hideSoftKeyboard() {
        View view = this.getCurrentFocus();

        if (view != null) {
            // The keyboard is hidden only when some view holds focus, because its window token is
            // needed.
            InputMethodManager imm = VisaNetUtil.instanceOfInputMethodManager(getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    private boolean checkProfile() {


        // Profiling counts as successful only when CompletionNotifier has delivered a result with
        // status TMX_OK; no result yet, or any other status, returns false.
        if (profileResult != null) {
            if (profileResult.getStatus() == TMXStatusCode.TMX_OK) {
                VisaNetLog.log("Profile sessionId: " + profileResult.getSessionID());
                VisaNetLog.log("CyberSource sessionId: " + cyberSourceSessionId);
                VisaNetLog.log("7.0-60");
                return true;
            } else {
                VisaNetLog.logError("CyberSource Profiling failed:" + profileResult.getStatus().getDesc());
                VisaNetLog.log("Forcing package scan");
                return false;
            }
        } else {
            VisaNetLog.logError("CyberSource Profiling failed!!!");
            VisaNetLog.log("Forcing package scan");
            return false;
        }
    }

    public void initProfiling(String cyberSourceSessionId) {
        this.cyberSourceSessionId = cyberSourceSessionId;
        Log.i(TAG, "initProfiling: initial");
        Log.i(TAG, "initProfiling: 7.0-60");
        VisaNetLog.log("VisaNet Version 10.0");
        VisaNetLog.log("CyberSource Version 7.0-60");
        VisaNetLog.log("Starting CyberSource profiling - Timeout " + CYBERSOURCE_TIMEOUT);

        profile = TMXProfiling.getInstance();

        // Timeout of CYBERSOURCE_TIMEOUT seconds, no registration for location services, the
        // application context, the production org id and the fingerprint server.
        final TMXConfig config = new TMXConfig()
                .disableOption(4L)

                .setProfileTimeout(CYBERSOURCE_TIMEOUT, TimeUnit.SECONDS)
                .setRegisterForLocationServices(false)
                .setContext(getApplicationContext())
                .setOrgId(CYBERSOURCE_ORGID_PROD)
                .setFPServer(CYBERSOURCE_FP_SERVER);

        // init must run on the singleton before doProfile starts a profile on it.
        profile.init(config);

        doProfile(cyberSourceSessionId);
    }

    private void doProfile(String cyberSourceSessionId) {
        VisaNetLog.log("Using: 7.0-60");
        TMXProfilingOptions options = new TMXProfilingOptions().setSessionID(cyberSourceSessionId);

        // The handle returns at once; the result arrives later in CompletionNotifier.complete.
        final TMXProfilingHandle profileHandle = TMXProfiling.getInstance().profile(options, new CompletionNotifier());
        VisaNetLog.log("Session Id: " + profileHandle.getSessionID());
    }

    @Override
    public CyberSource getAntifraud() {
        // The id is re-read from storage, so the fingerprint id is the stored session token even
        // if profiling reported another id.
        cyberSourceSessionId = VisaNetStorage.getSessionToken(this);
        if (checkProfile()) {
            CyberSource cyberSource = new CyberSource();
            cyberSource.setDeviceFingerprintId(cyberSourceSessionId);
            cyberSource.setBillTo_city(CYBERSOURCE_BILLTO_CITY);
            cyberSource.setBillTo_street1(CYBERSOURCE_BILLTO_STREET1);
            cyberSource.setBillTo_country(CYBERSOURCE_BILLTO_COUNTRY);
            cyberSource.setBillTo_state(CYBERSOURCE_BILLTO_STATE);
            cyberSource.setBillTo_postalCode(CYBERSOURCE_BILLTO_POSTAL_CODE);

            VisaNetLog.log("CyberSource -----------");
            VisaNetLog.log(cyberSource.toString());
            return cyberSource;
        }
        // Without a successful profile, an empty CyberSource is returned instead of null.
        return new CyberSource();
    }

    @SuppressWarnings("WeakerAccess")
    public class CompletionNotifier implements TMXEndNotifier {

        /**
         * Private, so only the enclosing activity creates notifiers, as doProfile does.
         */
        private CompletionNotifier() {
        }

        @Override
        public void complete(TMXProfilingHandle.Result result) {
            VisaNetLog.log("Result Status => " + result.getStatus());
            VisaNetLog.log("Result ID=> " + result.getSessionID());
            // Only records the id and the result, which checkProfile reads later.
            cyberSourceSessionId = result.getSessionID();
            profileResult = result;
        }

    }
}
