/*
 * Builds and sends a card validation request for a screen that implements the nested View
 * interface, and can also load the merchant configuration. The caller must supply the amount
 * through setAmount and the merchant through actionGetMerchantData or setMerchant before calling
 * actionValidate, because the order reads both. Both requests show the progress indicator first
 * and hide it before forwarding the result or the error message. The custom object is only stored
 * and handed back to the view by customView.
 */
package lib.visanet.com.pe.visanetlib.presentation.presenter;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.model.Card;
import lib.visanet.com.pe.visanetlib.data.model.CardHolder;
import lib.visanet.com.pe.visanetlib.data.model.OrderTransaction;
import lib.visanet.com.pe.visanetlib.data.model.request.ValidationRequest;
import lib.visanet.com.pe.visanetlib.data.model.response.AuthorizationResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse.MerchantResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetConfigurationAPI;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetValidateAPI;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizConfigurationRestImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizValidateRestImpl;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetParameters;
import lib.visanet.com.pe.visanetlib.presentation.custom.VisaNetViewValidateCustom;

public class VisaNetValidateActivityPresenter {
    View mView;
    VisaNetValidateAPI visaNetValidateAPI;
    double amount;
    MerchantResponse merchant;
    VisaNetViewValidateCustom custom;
    VisaNetConfigurationAPI visaNetConfigurationAPI;


    public VisaNetValidateActivityPresenter(View mView) {
        this.mView = mView;
        visaNetValidateAPI = new NiubizValidateRestImpl(mView.getContext());
        visaNetConfigurationAPI = new NiubizConfigurationRestImpl(this.mView.getContext());
    }

    public void cancel() {
        visaNetValidateAPI.cancel();
    }

    /**
     * Card and holder data arrive as form strings; only the card number and the expiry are
     * reshaped, and every other value is copied as given.
     */
    public void actionValidate(String cardNumber, String expirationDate, String cvv2, String firstName, String lastName, String phoneNumber, String email, String documentType, String documentNumber) {
        mView.showProgressIndicator();

        ValidationRequest validationRequest = new ValidationRequest();
        // Channel, capture type and terminal id are the same fixed values for every request.
        validationRequest.setChannel("MOBILE");
        validationRequest.setCaptureType("contactless");
        validationRequest.setTerminalId("1");

        OrderTransaction orderTransaction = new OrderTransaction();
        orderTransaction.setPurchaseNumber(VisaNetParameters.getPurchaseNumber(mView.getContext()));
        orderTransaction.setAmount(amount);
        // merchant must already be set at this point, otherwise getCurrency is called on null.
        orderTransaction.setCurrency(this.merchant.getCurrency());

        Card card = new Card();
        // Dashes and spaces are stripped, so "1234-5678 9012" becomes "123456789012".
        card.setCardNumber(cardNumber.replace("-", "").replace(" ", ""));
        // Expiry is read by position: characters 0–1 give the month and 3–4 the year, and index 2
        // is skipped as a separator, so "12/34" gives month 12 and year 34. A shorter string or
        // non-digits in those places throws.
        int month = Integer.parseInt(expirationDate.substring(0, 2));
        int year = Integer.parseInt(expirationDate.substring(3, 5));
        card.setExpirationMonth(month);
        card.setExpirationYear(year);
        card.setCvv2(cvv2);

        CardHolder cardHolder = new CardHolder();
        cardHolder.setFirstName(firstName);
        cardHolder.setLastName(lastName);
        cardHolder.setEmail(email);
        cardHolder.setDocumentNumber(documentNumber);
        cardHolder.setDocumentType(documentType);
        cardHolder.setPhoneNumber(phoneNumber);


        validationRequest.setOrder(orderTransaction);
        validationRequest.setCard(card);
        validationRequest.setCardHolder(cardHolder);

        visaNetValidateAPI.validate(mView.getContext(), validationRequest, new NiubizObjectResponseHandler<AuthorizationResponse>() {
            @Override
            public void onError(VisaNetError error) {
                mView.hideProgressIndicator();
                mView.onError(error.getMessage());
            }

            @Override
            public void onSuccess(AuthorizationResponse data) {
                mView.hideProgressIndicator();
                mView.onValidateSuccess(data);
            }
        });

    }

    public void actionGetMerchantData() {
        mView.showProgressIndicator();
        visaNetConfigurationAPI.configurationMerchant(mView.getContext(), new NiubizObjectResponseHandler<MerchantResponse>() {
            @Override
            public void onError(VisaNetError error) {
                mView.hideProgressIndicator();
                mView.onError(error.getMessage());
            }

            @Override
            public void onSuccess(MerchantResponse response) {
                mView.hideProgressIndicator();
                // The view is told before the merchant is stored, so the field changes only after
                // onGetMerchant returns.
                mView.onGetMerchant(response);
                setMerchant(response);
            }
        });
    }

    public void setMerchant(MerchantResponse response) {
        this.merchant = response;
    }


    public void validateAmount() {

    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Passes the stored merchant and custom object to the view; either is null if it has not been
     * set yet.
     */
    public void customView() {
        mView.onActivityViewMerchant(merchant, custom);
    }

    public VisaNetViewValidateCustom getCustom() {
        return custom;
    }

    public void setCustom(VisaNetViewValidateCustom custom) {
        this.custom = custom;
    }

    public double getAmount() {
        return amount;
    }


    /**
     * Screen contract: the base callbacks plus the result of a successful validation.
     */
    public interface View extends VisaNetBaseView {
        void onValidateSuccess(AuthorizationResponse response);
    }
}
