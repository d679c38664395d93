/*
 * Callback contract between the presenters and a payment screen. Presenters toggle its progress
 * indicator, report errors as plain messages and announce each finished step (token, merchant,
 * session token), while the screen supplies its Context and the antifraud data.
 */
package lib.visanet.com.pe.visanetlib.presentation.presenter;

import android.content.Context;

import lib.visanet.com.pe.visanetlib.data.model.CyberSource;
import lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse.MerchantResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.SessionTokenResponse;

public interface VisaNetBaseView {
    void onError(final String message);

    void showProgressIndicator();

    void hideProgressIndicator();

    void onGetJWTSuccess();

    void onGetMerchant(MerchantResponse response);

    void onGetSessionTokenSuccess(SessionTokenResponse response);

    void hideSoftKeyboard();

    Context getContext();

    CyberSource getAntifraud();

    void onActivityViewMerchant(MerchantResponse merchant, Object obj);
}
