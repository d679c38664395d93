/*
 * Runs the network steps of a payment screen. Each action method builds a request from its
 * arguments, the merchant and amount held here and values read through VisaNetParameters, then
 * sends it through one of the REST API objects made in the constructor. It reports the outcome
 * through the View callbacks, usually hiding the progress indicator first. Several callbacks hand
 * the TransactionRequest and TransactionResponse back to the view, so it can pass them into later
 * actions such as actionCardinalCheck, actionCardinalValidate and actionAuthorization. setMerchant
 * and setAmount must run before the transaction, conversion and authorization actions, because
 * those read the merchant's currency and public key and the stored amount.
 */
package lib.visanet.com.pe.visanetlib.presentation.presenter;

import android.content.Context;
import android.content.res.Configuration;

import com.solretix.cardinalmobilesdk.Cardinal;
import com.solretix.cardinalmobilesdk.enums.CardinalEnvironment;
import com.solretix.cardinalmobilesdk.enums.CardinalRenderType;
import com.solretix.cardinalmobilesdk.enums.CardinalUiType;
import com.solretix.cardinalmobilesdk.models.CardinalConfigurationParameters;
import com.solretix.shared.userinterfaces.UiCustomization;

import java.util.Locale;
import java.util.UUID;

import lib.visanet.com.pe.visanetlib.R;
import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.model.Address;
import lib.visanet.com.pe.visanetlib.data.model.Alias;
import lib.visanet.com.pe.visanetlib.data.model.CardConversion;
import lib.visanet.com.pe.visanetlib.data.model.CardHolder;
import lib.visanet.com.pe.visanetlib.data.model.CardRetrieve;
import lib.visanet.com.pe.visanetlib.data.model.CardTransaction;
import lib.visanet.com.pe.visanetlib.data.model.Customer;
import lib.visanet.com.pe.visanetlib.data.model.CyberSource;
import lib.visanet.com.pe.visanetlib.data.model.OrderConversion;
import lib.visanet.com.pe.visanetlib.data.model.OrderTransaction;
import lib.visanet.com.pe.visanetlib.data.model.Recurrence;
import lib.visanet.com.pe.visanetlib.data.model.RecurrenceWithoutMaxAmount;
import lib.visanet.com.pe.visanetlib.data.model.Yape;
import lib.visanet.com.pe.visanetlib.data.model.request.AuthorizationRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.CheckRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.CurrencyConversionRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.PagoEfectivoRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.RemoveByTokenRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.TransactionRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.ValidateRequest;
import lib.visanet.com.pe.visanetlib.data.model.response.AuthorizationResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.CheckResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse.MerchantResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.MpiInitResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.PagoEfectivoResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.RetrieveListResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.SessionTokenResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.TransactionResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.ValidateResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.queryBin.QueryBinResponse;
import lib.visanet.com.pe.visanetlib.data.model.temp.CurrencyConversion;
import lib.visanet.com.pe.visanetlib.data.model.temp.CurrencyConversionResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetAuthorizationAPI;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetCreateSessionTokenAPI;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetCreateTransactionAPI;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetCurrencyConversion;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetMpiCheckAPI;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetMpiValidateAPI;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetQueryBinAPI;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetRemoveByTokenAPI;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetRetrieveTokenListAPI;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizAuthorizationRestImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizCreateSessionTokenRestImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizCreateTransactionRestImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizCurrencyConversionImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizMpiCheckRestImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizMpiValidateRestImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizPagoEfectivoCipRestImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizQueryBinRestImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizRemoveByTokenRestImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizRetrieveTokenListImpl;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetParameters;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetStorage;
import lib.visanet.com.pe.visanetlib.presentation.custom.VisaNetViewAuthorizationCustom;
import lib.visanet.com.pe.visanetlib.util.VisaNetLog;
import lib.visanet.com.pe.visanetlib.util.VisaNetUIHelper;

import org.json.JSONArray;

/**
 * Owns no threads of its own: each action returns once its request is handed to an API object, and
 * the result arrives later through a NiubizObjectResponseHandler. That handler only ever forwards
 * the result to mView.
 */
public class VisaNetAuthorizationActivityPresenter {

