/*
 * Runs the first network steps of a payment screen: it asks the security client for a token and
 * the configuration client for the merchant. It reports each outcome to the VisaNetBaseView passed
 * to the constructor. Each action shows the view's progress indicator before its request and hides
 * it again in both callbacks. A received token is written to VisaNetStorage before the view hears
 * of success. A received merchant is kept in the merchant field.
 */
package lib.visanet.com.pe.visanetlib.presentation.presenter;

import android.content.Context;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetStringResponseHandler;
import lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse.MerchantResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetConfigurationAPI;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetCreateSessionTokenAPI;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetSecurityAPI;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetSecurityKeysAPI;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizConfigurationRestImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizCreateSessionTokenRestImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizSecurityRestImpl;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetStorage;

public class VisaNetBaseActivityPresenter {

    private static final String TAG = "VisaNetBaseActivityPres";
    protected VisaNetSecurityKeysAPI visaNetSecurityKeysAPI;
    protected VisaNetSecurityAPI visaNetSecurityAPI;
    protected VisaNetConfigurationAPI visaNetConfigurationAPI;
    protected VisaNetCreateSessionTokenAPI visaNetCreateSessionTokenAPI;
    /**
     * Set only through setMerchant, which the merchant success callback calls; it is null until
     * that first succeeds.
     */
    protected MerchantResponse merchant;
    VisaNetBaseView mView;
    Context context;
    private int form;

    /**
     * The context is read from the view once and reused for every request; the three clients are
     * created here, so cancel always has objects to call.
     */
    public VisaNetBaseActivityPresenter(VisaNetBaseView view) {
        this.mView = view;
        this.context = view.getContext();
        visaNetSecurityAPI = new NiubizSecurityRestImpl();
        visaNetConfigurationAPI = new NiubizConfigurationRestImpl(context);
        visaNetCreateSessionTokenAPI = new NiubizCreateSessionTokenRestImpl(context);
    }


    public void actionGetJWT() {
        mView.showProgressIndicator();
        // On success the token is stored before onGetJWTSuccess runs, so whatever the view starts
        // next can already read it from VisaNetStorage.
        visaNetSecurityAPI.security(this.context, new VisaNetStringResponseHandler() {
            @Override
            public void onError(VisaNetError error) {
                mView.onError(error.getMessage());
                mView.hideProgressIndicator();
            }

            @Override
            public void onSuccess(String data) {
                mView.hideProgressIndicator();
                VisaNetStorage.saveToken(mView.getContext(), data);
                mView.onGetJWTSuccess();
            }
        });

    }

    public void actionGetMerchantData() {
        mView.showProgressIndicator();
        // The view receives the merchant before setMerchant stores it, so code inside
        // onGetMerchant still sees the previous merchant field, which is null on the first call.
        visaNetConfigurationAPI.configurationMerchant(mView.getContext(), new NiubizObjectResponseHandler<MerchantResponse>() {
            @Override
            public void onError(VisaNetError error) {
                mView.onError(error.getMessage());
                mView.hideProgressIndicator();
            }

            @Override
            public void onSuccess(MerchantResponse response) {
                mView.hideProgressIndicator();
                mView.onGetMerchant(response);
                setMerchant(response);
            }
        });
    }

    /**
     * Calls cancel on each of the three clients; the base activity calls this from onDestroy.
     */
    public void cancel() {
        visaNetSecurityAPI.cancel();
        visaNetConfigurationAPI.cancel();
        visaNetCreateSessionTokenAPI.cancel();
    }

    public void setMerchant(MerchantResponse response) {
        this.merchant = response;
    }


}
