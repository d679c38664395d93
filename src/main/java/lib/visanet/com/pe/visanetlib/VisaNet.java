package lib.visanet.com.pe.visanetlib;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.Map;

import lib.visanet.com.pe.visanetlib.data.storage.VisaNetParameters;
import lib.visanet.com.pe.visanetlib.presentation.custom.VisaNetViewAuthorizationCustom;
import lib.visanet.com.pe.visanetlib.presentation.custom.VisaNetViewValidateCustom;
import lib.visanet.com.pe.visanetlib.presentation.ui.VisaNetAuthorizationActivity;
import lib.visanet.com.pe.visanetlib.presentation.ui.VisaNetValidateActivity;
import lib.visanet.com.pe.visanetlib.util.VisaNetUtil;

/**
 * Entry point for the payment screens. Each call first stores the given map through
 * VisaNetParameters and then starts the screen, which reads the stored amount, so values stay
 * saved between calls.
 */
public class VisaNet {
    /**
     * Request codes for the launched screens; a caller matches these in its result callback to
     * tell authorization from validation.
     */
    public static final int VISANET_AUTHORIZATION = 58937;
    public static final int VISANET_VALIDATION = 58939;

    /**
     * These constants are the map keys that parseData reads; a key spelled differently from these
     * strings is silently ignored.
     */
    public static final String VISANET_ENDPOINT_URL = "endPointURL";
    public static final String VISANET_CERTIFICATE_HOST = "certificateHost";
    public static final String VISANET_CERTIFICATE_PIN = "certificatePin";

    public static final String VISANET_CHANNEL = "channel";          //mobile
    public static final String VISANET_COUNTABLE = "countable";       //true
    public static final String VISANET_MERCHANT = "merchant";
    public static final String VISANET_MDD = "mdd";               //map

    public static final String VISANET_USER_TOKEN = "userToken";      //token del usuario
    public static final String VISANET_SECURITY_PAYLOAD = "securityPayload";  //Base64 del objeto del cliente
    public static final String VISANET_SECURITY_TOKEN = "securityToken";    //Base64 del objeto del comercio
    public static final String VISANET_CARD_NUMBER = "cardNumber";

    public static final String VISANET_PURCHASE_NUMBER = "purchaseNumber";  //numero de pedido
    public static final String VISANET_TRANSACTION_CODE = "transactionCode"; //codigo de transaccion
    public static final String VISANET_PRODUCT_ID = "productID";        //id del recibo
    public static final String VISANET_VALIDATION_TYPE = "validationType";  //S o T del recibo
    public static final String VISANET_PAYMENT_METHOD = "paymentMethod";   //PEN o USD
    public static final String VISANET_AMOUNT = "amount";           //Monto de pago
    public static final String VISANET_SHOW_AMOUNT = "showAmount";      //Muestra o no el monto
    public static final String VISANET_SHOW_YAPE = "showYape";          //show or hide YAPE
    public static final String VISANET_SHOW_PAGOEFECTIVO = "showPagoEfectivo";

    public static final String VISANET_RECURRENCE = "recurrence";          //true-false
    public static final String VISANET_RECURRENCE_TYPE = "recurrenceType";     //fixed-fixedInitial-variable-variableInitial
    public static final String VISANET_RECURRENCE_FREQUENCY = "frequency";
    public static final String VISANET_RECURRENCE_AMOUNT = "recurrenceAmount";  //monto
    public static final String VISANET_RECURRENCE_MAX_AMOUNT = "recurrenceMaxAmount";   //monto maximo
    public static final String VISANET_RECURRENCE_DOCUMENT_TYPE = "recurrenceDocumentType";  //0 dni, 1 ce, 2 pasaporte
    public static final String VISANET_RECURRENCE_DOCUMENT_ID = "recurrenceDocumentId"; //id del documento
    public static final String VISANET_RECURRENCE_PHONE = "recurrencePhone";        //telefono del usuario
    public static final String VISANET_RECURRENCE_PRODUCT_ID = "recurrenceProductId";   //producto id del beneficiario
    public static final String VISANET_RECURRENCE_BENEFICIARY_ID = "recurrenceBeneficiaryId"; //id del beneficiario
    public static final String VISANET_RECURRENCE_BENEFICIARY_NAME = "recurrenceBeneficiaryName";       //nombre del beneficiario
    public static final String VISANET_RECURRENCE_BENEFICIARY_LASTNAME = "recurrenceBeneficiaryLastname";  //apellido del beneficiario