    /**
     * Filled only by initCardinal or setCardinal; until then getCardinal returns null.
     */
    Cardinal cardinal;
    /*Current interfaz*/
    View mView;
    /*Current context*/
    Context context;
    /*Implements VisaNetQueryBinAPI*/
    private VisaNetQueryBinAPI visaNetQueryBinAPI;
    /*Implements VisaNetRetrieveTokenListAPI*/
    private VisaNetRetrieveTokenListAPI visaNetRetrieveTokenListAPI;
    /*Implements VisaNetRemoveByTokenAPI*/
    private VisaNetRemoveByTokenAPI visaNetRemoveByTokenAPI;
    /*Implements VisaNetMpiValidateAPI*/
    private VisaNetMpiValidateAPI visaNetMpiValidateAPI;
    /*Implements VisaNetAuthorizationAPI*/
    private VisaNetAuthorizationAPI visaNetAuthorizationAPI;
    /*Implements VisaNetCreateSessionTokenAPI*/
    private VisaNetCreateSessionTokenAPI visaNetCreateSessionTokenAPI;
    /*Implements VisaNetCreateTransactionAPI*/
    private VisaNetCreateTransactionAPI visaNetCreateTransactionAPI;
    /*Implements VisaNetCurrencyConversion*/
    private VisaNetCurrencyConversion visaNetCurrencyConversion;
    /*Implements VisaNetMpiCheckAPI*/
    private VisaNetMpiCheckAPI visaNetMpiCheckAPI;
    /*QueryBin data*/
    private QueryBinResponse queryBin;
    /*Amount data*/
    private double amount;
    /*Logging TAG*/
    private static final String TAG = "VisaNetAuthorizationAct";
    /*Terminal id*/
    private static String TERMINAL_ISD = "1";
    /*Custom view*/
    private VisaNetViewAuthorizationCustom custom;
    /*Merchant*/
    private MerchantResponse merchant;

    /**
     * Takes the context from the view once, here, and gives it to every API implementation. Those
     * objects and this presenter therefore keep using the same context for the presenter's whole
     * life.
     */
    public VisaNetAuthorizationActivityPresenter(View view) {
        this.mView = view;
        this.context = mView.getContext();
        this.visaNetQueryBinAPI = new NiubizQueryBinRestImpl(context);
        this.visaNetRetrieveTokenListAPI = new NiubizRetrieveTokenListImpl(context);
        this.visaNetRemoveByTokenAPI = new NiubizRemoveByTokenRestImpl(context);
        this.visaNetMpiValidateAPI = new NiubizMpiValidateRestImpl(context);
        this.visaNetAuthorizationAPI = new NiubizAuthorizationRestImpl(context);
        this.visaNetCreateSessionTokenAPI = new NiubizCreateSessionTokenRestImpl(context);
        this.visaNetCreateTransactionAPI = new NiubizCreateTransactionRestImpl(context);
        this.visaNetCurrencyConversion = new NiubizCurrencyConversionImpl(context);
        this.visaNetMpiCheckAPI = new NiubizMpiCheckRestImpl(context);
    }

    /*Custom view*/
    public void customView() {
        // Passes the current merchant and custom values as they stand, so either one is null if
        // setMerchant or setCustom has not been called yet.
        mView.onActivityViewMerchant(merchant, custom);
    }

    /**
     * A null language is replaced by DEFAULT. After that, only a language whose string form is
     * exactly "EN" selects English, and every other value selects Spanish.
     */
    public void changeLanguage(VisaNetViewAuthorizationCustom.VisaNetLanguage language) {
        Locale locale;

        if(language == null) {
            language = VisaNetViewAuthorizationCustom.VisaNetLanguage.DEFAULT;
        }

        if(language.toString().equals("EN")) {
            locale  = new Locale("en","EN");
        } else {
            locale  = new Locale("es","ES");
        }

        // Locale.setDefault changes the default for the whole process, while updateConfiguration
        // changes only the resources of the view's context. Both are done so that formatting and
        // string lookups agree.
        Locale.setDefault(locale);
        Configuration config = mView.getContext().getResources().getConfiguration();
        config.locale = locale;
        mView.getContext().getResources().updateConfiguration(config,
                mView.getContext().getResources().getDisplayMetrics());
    }

    /*Presenters*/
    public void actionGetSessionToken(Object tokenRequest) {

        // The indicator shown here is hidden on both the success and the error path below.
        mView.showProgressIndicator();

        visaNetCreateSessionTokenAPI.createSessionToken(context, tokenRequest, new NiubizObjectResponseHandler<SessionTokenResponse>() {
            @Override
            public void onSuccess(SessionTokenResponse data) {
                mView.hideProgressIndicator();
                // The session key is stored before the view is told, so any code run from
                // onGetSessionTokenSuccess can already read it from VisaNetStorage.
                VisaNetStorage.saveSessionToken(mView.getContext(),data.getSessionKey());
                mView.onGetSessionTokenSuccess(data);
            }

            @Override
            public void onError(VisaNetError error) {
                mView.hideProgressIndicator();
                mView.onError(error.getMessage());
            }
        });

    }

    /**
     * Shows no progress indicator itself but hides one in both outcomes, so it relies on the
     * caller to have shown it. On failure the view gets onQueryBinError with no error details.
     */
    public void actionQueryBin(String queryBin) {

        visaNetQueryBinAPI.queryBin(context, queryBin, new NiubizObjectResponseHandler<QueryBinResponse>() {
            @Override
            public void onSuccess(QueryBinResponse data) {
                mView.hideProgressIndicator();
                mView.onQueryBinSuccess(data);
            }

            @Override
            public void onError(VisaNetError error) {
                mView.hideProgressIndicator();
                mView.onQueryBinError();
            }
        });
    }

    /**
     * Same request as actionQueryBin. On failure, though, it hands the BIN and the last four
     * digits back through onQueryBinCurrencyConversionError, so the view can still act on them
     * without the BIN data.
     */
    public void actionQueryBinCurrencyConversion(final String queryBin,final String last4Digits) {
        visaNetQueryBinAPI.queryBin(context, queryBin, new NiubizObjectResponseHandler<QueryBinResponse>() {
            @Override
            public void onSuccess(QueryBinResponse data) {
                mView.hideProgressIndicator();
                mView.onQueryBinSuccess(data);
            }

            @Override
            public void onError(VisaNetError error) {
                mView.hideProgressIndicator();
                mView.onQueryBinCurrencyConversionError(queryBin,last4Digits);
            }
        });
    }

    /**
     * Reads the amount from VisaNetParameters, not from the amount field used by the transaction
     * and authorization actions. The currency comes from merchant, which must already be set.
     */
    public void actionCurrencyConversion(String binNumber,String last4Digits) {
        CardConversion card = new CardConversion();
        card.setBinNumber(binNumber);
        card.setLast4Digits(last4Digits);
        OrderConversion order = new OrderConversion();
        order.setCurrency(this.merchant.getCurrency());
        order.setAmount(VisaNetParameters.getAmount(context));

        CurrencyConversionRequest data = new CurrencyConversionRequest();
        data.setChannel(VisaNetParameters.getChannel(context));
        data.setTerminalId(TERMINAL_ISD);
        data.setCard(card);
        data.setOrder(order);

        // Neither callback touches the progress indicator. A failure is only logged, so the view
        // gets no callback when the conversion fails.
        visaNetCurrencyConversion.conversion(context, data, new NiubizObjectResponseHandler<CurrencyConversionResponse>() {
            @Override
            public void onSuccess(CurrencyConversionResponse data) {
                mView.onCurrencyConversionSuccess(data);
            }

            @Override
            public void onError(VisaNetError error) {
                VisaNetLog.log(error);
            }
        });
    }