    public static final String VISANET_REGISTER_NAME = "registerName";           //nombre del PH
    public static final String VISANET_REGISTER_LASTNAME = "registerLastname";       //apellido del PH
    public static final String VISANET_REGISTER_DOCUMENT_TYPE = "registerDocumentType";  //0 dni, 1 ce, 2 pasaporte
    /**
     * The key string is "registeDocumentId", not "registerDocumentId"; callers must send exactly
     * this spelling.
     */
    public static final String VISANET_REGISTER_DOCUMENT_ID = "registeDocumentId";    //id del documento  del PH
    public static final String VISANET_REGISTER_PHONE = "registerPhone";          //telefono del PH
    public static final String VISANET_REGISTER_EMAIL = "registerEmail";          //email del PH


    private static final String TAG = "VisaNet";

    /**
     * A null map skips parsing, so the screen starts with whatever values an earlier call stored.
     */
    public static void authorization(Activity activity, Map<String, Object> data) {
        if (data != null) parseData(activity.getApplicationContext(), data);
        // The amount is read back after parsing, so it reflects the new map when one is given.
        VisaNetAuthorizationActivity.startVisaNet(activity, VisaNetParameters.getAmount(activity.getApplicationContext()));
    }

    /**
     * VisaNet method to pay the bill using VisaNet API
     *
     * @param activity   vew that start VisaNet activity.
     * @param data       Map with VisaNet data to authorize a pay.
     * @param customView View with custom VisaNet view.
     */

    public static void authorization(Activity activity, Map<String, Object> data, VisaNetViewAuthorizationCustom customView) {
        if (data != null) parseData(activity.getApplicationContext(), data);
        VisaNetAuthorizationActivity.startVisaNet(activity, VisaNetParameters.getAmount(activity.getApplicationContext()), customView);
    }

    /**
     * VisaNet method to authorize the amount that paying company will receive
     *
     * @param activity   vew that start VisaNet activity.
     * @param data       Map with VisaNet data to authorize a pay.
     * @param customView View with custom VisaNet view.
     */

    public static void validate(Activity activity, Map<String, Object> data, VisaNetViewValidateCustom customView) {
        if (data != null) parseData(activity.getApplicationContext(), data);
        VisaNetValidateActivity.startVisaNet(activity, VisaNetParameters.getAmount(activity.getApplicationContext()), customView);
    }

    /**
     * VisaNet method to pay the bill using VisaNet API
     *
     * @param fragment Fragment that start VisaNet activity.
     * @param data     Map with VisaNet data to authorize a pay.
     */
    public static void authorization(Fragment fragment, Map<String, Object> data) {
        // Uses the fragment's context, which is null when the fragment is not attached.
        if (data != null) parseData(fragment.getContext(), data);
        VisaNetAuthorizationActivity.startVisaNet(fragment, VisaNetParameters.getAmount(fragment.getContext()));
    }

    /**
     * VisaNet method to authorize the amount that paying company will receive
     *
     * @param fragment vew that start VisaNet activity.
     * @param data     Map with VisaNet data to authorize a pay.
     */
    public static void validate(Fragment fragment, Map<String, Object> data) {
        // A null map skips parsing, so the previously stored values are reused.
        if (data != null) parseData(fragment.getContext(), data);
        VisaNetValidateActivity.startVisaNet(fragment, VisaNetParameters.getAmount(fragment.getContext()));
    }