    /**
     * Builds a TransactionRequest either for a saved card, when card is not null, or for a newly
     * typed card. The new-card branch ignores the saved-card fields and uses the customer, address
     * and expiry arguments. The amount comes from the amount field, and the currency and public
     * key come from merchant.
     */
    public void actionCreateTransaction(final CardRetrieve card, final String cardNumber, final String expriationDate, final String cvv2, final String customerFirstName, final String customerLastName, final String customerEmail, final String alias, final String addressCountry, final String addressCity, final String mobilePhone, final double maxAmount, final int installmentNumber) {
        mView.showProgressIndicator();
        mView.hideSoftKeyboard();
        String ipAddress = VisaNetUIHelper.getIPAddress();
        final TransactionRequest transaction = new TransactionRequest();
        transaction.setChannel(VisaNetParameters.getChannel(context));
        transaction.setMerchantId(VisaNetParameters.getMerchantId(context));
        transaction.setClientIp(ipAddress);
        // The user block id is set here and again just before sending, with the same
        // VisaNetParameters value.
        transaction.setUserBlockId(VisaNetParameters.getUserToken(context));

        OrderTransaction order = new OrderTransaction();
        order.setPurchaseNumber(VisaNetParameters.getPurchaseNumber(context));
        order.setAmount(amount);
        order.setCurrency(this.merchant.getCurrency());
        // Installments are sent only for two or more. For example, 1 or 0 leaves the order without
        // an installment value, and 3 sends 3.
        if (installmentNumber > 1) {
            order.setInstallment(installmentNumber);
        }

        Address address = new Address();
        // A country that matches "ESPAÑA" in any letter case is sent as "Espana". Every other
        // country is sent exactly as given.
        if (addressCountry.equalsIgnoreCase("ESPAÑA")) {
            address.setCountry("Espana");
        } else {
            address.setCountry(addressCountry);
        }
        address.setCity(addressCity);
        order.setBillingAddress(address);
        transaction.setOrder(order);

        // Recurrence data is attached only when the stored recurrence flag is on. maxAmount picks
        // the model: 0 or more sends a Recurrence that carries that cap, while -1 or below sends
        // RecurrenceWithoutMaxAmount. For example, 0 still sends a Recurrence whose cap is 0.
        if (VisaNetParameters.getRecurrence(context)) {
            order.setProductId(VisaNetParameters.getRecurrenceProductId(context));
            if (maxAmount > -1) {
                Recurrence recurrence = new Recurrence();
                recurrence.setBeneficiaryId(VisaNetParameters.getRecurrenceBeneficiaryId(context));
                recurrence.setBeneficiaryFirstName(VisaNetParameters.getRecurrenceBeneficiaryName(context));
                recurrence.setBeneficiaryLastName(VisaNetParameters.getRecurrenceBeneficiaryLastname(context));
                recurrence.setType(VisaNetParameters.getRecurrenceType(context));
                recurrence.setFrequency(VisaNetParameters.getRecurrenceFrequency(context));
                recurrence.setMaxAmount(maxAmount);
                recurrence.setAmount(VisaNetParameters.getRecurrenceAmount(context));
                transaction.setRecurrence(recurrence);
            } else {
                RecurrenceWithoutMaxAmount recurrence = new RecurrenceWithoutMaxAmount();
                recurrence.setBeneficiaryId(VisaNetParameters.getRecurrenceBeneficiaryId(context));
                recurrence.setBeneficiaryFirstName(VisaNetParameters.getRecurrenceBeneficiaryName(context));
                recurrence.setBeneficiaryLastName(VisaNetParameters.getRecurrenceBeneficiaryLastname(context));
                recurrence.setType(VisaNetParameters.getRecurrenceType(context));
                recurrence.setFrequency(VisaNetParameters.getRecurrenceFrequency(context));
                recurrence.setAmount(VisaNetParameters.getRecurrenceAmount(context));
                transaction.setRecurrence(recurrence);
            }
        }

        // The callback URL is a fixed value and does not come from VisaNetParameters.
        transaction.setCallbackUrl("https://demo1.checkout.example/boton/");
        Alias alias2 = new Alias();
        // For a saved card the request carries only its token id and alias name, plus the CVV2
        // given here. The alias object's own cvv2 stays empty, and the saved card's isRequestCVV2
        // flag is copied over.
        if (card != null) {
            alias2.setAliasId(card.getTokenId());
            alias2.setAliasName(card.getAlias());
            alias2.setUserToken(VisaNetParameters.getUserToken(context));
            alias2.setCvv2("");
            alias2.setRequestCVV2(card.isRequestCVV2());
            transaction.setAlias(alias2);

            CardTransaction card_transaction = new CardTransaction();
            card_transaction.setTokenId(card.getTokenId());
            card_transaction.setAlias(card.getAlias());
            card_transaction.setCvv2(cvv2);
            transaction.setCard(card_transaction);
        } else {
            // For a new card the alias object is sent with empty id and name and requestCVV2 set
            // to false, so the request still always carries an alias.
            alias2.setAliasId("");
            alias2.setAliasName("");
            alias2.setCvv2("");
            alias2.setRequestCVV2(false);
            transaction.setAlias(alias2);

            Customer customer = new Customer();
            // An empty first name makes the customer's name and email come from the registration
            // values stored in VisaNetParameters, ignoring customerLastName and customerEmail.
            // Otherwise the three arguments are used together.
            if (customerFirstName.equals("")) {
                customer.setFirstName(VisaNetParameters.getRegisterName(context));
                customer.setLastName(VisaNetParameters.getRegisterLastname(context));
                customer.setEmail(VisaNetParameters.getRegisterEmail(context));
            } else {
                customer.setFirstName(customerFirstName);
                customer.setLastName(customerLastName);
                customer.setEmail(customerEmail);
            }
            customer.setPhoneNumber(mobilePhone);
            customer.setDocumentType(VisaNetParameters.getRecurrenceDocumentType(context));
            customer.setDocumentNumber(VisaNetParameters.getRecurrenceDocumentId(context));

            transaction.setCustomer(customer);

            CardTransaction card_transaction = new CardTransaction();
            card_transaction.setTokenId("");
            card_transaction.setEncrypted(true);
            // Dashes are removed before encryption, so "4111-1111-1111-1111" is encrypted as the
            // 16 digits alone. CVV2 is encrypted with the same merchant public key, and
            // setEncrypted(true) marks both values.
            card_transaction.setCardNumber(VisaNetUIHelper.encryptRsa(context, this.merchant.getPublicKey(), cardNumber.replace("-", "")));
            card_transaction.setCvv2(VisaNetUIHelper.encryptRsa(context, this.merchant.getPublicKey(), cvv2));
            // Expects month digits at positions 0 and 1 and year digits at positions 3 and 4. For
            // example, "07/27" gives month 7 and year 27. An empty string leaves both unset, while
            // a shorter or non-numeric value throws from substring or parseInt before any request
            // is sent.
            if (!expriationDate.equals("")) {
                card_transaction.setExpirationMonth(Integer.parseInt(expriationDate.substring(0,2)));
                card_transaction.setExpirationYear(Integer.parseInt(expriationDate.substring(3,5)));
            }
            card_transaction.setVerify(false);
            card_transaction.setAlias(alias);
            transaction.setCard(card_transaction);
            // The plain card number, without dashes, is kept on the request as well as the
            // encrypted one.
            transaction.setUnencryptedCardNumber(cardNumber.replace("-", ""));
        }

        transaction.setUserBlockId(VisaNetParameters.getUserToken(context));

        visaNetCreateTransactionAPI.createTransaction(context, transaction, new NiubizObjectResponseHandler<TransactionResponse>() {
            @Override
            public void onSuccess(TransactionResponse data) {
                mView.hideProgressIndicator();
                // The request object built here is passed back with the response and installment
                // count, so the view can use it in the following Cardinal and authorization steps.
                mView.onCreateTransactionSuccess(transaction, data, installmentNumber);
            }

            @Override
            public void onError(VisaNetError error) {
                mView.hideProgressIndicator();
                mView.onError(error.getMessage());
            }
        });
    }

    /**
     * Builds the request the same way as actionCreateTransaction, except in four places. It never
     * attaches recurrence data, sends the new card with verify set to true and no alias, and adds
     * a Yape block holding phoneNumber and otp. The maxAmount argument is not read.
     */
    public void actionCreateTransactionYape(final CardRetrieve card, final String cardNumber, final String expriationDate, final String cvv2, final String customerFirstName, final String customerLastName, final String customerEmail, final String alias, final String addressCountry, final String addressCity, final String mobilePhone, final double maxAmount, final int installmentNumber, final String phoneNumber, final String otp) {
    	mView.showProgressIndicator();
    	mView.hideSoftKeyboard();
        String ipAddress = VisaNetUIHelper.getIPAddress();
		final TransactionRequest transaction = new TransactionRequest();
		transaction.setChannel(VisaNetParameters.getChannel(context));
		transaction.setMerchantId(VisaNetParameters.getMerchantId(context));
		transaction.setClientIp(ipAddress);
		transaction.setUserBlockId(VisaNetParameters.getUserToken(context));

		OrderTransaction order = new OrderTransaction();
		order.setPurchaseNumber(VisaNetParameters.getPurchaseNumber(context));
		order.setAmount(this.amount);
		order.setCurrency(this.merchant.getCurrency());
		if(installmentNumber > 1) {
			order.setInstallment(installmentNumber);
		}

        Address address = new Address();
        // Same country rule as in actionCreateTransaction: any letter case of "ESPAÑA" is sent as
        // "Espana".
        if(addressCountry.equalsIgnoreCase("ESPAÑA")) {
            address.setCountry("Espana");
        } else {
            address.setCountry(addressCountry);
        }
        address.setCity(addressCity);
        order.setBillingAddress(address);
        transaction.setOrder(order);


        Alias alias2 = new Alias();
        if (card != null) {
            alias2.setAliasId(card.getTokenId());
            alias2.setAliasName(card.getAlias());
            alias2.setUserToken(VisaNetParameters.getUserToken(context));
            alias2.setCvv2("");
            alias2.setRequestCVV2(card.isRequestCVV2());
            transaction.setAlias(alias2);

            CardTransaction card_transaction = new CardTransaction();
            card_transaction.setTokenId(card.getTokenId());
            card_transaction.setAlias(card.getAlias());
            card_transaction.setCvv2(cvv2);
            transaction.setCard(card_transaction);
        } else {
            alias2.setAliasId("");
            alias2.setAliasName("");
            alias2.setCvv2("");
            alias2.setRequestCVV2(false);
            transaction.setAlias(alias2);

            Customer customer = new Customer();
            if(customerFirstName.equals("")) {
                customer.setFirstName(VisaNetParameters.getRegisterName(context));
                customer.setLastName(VisaNetParameters.getRegisterLastname(context));
                customer.setEmail(VisaNetParameters.getRegisterEmail(context));
            } else {
                customer.setFirstName(customerFirstName);
                customer.setLastName(customerLastName);
                customer.setEmail(customerEmail);
            }
            customer.setPhoneNumber(mobilePhone);
            customer.setDocumentType(VisaNetParameters.getRecurrenceDocumentType(context));
            customer.setDocumentNumber(VisaNetParameters.getRecurrenceDocumentId(context));

            transaction.setCustomer(customer);

            CardTransaction card_transaction = new CardTransaction();
            card_transaction.setTokenId("");
            card_transaction.setCardNumber(cardNumber.replace("-", ""));
            card_transaction.setCvv2(cvv2);
            // Same expiry parsing as in actionCreateTransaction: for example, "07/27" gives month
            // 7 and year 27, and an empty value leaves both unset.
            if(!expriationDate.equals("")) {
                card_transaction.setExpirationMonth(Integer.parseInt(expriationDate.substring(0,2)));
                card_transaction.setExpirationYear(Integer.parseInt(expriationDate.substring(3,5)));
            }
            card_transaction.setVerify(true);
            card_transaction.setAlias(null);
            transaction.setCard(card_transaction);
        }

		// The Yape block is attached for saved and new cards alike.
		Yape yapeData = new Yape();
		yapeData.setPhoneNumber(phoneNumber);
		yapeData.setOtp(otp);

		transaction.setYape(yapeData);

        transaction.setCallbackUrl("https://demo1.checkout.example/boton/");
        transaction.setUserBlockId(VisaNetParameters.getUserToken(context));

        visaNetCreateTransactionAPI.createTransaction(context, transaction, new NiubizObjectResponseHandler<TransactionResponse>() {
            @Override
            public void onSuccess(TransactionResponse data) {
                mView.hideProgressIndicator();
                mView.onCreateTransactionSuccess(transaction, data, installmentNumber);
            }

            @Override
            public void onError(VisaNetError error) {
                mView.hideProgressIndicator();
                mView.onError(error.getMessage());
            }
        });
    }