    /**
     * Method that processes and saves the VisaNet data
     *
     * @param data Map with the data of VisaNet.
     */
    private static void parseData(Context context, Map<String, Object> data) {
        VisaNetParameters.setChannel(context, data.get(VisaNet.VISANET_CHANNEL));
        VisaNetParameters.setCountable(context, data.get(VisaNet.VISANET_COUNTABLE));
        VisaNetParameters.setMerchantId(context, data.get(VisaNet.VISANET_MERCHANT));

        VisaNetParameters.setUserToken(context, data.get(VisaNet.VISANET_USER_TOKEN));
        VisaNetParameters.setSecurityPayload(context, data.get(VisaNet.VISANET_SECURITY_PAYLOAD));
        VisaNetParameters.setSecurityToken(context, data.get(VisaNet.VISANET_SECURITY_TOKEN));
        VisaNetParameters.setCardNumber(context, data.get(VisaNet.VISANET_CARD_NUMBER));

        VisaNetParameters.setPurchaseNumber(context, data.get(VisaNet.VISANET_PURCHASE_NUMBER));
        VisaNetParameters.setTransactionCode(context, data.get(VisaNet.VISANET_TRANSACTION_CODE));
        VisaNetParameters.setProductId(context, data.get(VisaNet.VISANET_PRODUCT_ID));
        VisaNetParameters.setValidationType(context, data.get(VisaNet.VISANET_VALIDATION_TYPE));
        VisaNetParameters.setAmount(context, data.get(VisaNet.VISANET_AMOUNT));
        VisaNetParameters.setShowAmount(context, data.get(VisaNet.VISANET_SHOW_AMOUNT));
        VisaNetParameters.setPaymentMethod(context, data.get(VisaNet.VISANET_PAYMENT_METHOD));

        VisaNetParameters.setRecurrence(context, data.get(VisaNet.VISANET_RECURRENCE));
        VisaNetParameters.setRecurrenceType(context, data.get(VisaNet.VISANET_RECURRENCE_TYPE));
        VisaNetParameters.setRecurrenceFrequency(context, data.get(VisaNet.VISANET_RECURRENCE_FREQUENCY));
        VisaNetParameters.setRecurrenceAmount(context, data.get(VisaNet.VISANET_RECURRENCE_AMOUNT));
        VisaNetParameters.setRecurrenceMaxAmount(context, data.get(VisaNet.VISANET_RECURRENCE_MAX_AMOUNT));
        VisaNetParameters.setRecurrenceDocumentType(context, data.get(VisaNet.VISANET_RECURRENCE_DOCUMENT_TYPE));
        VisaNetParameters.setRecurrenceDocumentId(context, data.get(VisaNet.VISANET_RECURRENCE_DOCUMENT_ID));
        VisaNetParameters.setRecurrencePhone(context, data.get(VisaNet.VISANET_RECURRENCE_PHONE));

        VisaNetParameters.setRecurrenceProductId(context, data.get(VisaNet.VISANET_RECURRENCE_PRODUCT_ID));
        VisaNetParameters.setRecurrenceBeneficiaryId(context, data.get(VisaNet.VISANET_RECURRENCE_BENEFICIARY_ID));
        VisaNetParameters.setRecurrenceBeneficiaryName(context, data.get(VisaNet.VISANET_RECURRENCE_BENEFICIARY_NAME));
        VisaNetParameters.setRecurrenceBeneficiaryLastname(context, data.get(VisaNet.VISANET_RECURRENCE_BENEFICIARY_LASTNAME));

        VisaNetParameters.setRegisterName(context, data.get(VisaNet.VISANET_REGISTER_NAME));
        VisaNetParameters.setRegisterLastname(context, data.get(VisaNet.VISANET_REGISTER_LASTNAME));
        VisaNetParameters.setRegisterDocumentType(context, data.get(VisaNet.VISANET_REGISTER_DOCUMENT_TYPE));
        VisaNetParameters.setRegisterDocumentId(context, data.get(VisaNet.VISANET_REGISTER_DOCUMENT_ID));
        VisaNetParameters.setRegisterPhone(context, data.get(VisaNet.VISANET_REGISTER_PHONE));
        VisaNetParameters.setRegisterEmail(context, data.get(VisaNet.VISANET_REGISTER_EMAIL));

        // Endpoint and certificate values are stored here and read later when the http client is
        // first built.
        VisaNetParameters.setEndpoint(context, data.get(VisaNet.VISANET_ENDPOINT_URL));
        VisaNetParameters.setCertificateHost(context, data.get(VisaNet.VISANET_CERTIFICATE_HOST));
        VisaNetParameters.setCertificatePin(context, data.get(VisaNet.VISANET_CERTIFICATE_PIN));

        VisaNetParameters.setShowYape(context, data.get(VisaNet.VISANET_SHOW_YAPE));
        VisaNetParameters.setShowPagoEfectivo(context, data.get(VisaNet.VISANET_SHOW_PAGOEFECTIVO));

        // The mdd map is only replaced when the key is present, unlike the other fields.
        if (data.containsKey(VisaNet.VISANET_MDD))
            VisaNetParameters.setMdds(context, VisaNetUtil.instanceOfHashMap(data.get(VisaNet.VISANET_MDD)));

    }
}