    /**
     * Uses the amount from VisaNetParameters, turned into a string by concatenation, not the
     * amount field, and it needs no merchant to be set. The origin value is fixed.
     */
    public void actionPayPagoEfectivo(final String email) {

        PagoEfectivoRequest pagoEfectivoRequest = new PagoEfectivoRequest();
        pagoEfectivoRequest.setMerchantId(VisaNetParameters.getMerchantId(context));
        pagoEfectivoRequest.setAmount(VisaNetParameters.getAmount(context)+"");
        pagoEfectivoRequest.setEmail(email);
        pagoEfectivoRequest.setOrigin("ANDROID");

        mView.showProgressIndicator();
        new NiubizPagoEfectivoCipRestImpl(context).createPagoEfectivo(context, pagoEfectivoRequest, new NiubizObjectResponseHandler<PagoEfectivoResponse>() {
            @Override
            public void onSuccess(PagoEfectivoResponse data) {
                // The email and a fixed channel are written into the response before it reaches
                // the view, so onPayPagoEfectivoSuccess receives both without a second lookup.
                data.setEmail(email);
                data.setChannel("pagoefectivo");
                mView.hideProgressIndicator();
                mView.onPayPagoEfectivoSuccess(data);
            }

            @Override
            public void onError(VisaNetError error) {
                mView.hideProgressIndicator();
                mView.onError(error.getMessage());
            }
        });
    }

    /**
     * Authorizes using the token id from an earlier createTransaction response, together with the
     * amount field and the merchant's currency. Errors go to onAuthorizationError with the full
     * VisaNetError, not only its message.
     */
    public void actionAuthorization(TransactionResponse transactionResponse,final int selectedNumberInstallment,final CurrencyConversion selectedCurrencyConversion,final CyberSource cyberSource) {
        mView.showProgressIndicator();

        AuthorizationRequest authorizationRequest = new AuthorizationRequest();

        authorizationRequest.setTerminalId(TERMINAL_ISD);
        authorizationRequest.setChannel(VisaNetParameters.getChannel(context));
        authorizationRequest.setTerminalUnattended(false);
        authorizationRequest.setCaptureType("manual");
        authorizationRequest.setCountable(VisaNetParameters.getCountable(context));

        OrderTransaction order = new OrderTransaction();
        order.setTokenId(transactionResponse.getTokenId());
        // A new random UUID is made on every call, so calling this method again sends a different
        // external transaction id each time.
        order.setExternalTransactionId(UUID.randomUUID().toString());
        order.setPurchaseNumber(VisaNetParameters.getPurchaseNumber(context));
        order.setAmount(amount);
        order.setCurrency(this.merchant.getCurrency());
        // Same rule as when creating the transaction: an installment count is sent only when it is
        // two or more.
        if (selectedNumberInstallment > 1) {
            order.setInstallment(selectedNumberInstallment);
        }

        // Currency conversion is added only when the caller selected one. antifraud, below, is set
        // even when cyberSource is null.
        if(selectedCurrencyConversion != null) {
            authorizationRequest.setCurrencyConversion(selectedCurrencyConversion);
        }

        // Unlike actionCreateTransaction, the recurrence cap is read from VisaNetParameters here,
        // not taken as an argument. A stored value of 0 or more picks Recurrence, and -1 or below
        // picks RecurrenceWithoutMaxAmount.
        if (VisaNetParameters.getRecurrence(context)) {
            order.setProductId(VisaNetParameters.getRecurrenceProductId(context));
            if (VisaNetParameters.getRecurrenceMaxAmount(context) > -1) {
                Recurrence recurrence = new Recurrence();
                recurrence.setBeneficiaryId(VisaNetParameters.getRecurrenceBeneficiaryId(context));
                recurrence.setBeneficiaryFirstName(VisaNetParameters.getRecurrenceBeneficiaryName(context));
                recurrence.setBeneficiaryLastName(VisaNetParameters.getRecurrenceBeneficiaryLastname(context));
                recurrence.setType(VisaNetParameters.getRecurrenceType(context));
                recurrence.setFrequency(VisaNetParameters.getRecurrenceFrequency(context));
                recurrence.setMaxAmount(VisaNetParameters.getRecurrenceMaxAmount(context));
                recurrence.setAmount(VisaNetParameters.getRecurrenceAmount(context));
                authorizationRequest.setRecurrence(recurrence);
            } else {
                RecurrenceWithoutMaxAmount recurrence = new RecurrenceWithoutMaxAmount();
                recurrence.setBeneficiaryId(VisaNetParameters.getRecurrenceBeneficiaryId(context));
                recurrence.setBeneficiaryFirstName(VisaNetParameters.getRecurrenceBeneficiaryName(context));
                recurrence.setBeneficiaryLastName(VisaNetParameters.getRecurrenceBeneficiaryLastname(context));
                recurrence.setType(VisaNetParameters.getRecurrenceType(context));
                recurrence.setFrequency(VisaNetParameters.getRecurrenceFrequency(context));
                recurrence.setAmount(VisaNetParameters.getRecurrenceAmount(context));
                authorizationRequest.setRecurrence(recurrence);
            }

            // The card holder's document data is attached only on the recurrence path.
            CardHolder cardHolder = new CardHolder();
            cardHolder.setDocumentType(VisaNetParameters.getRecurrenceDocumentType(context));
            cardHolder.setDocumentNumber(VisaNetParameters.getRecurrenceDocumentId(context));
            authorizationRequest.setCardHolder(cardHolder);
        }

        authorizationRequest.setOrder(order);
        authorizationRequest.setAntifraud(cyberSource);

        visaNetAuthorizationAPI.authorization(context, authorizationRequest, new NiubizObjectResponseHandler<AuthorizationResponse>() {
            @Override
            public void onSuccess(AuthorizationResponse data) {
                mView.hideProgressIndicator();
                mView.onAuthorizationSuccess(data);
            }

            @Override
            public void onError(VisaNetError error) {
                mView.hideProgressIndicator();
                mView.onAuthorizationError(error);
            }
        });
    }

    /**
     * Uses no request body: the token list call takes only the context. The progress indicator is
     * hidden in both outcomes, and a failure reaches the view as onRetrieveListError with no
     * details.
     */
    public void actionRetrieveList() {

        visaNetRetrieveTokenListAPI.retrieveTokenList(context, new NiubizObjectResponseHandler<RetrieveListResponse>() {
            @Override
            public void onSuccess(RetrieveListResponse data) {
                mView.hideProgressIndicator();
                mView.onRetrieveList(data);
            }

            @Override
            public void onError(VisaNetError error) {
                mView.hideProgressIndicator();
                mView.onRetrieveListError();
            }
        });
    }

    /**
     * Names the stored card by vault, block and attribute: the merchant id, the user token and the
     * given card id.
     */
    public void actionRemoveByToken(String cardId) {

        RemoveByTokenRequest data = new RemoveByTokenRequest();
        data.setVault(VisaNetParameters.getMerchantId(context));
        data.setBlock(VisaNetParameters.getUserToken(context));
        data.setAttribute(cardId);

        visaNetRemoveByTokenAPI.removeByToken(context, data, new NiubizObjectResponseHandler<String>() {
            @Override
            public void onSuccess(String data) {
                mView.hideProgressIndicator();
                mView.onRemoveByToken(data);
            }

            @Override
            public void onError(VisaNetError error) {
                mView.hideProgressIndicator();
                mView.onError(error.getMessage());
            }
        });
    }

    /**
     * Passes the transaction, its response and the installment count through unchanged, so
     * onCardinalCheck gets them together with the check result.
     */
    public void actionCardinalCheck(CheckRequest checkRequest, TransactionRequest transaction, TransactionResponse transactionResponse, int installment) {

        visaNetMpiCheckAPI.mpiCheck(context, checkRequest, new NiubizObjectResponseHandler<CheckResponse>() {
            @Override
            public void onSuccess(CheckResponse data) {
                mView.hideProgressIndicator();
                mView.onCardinalCheck(data, transaction, transactionResponse, installment);
            }

            @Override
            public void onError(VisaNetError error) {
                mView.hideProgressIndicator();
                mView.onError(error.getMessage());
            }
        });

    }

    /**
     * Makes no network call. It calls onCardinalInit at once, passing null as the init response
     * along with the other arguments unchanged.
     */
    public void actionCardinalInit(TransactionRequest transaction, TransactionResponse transactionResponse, int installment, String sessionId, String transactionId) {
        MpiInitResponse initResponse = null;
        mView.onCardinalInit(initResponse, transaction, transactionResponse, installment, sessionId, transactionId);
    }

    /**
     * Like actionCardinalCheck, it hands the transaction objects and transactionId back with the
     * validation result, so the view can go on to authorization.
     */
    public void actionCardinalValidate(ValidateRequest data, TransactionRequest transaction, TransactionResponse transactionResponse, String transactionId) {

        visaNetMpiValidateAPI.mpiValidate(context, data, new NiubizObjectResponseHandler<ValidateResponse>() {
            @Override
            public void onSuccess(ValidateResponse data) {
                mView.hideProgressIndicator();
                mView.onCardinalValidate(data, transaction, transactionResponse, transactionId);
            }

            @Override
            public void onError(VisaNetError error) {
                mView.hideProgressIndicator();
                mView.onError(error.getMessage());
            }
        });

    }
    /*Presenters*/

    /*Getters and Setters*/
    public VisaNetViewAuthorizationCustom getCustom() {
        return custom;
    }

    public void setCustom(VisaNetViewAuthorizationCustom custom) {
        this.custom = custom;
    }

    public QueryBinResponse getQueryBin() {
        return queryBin;
    }

    public void setQueryBin(QueryBinResponse queryBin) {
        this.queryBin = queryBin;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public MerchantResponse getMerchant() {
        return merchant;
    }

    public void setMerchant(MerchantResponse merchant) {
        this.merchant = merchant;
    }

    /**
     * Reports an error only for zero or negative amounts. It does not stop any action, so callers
     * have to check for the error themselves.
     */
    public void validateAmount() {
        if(amount <= 0) {
            mView.onError(mView.getContext().getString(R.string.visanet_validation_error_amount));
        }
    }

    public void cancel() {

    }

    /**
     * Configures the shared Cardinal instance returned by Cardinal.getInstance. STAGING is the
     * default, and PRODUCTION is chosen only when the stored endpoint contains "apiprod". The SDK
     * is configured with the given view's context, not the presenter's stored context.
     */
    public void initCardinal(View view) {
        cardinal = Cardinal.getInstance();

        CardinalConfigurationParameters configurationParameters = new CardinalConfigurationParameters();
        CardinalEnvironment cardinalEnvironment = CardinalEnvironment.STAGING;

        if (VisaNetParameters.getEndpoint(context).contains("apiprod")) {
            cardinalEnvironment = CardinalEnvironment.PRODUCTION;
        }

        configurationParameters.setEnvironment(cardinalEnvironment);
        configurationParameters.setRequestTimeout(8000);

        // Lists every render type the challenge screens may use; all five are passed to the SDK in
        // one array.
        JSONArray rType = new JSONArray();
        rType.put(CardinalRenderType.OTP);
        rType.put(CardinalRenderType.SINGLE_SELECT);
        rType.put(CardinalRenderType.MULTI_SELECT);
        rType.put(CardinalRenderType.OOB);
        rType.put(CardinalRenderType.HTML);
        configurationParameters.setRenderType(rType);

        // setEnableDFSync(true) is passed to the SDK together with the UI type setting above.
        configurationParameters.setUiType(CardinalUiType.BOTH);
        configurationParameters.setEnableDFSync(true);

        /* Default UI customization for the Cardinal challenge screens */
        UiCustomization uiCustomization = new UiCustomization();

        // A UiCustomization with nothing changed is passed, so the SDK's default look is used.
        configurationParameters.setUICustomization(uiCustomization);


        /* Configure the Cardinal SDK with the parameters above */
        cardinal.configure(view.getContext(), configurationParameters);

    }

    /**
     * Returns null until initCardinal or setCardinal has run.
     */
    public Cardinal getCardinal() {
        return cardinal;
    }

    public void setCardinal(Cardinal cardinal) {
        this.cardinal = cardinal;
    }

    /*Getters and Setters*/

    public interface View extends VisaNetBaseView {
        /*Success Callbacks*/
        void onQueryBinSuccess(QueryBinResponse queryBin);
        void onRetrieveList(RetrieveListResponse cardList);
        void onRemoveByToken(String response);
        /**
         * Receives the TransactionRequest built by the presenter along with the response, so the
         * view can hand both on to actionCardinalCheck or actionCardinalInit.
         */
        void onCreateTransactionSuccess(TransactionRequest transaction, TransactionResponse transactionResponse,int numberInstallment);
        void onCardinalCheck(CheckResponse success,TransactionRequest transaction, TransactionResponse transactionResponse,int numberInstallment);
        /**
         * Called by actionCardinalInit with a null MpiInitResponse; the other arguments are passed
         * through unchanged.
         */
        void onCardinalInit(MpiInitResponse success,TransactionRequest transaction, TransactionResponse transactionResponse,int numberInstallment,String sessionId,String transactionId);
        void onCardinalValidate(ValidateResponse success,TransactionRequest transaction, TransactionResponse transactionResponse,String transactionId);
        void onAuthorizationSuccess(AuthorizationResponse authorizationResponse);
        void onCurrencyConversionSuccess(CurrencyConversionResponse currencyConversionResponse);
        /**
         * The response already holds the user's email and the fixed channel value written in
         * actionPayPagoEfectivo.
         */
        void onPayPagoEfectivoSuccess(PagoEfectivoResponse pagoEfectivoResponse);
        /*Success Callbacks*/

        /*Errors Callbacks*/
        void onQueryBinError();
        void onRetrieveListError();
        void onAuthorizationError(VisaNetError error);
        /**
         * Receives the same BIN and last four digits that were given to
         * actionQueryBinCurrencyConversion.
         */
        void onQueryBinCurrencyConversionError(final String queryBin, final String last4Digits);
        /*Errors Callbacks*/
    }
}
