/*
 * Keeps the parameters of a payment checkout flow under fixed string keys in one SharedPreferences
 * file opened in multi-process mode, and offers a static getter and setter for each. Setters take
 * loosely typed Object input, convert it through VisaNetUtil, replace null with a per-key
 * fallback, and save with apply. Getters read the same key and return a per-key default when
 * nothing was stored. Doubles are saved as raw long bit patterns, and the extra-data map is saved
 * as one JSON string through Gson. Setters are meant to run before the flow reads values, and
 * clear resets every key and the in-memory card number so the next flow starts from the defaults.
 */
package lib.visanet.com.pe.visanetlib.data.storage;

import android.content.Context;
import android.content.SharedPreferences;


import com.google.gson.Gson;

import java.util.HashMap;

import lib.visanet.com.pe.visanetlib.data.custom.Channel;
import lib.visanet.com.pe.visanetlib.data.custom.DocumentType;
import lib.visanet.com.pe.visanetlib.data.custom.RecurrenceFrequency;
import lib.visanet.com.pe.visanetlib.data.custom.RecurrenceType;
import lib.visanet.com.pe.visanetlib.util.VisaNetUtil;

/**
 * Static store for checkout parameters, kept in one SharedPreferences file so every screen and
 * process reading it sees the same values. Callers write with the setters before the flow starts
 * and read with the getters later. Only the card number is held in memory, never in the file; every
 * other call goes back to the preferences file.
 */
public class VisaNetParameters {

    /**
     * Lives only in this static field, so the value lasts as long as this process's copy of the
     * class. Another process, or this one after a restart, reads "" until setCardNumber runs there
     * again. Only setCardNumber and clear write it.
     */
    private static String cardNumber = "";

    /**
     * Every getter and setter opens the file with this name, so all the keys below share one file
     * and clear wipes them together. If the name is changed, values already written under the old
     * name can no longer be reached, and every getter falls back to its default.
     */
    private static final String STORAGE_NAME = "visanet_paramenters";

    // General parameters
    private static final String PARAM_CHANNEL = "param_channel";
    /**
     * Each key pairs one setter with one getter. Both must use the same constant, because a getter
     * that reads a different key does not fail: it quietly returns its default.
     */
    private static final String PARAM_MERCHANT = "param_merchant_id";
    private static final String PARAM_AMOUNT = "param_amount";
    private static final String PARAM_SHOW_AMOUNT = "param_show_amount";
    private static final String PARAM_PRODUCT_ID = "param_product_id";
    private static final String PARAM_PAYMENT_METHOD = "param_payment_method";
    /**
     * Only setCardNumber uses this key, and only to remove an entry. No method in this class
     * writes it.
     */
    private static final String PARAM_CARD_NUMBER = "param_card_number";
    private static final String PARAM_COUNTABLE = "param_countable";
    private static final String PARAM_TRANSACTION_CODE = "param_transaction_code";
    private static final String PARAM_PURCHASE_NUMBER = "param_purchase_number";
    /**
     * The map is stored under this key as a single JSON string, because SharedPreferences has no
     * map type.
     */
    private static final String PARAM_MDDS = "param_mdds";
    private static final String PARAM_SHOW_YAPE = "param_show_yape";
    private static final String PARAM_SHOW_PAGOEFECTIVO = "param_show_pagoefectivo";
    private static final String PARAM_CERTIFICATE_HOST = "param_certificate_host";
    private static final String PARAM_CERTIFICATE_PIN = "param_certificate_pin";

    // Parameters of LightBox VISA Net
    private static final String PARAM_ENDPOINT = "param_endpoint";
    private static final String PARAM_SECURITY_TOKEN = "param_security_token";
    private static final String PARAM_SECURITY_PAYLOAD = "param_security_payload";

    // Parameters of 3DS
    private static final String PARAM_VALIDATION_TYPE = "param_validation_type";
    private static final String PARAM_UTOKEN = "param_user_token_id";
    private static final String PARAM_REGISTER_DOCUMENT_TYPE = "param_register_document_type";
    private static final String PARAM_REGISTER_DOCUMENT_ID = "param_register_document_id";
    private static final String PARAM_REGISTER_NAME = "param_register_name";
    private static final String PARAM_REGISTER_LASTNAME = "param_register_lastname";
    private static final String PARAM_REGISTER_EMAIL = "param_register_email";
    private static final String PARAM_REGISTER_PHONE = "param_register_phone";

    // Parameters of Recurrent Payment Information
    private static final String PARAM_RECURRENCE = "param_recurrence";
    private static final String PARAM_RECURRENCE_TYPE = "param_recurrence_type";
    private static final String PARAM_RECURRENCE_FREQUENCY ="param_recurrence_frequency";
    private static final String PARAM_RECURRENCE_AMOUNT = "param_recurrence_amount";
    private static final String PARAM_RECURRENCE_MAX_AMOUNT = "param_recurrence_max_amount";

    // Parameters of Beneficiary Information
    private static final String PARAM_RECURRENCE_PRODUCT_ID = "param_recurrence_product_id";
    private static final String PARAM_RECURRENCE_BENEFICIARY_ID = "param_recurrence_beneficiary_id";
    private static final String PARAM_RECURRENCE_BENEFICIARY_NAME = "param_recurrence_beneficiary_name";
    private static final String PARAM_RECURRENCE_BENEFICIARY_LASTNAME = "param_recurrence_beneficiary_lastname";
    private static final String PARAM_RECURRENCE_PHONE = "param_recurrence_phone";
    private static final String PARAM_RECURRENCE_DOCUMENT_TYPE = "param_recurrence_document_type";
    private static final String PARAM_RECURRENCE_DOCUMENT_ID = "param_recurrence_document_id";

    // LightBox Methods
    public static String getChannel(Context context) {
        // Returns "mobile" when no channel was ever stored or after clear. Otherwise it returns
        // the text that setChannel wrote from a Channel value.
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(PARAM_CHANNEL, "mobile");
    }

    public static String getMerchantId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(PARAM_MERCHANT, "");
    }

    /**
     * Reads back the amount that setAmount saved as the raw bits of a double.
     */
    public static double getAmount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        // longBitsToDouble exactly reverses the doubleToLongBits used in setAmount, so 25.5 comes
        // back as 25.5 with no float rounding. When nothing is stored, the default is the bit
        // pattern of 1.00, so the result is 1.0, not 0.
        return Double.longBitsToDouble(sharedPreferences.getLong(PARAM_AMOUNT, Double.doubleToLongBits(1.00)));
    }

    public static String getProductId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(PARAM_PRODUCT_ID, "");
    }

    /**
     * Returns the static field without opening the preferences file. A card number set in another
     * process is therefore not seen here.
     */
    public static String getCardNumber(Context context) {
        return cardNumber;
    }

    public static boolean getCountable(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        // Returns true when nothing was stored, but setCountable(null) stores false. "Never set"
        // and "set to null" therefore give opposite results.
        return sharedPreferences.getBoolean(PARAM_COUNTABLE, true);
    }

    public static String getTransactionCode(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(PARAM_TRANSACTION_CODE, "");
    }

    public static String getPurchaseNumber(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(PARAM_PURCHASE_NUMBER, "");
    }

    /**
     * Rebuilds the map that setMdds saved as JSON. Gson only gets the raw HashMap class from
     * mdds.getClass(), so the result holds whatever Gson builds from the stored text without
     * generic type information.
     */
    public static HashMap<String, String> getMdds(Context context) {
        HashMap<String, String> mdds = new HashMap<>();
        Gson gson = new Gson();
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        String json = sharedPreferences.getString(PARAM_MDDS, "");
        // When nothing was stored, the default empty string reaches Gson, which returns null for
        // empty input. The map created above is then replaced, and the caller gets null. A stored
        // "{}" gives an empty map instead.
        mdds = (HashMap<String, String>) gson.fromJson(json, mdds.getClass());
        return mdds;
    }

    public static boolean getShowAmount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        // The default of true matches the fallback in setShowAmount. A missing value and a null
        // input both mean the amount is shown.
        return sharedPreferences.getBoolean(PARAM_SHOW_AMOUNT, true);
    }

    public static boolean getShowYape(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        // Returns false when nothing is stored, the same value setShowYape saves for null input.
        // The option stays off unless it is turned on explicitly.
        return sharedPreferences.getBoolean(PARAM_SHOW_YAPE, false);
    }

    public static boolean getShowPagoEfectivo(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        // Same rule as getShowYape: false both when nothing is stored and after a null input to
        // the setter.
        return sharedPreferences.getBoolean(PARAM_SHOW_PAGOEFECTIVO, false);
    }

    public static String getCertificateHost(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        // The certificate host and pin are stored by separate setters as independent strings. Each
        // getter returns "" until its own setter has run, and nothing here checks that the two
        // belong together.
        return sharedPreferences.getString(PARAM_CERTIFICATE_HOST, "");
    }

    public static String getCertificatePin(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(PARAM_CERTIFICATE_PIN, "");
    }

    public static String getEndpoint(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        // Returns "" until setEndpoint has run or after clear. Callers that need a real address
        // must set it first.
        return sharedPreferences.getString(PARAM_ENDPOINT, "");
    }

    public static String getSecurityToken(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(PARAM_SECURITY_TOKEN, "");
    }

    public static String getSecurityPayload(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(PARAM_SECURITY_PAYLOAD, "");
    }

    public static String getValidationType(Context context, Object validation3DsType){
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        // Returns the text that setValidationType stored, or "" when none was set.
        return sharedPreferences.getString(PARAM_VALIDATION_TYPE, "");
    }

    public static String getUserToken(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(PARAM_UTOKEN, "");
    }

    public static String getRegisterDocumentType(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(PARAM_REGISTER_DOCUMENT_TYPE, "");
    }

    public static String getRegisterDocumentId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(PARAM_REGISTER_DOCUMENT_ID, "");
    }

    public static String getRegisterName(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(PARAM_REGISTER_NAME, "");
    }

    public static String getRegisterLastname(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(PARAM_REGISTER_LASTNAME, "");
    }

    public static String getRegisterEmail(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(PARAM_REGISTER_EMAIL, "");
    }

    public static String getRegisterPhone(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(PARAM_REGISTER_PHONE, "");
    }


    public static Boolean getRecurrence(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        // The primitive read is boxed into Boolean, so the result is never null. It is false until
        // setRecurrence stores true.
        return sharedPreferences.getBoolean(PARAM_RECURRENCE, false);
    }

    public static String getRecurrenceType(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        // Returns "" when nothing was stored. setRecurrenceType(null) stores the text of
        // RecurrenceType.FIXED instead, so an empty result means the setter never ran, not that
        // null was passed.
        return sharedPreferences.getString(PARAM_RECURRENCE_TYPE, "");
    }

    public static String getRecurrenceFrequency(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        // Returns "" when unset. A null passed to setRecurrenceFrequency stores the text of
        // RecurrenceFrequency.MONTHLY instead.
        return sharedPreferences.getString(PARAM_RECURRENCE_FREQUENCY, "");
    }

    public static double getRecurrenceAmount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        // Uses the same long-bits encoding as getAmount, with a default of 0.0 that matches the
        // setter's null fallback.
        return Double.longBitsToDouble(sharedPreferences.getLong(PARAM_RECURRENCE_AMOUNT, Double.doubleToLongBits(0.00)));
    }

    public static double getRecurrenceMaxAmount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        // Returns -1.0 by default, the same value setRecurrenceMaxAmount stores for a null input.
        // A caller cannot tell "never set" from "set to null".
        return Double.longBitsToDouble(sharedPreferences.getLong(PARAM_RECURRENCE_MAX_AMOUNT, Double.doubleToLongBits(-1.00)));
    }

    public static String getRecurrenceProductId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(PARAM_RECURRENCE_PRODUCT_ID, "");
    }

    public static String getRecurrenceBeneficiaryId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(PARAM_RECURRENCE_BENEFICIARY_ID, "");
    }

    public static String getRecurrenceBeneficiaryName(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(PARAM_RECURRENCE_BENEFICIARY_NAME, "");
    }

    public static String getRecurrenceBeneficiaryLastname(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(PARAM_RECURRENCE_BENEFICIARY_LASTNAME, "");
    }

    public static String getRecurrencePhone(Context context, Object recurrencePhone) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        // Returns the text that setRecurrencePhone stored, or "" when none was set.
        return sharedPreferences.getString(PARAM_RECURRENCE_PHONE, "");
    }

    public static String getRecurrenceDocumentType(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        // Returns "" when unset, while setRecurrenceDocumentType(null) stores the text of
        // DocumentType.DNI. As with the recurrence type, an empty result means the setter never
        // ran.
        return sharedPreferences.getString(PARAM_RECURRENCE_DOCUMENT_TYPE, "");
    }

    public static String getRecurrenceDocumentId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(PARAM_RECURRENCE_DOCUMENT_ID, "");
    }

    public static void setMerchantId(Context context, Object merchantId) {
        // Every string setter follows this pattern. Null becomes "", any other object is converted
        // by VisaNetUtil.instanceOfString, and the result overwrites whatever the key held.
        // Passing null therefore erases an earlier value rather than keeping it.
        String instanceMerchantId = merchantId != null ? VisaNetUtil.instanceOfString(merchantId) : "";
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit();
        editor.putString(PARAM_MERCHANT, instanceMerchantId);
        // apply updates the in-memory preferences at once and writes the file in the background. A
        // getter called next in this process already sees the new value, even though the call
        // returns before the disk write finishes.
        editor.apply();
    }

    public static void setAmount(Context context, Object amount) {
        // The argument, null included, goes straight to VisaNetUtil.instanceOfDouble. Its Double
        // result is then unboxed when it is passed to doubleToLongBits.
        Double instanceAmount = VisaNetUtil.instanceOfDouble(amount);
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit();
        // The raw bits are stored so getAmount can rebuild the exact double. For example, 12.34
        // round-trips bit for bit, which storing it with putFloat would not.
        editor.putLong(PARAM_AMOUNT, Double.doubleToLongBits(instanceAmount));
        editor.apply();
    }

    public static void setProductId(Context context, Object productId) {
        String instanceProductId = productId != null ? VisaNetUtil.instanceOfString(productId) : "";
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit();
        editor.putString(PARAM_PRODUCT_ID, instanceProductId);
        editor.apply();
    }

    public static void setPaymentMethod(Context context, Object paymentMethod) {
        // Follows the same pattern as setMerchantId: null becomes "" and overwrites any earlier
        // payment method.
        String instancePaymentMethod = paymentMethod != null ? VisaNetUtil.instanceOfString(paymentMethod) : "";
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit();
        editor.putString(PARAM_PAYMENT_METHOD, instancePaymentMethod);
        editor.apply();
    }

    public static void setChannel(Context context, Object channel) {
        // Null stores Channel.MOBILE. Any other input is converted by
        // VisaNetUtil.instanceOfChannel, and the enum's toString text is what getChannel later
        // returns.
        Channel channelInstance = channel != null ? VisaNetUtil.instanceOfChannel(channel) : Channel.MOBILE;
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit();
        editor.putString(PARAM_CHANNEL, channelInstance.toString());
        editor.apply();
    }

    public static void setCountable(Context context, Object countable) {
        // A non-null argument is cast straight to boolean, so it must be a Boolean; any other type
        // throws ClassCastException here. No VisaNetUtil conversion runs, unlike the other boolean
        // setters. Null stores false, the opposite of getCountable's default of true.
        boolean instanceCountable = countable != null ? (boolean) countable : false;
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit();
        editor.putBoolean(PARAM_COUNTABLE, instanceCountable);
        editor.apply();
    }

    public static void setTransactionCode(Context context, Object transactionCode) {
        String instanceTransactionCode = transactionCode != null ? VisaNetUtil.instanceOfString(transactionCode) : "";
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit();
        editor.putString(PARAM_TRANSACTION_CODE, instanceTransactionCode);
        editor.apply();
    }

    public static void setPurchaseNumber(Context context, Object purchaseNumber) {
        String instancePurchaseNumber = purchaseNumber != null ? VisaNetUtil.instanceOfString(purchaseNumber) : "";
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit();
        editor.putString(PARAM_PURCHASE_NUMBER, instancePurchaseNumber);
        editor.apply();
    }

    /**
     * The map is turned into JSON text at call time, so later changes to the caller's map do not
     * reach the file. A null map makes Gson write the text "null", which getMdds later parses back
     * to null.
     */
    public static void setMdds(Context context, HashMap<String, String> mdds) {
        Gson gson = new Gson();
        String json = gson.toJson(mdds);
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit();
        editor.putString(PARAM_MDDS, json);
        editor.apply();
    }

    public static void setShowAmount(Context context, Object showAmount) {
        // Null stores true, matching getShowAmount's default. Any other value goes through
        // VisaNetUtil.instanceOfBoolean.
        boolean instanceShowAmount = showAmount != null ? VisaNetUtil.instanceOfBoolean(showAmount) : true;
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit();
        editor.putBoolean(PARAM_SHOW_AMOUNT, instanceShowAmount);
        editor.apply();
    }

    public static void setShowYape(Context context, Object showYape) {
        // Null stores false, matching getShowYape's default.
        boolean instanceShowYape = showYape != null ? VisaNetUtil.instanceOfBoolean(showYape) : false;
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit();
        editor.putBoolean(PARAM_SHOW_YAPE, instanceShowYape);
        editor.apply();
    }

    public static void setShowPagoEfectivo(Context context, Object showPagoEfectivo) {
        // Null stores false, matching getShowPagoEfectivo's default. Any other value is converted
        // by VisaNetUtil.instanceOfBoolean.
        boolean instanceShowPagoEfectivo = showPagoEfectivo != null ? VisaNetUtil.instanceOfBoolean(showPagoEfectivo) : false;
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit();
        editor.putBoolean(PARAM_SHOW_PAGOEFECTIVO, instanceShowPagoEfectivo);
        editor.apply();
    }

    public static void setCertificateHost(Context context, Object certificateHost) {
        // Null becomes "" and overwrites any earlier host. The pin is not changed by this call.
        String instanceCertificateHost = certificateHost != null ? VisaNetUtil.instanceOfString(certificateHost) : "";
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME,
                Context.MODE_MULTI_PROCESS).edit();
        editor.putString(PARAM_CERTIFICATE_HOST,
                instanceCertificateHost);
        editor.apply();
    }

    public static void setCertificatePin(Context context, Object certificatePin) {
        // Null becomes "" and overwrites any earlier pin. The host is not changed by this call.
        String instanceCertificatePin = certificatePin != null ? VisaNetUtil.instanceOfString(certificatePin) : "";
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME,
                Context.MODE_MULTI_PROCESS).edit();
        editor.putString(PARAM_CERTIFICATE_PIN, instanceCertificatePin);
        editor.apply();
    }

    public static void setEndpoint(Context context, Object endpoint){
        String instanceEndPoint = endpoint != null ? VisaNetUtil.instanceOfString(endpoint) : "";
        // The chained call does the same as the multi-line setters above: open the file, put one
        // string, then apply.
        context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit().putString(PARAM_ENDPOINT, instanceEndPoint).apply();
    }

    public static void setSecurityToken(Context context, Object securityToken) {
        String instanceSecurityToken = securityToken != null ? VisaNetUtil.instanceOfString(securityToken) : "";
        context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit().putString(PARAM_SECURITY_TOKEN, instanceSecurityToken).apply();

    }

    public static void setSecurityPayload(Context context, Object securityPayload) {
        String instanceSecurityPayload = securityPayload != null ? VisaNetUtil.instanceOfString(securityPayload) : "";
        context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit().putString(PARAM_SECURITY_PAYLOAD, instanceSecurityPayload).apply();

    }

    public static void setValidationType(Context context, Object validation3DsType) {
        // Stores the converted text that getValidationType later returns. Null stores "".
        String instance3DsValidationType = validation3DsType != null ? VisaNetUtil.instanceOfString(validation3DsType) : "";
        context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit().putString(PARAM_VALIDATION_TYPE, instance3DsValidationType).apply();
    }

    public static void setUserToken(Context context, Object userToken) {
        String instanceUserTokenId = userToken != null ? VisaNetUtil.instanceOfString(userToken) : "";
        // Null stores "", and getUserToken then returns "" just as if no token had ever been set.
        context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit().putString(PARAM_UTOKEN, instanceUserTokenId).apply();

    }

    public static void setRegisterDocumentType(Context context, Object registerDocumentType){
        String instanceRegisterDocumentType = registerDocumentType != null ? VisaNetUtil.instanceOfString(registerDocumentType) : "";
        context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit().putString(PARAM_REGISTER_DOCUMENT_TYPE, instanceRegisterDocumentType).apply();
    }

    public static void setRegisterDocumentId(Context context, Object registerDocumentId){
        String instanceRegisterDocumentId = registerDocumentId != null ? VisaNetUtil.instanceOfString(registerDocumentId) : "";
        context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit().putString(PARAM_REGISTER_DOCUMENT_ID, instanceRegisterDocumentId).apply();

    }

    public static void setRegisterName(Context context, Object registerName){
        String instanceRegisterName = registerName != null ? VisaNetUtil.instanceOfString(registerName) : "";
        context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit().putString(PARAM_REGISTER_NAME, instanceRegisterName).apply();
    }

    public static void setRegisterLastname(Context context, Object registerLastname){
        String instanceRegisterLastname = registerLastname != null ? VisaNetUtil.instanceOfString(registerLastname) : "";
        context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit().putString(PARAM_REGISTER_LASTNAME, instanceRegisterLastname).apply();
    }

    public static void setRegisterEmail(Context context, Object registerEmail){
        String instanceRegisterEmail = registerEmail != null ? VisaNetUtil.instanceOfString(registerEmail) : "";
        context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit().putString(PARAM_REGISTER_EMAIL, instanceRegisterEmail).apply();
    }

    public static void setRegisterPhone(Context context, Object registerPhone){
        String instanceRegisterPhone = registerPhone != null ? VisaNetUtil.instanceOfString(registerPhone) : "";
        context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit().putString(PARAM_REGISTER_PHONE, instanceRegisterPhone).apply();
    }

    public static void setCardNumber(Context context, Object cardNumber) {
        // The in-memory field is set first, so getCardNumber in this process returns the new value
        // at once. Null becomes "".
        VisaNetParameters.cardNumber = cardNumber != null ? VisaNetUtil.instanceOfString(cardNumber) : "";
        // A card number that an earlier run wrote to the file goes.
        context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit().remove(PARAM_CARD_NUMBER).apply();
    }

    public static void setRecurrence(Context context, Object recurrence) {
        // The converted value is boxed and then unboxed by putBoolean. Null stores false, matching
        // getRecurrence's default.
        Boolean instanceRecurrence = recurrence != null ? VisaNetUtil.instanceOfBoolean(recurrence) : false;
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit();
        editor.putBoolean(PARAM_RECURRENCE, instanceRecurrence);
        editor.apply();
    }

    public static void setRecurrenceType(Context context, Object recurrenceType) {
        // Null falls back to RecurrenceType.FIXED. The enum's toString text is stored, so
        // getRecurrenceType returns that text, not the enum.
        RecurrenceType instanceRecurrenceType = recurrenceType != null ? VisaNetUtil.instanceOfRecurrenceType(recurrenceType) : RecurrenceType.FIXED;
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit();
        editor.putString(PARAM_RECURRENCE_TYPE, instanceRecurrenceType.toString());
        editor.apply();
    }

    public static void setRecurrenceFrequency(Context context, Object recurrenceFrequency) {
        // Null falls back to RecurrenceFrequency.MONTHLY, and its toString text is stored for
        // getRecurrenceFrequency.
        RecurrenceFrequency instanceRecurrenceFrequency = recurrenceFrequency != null ? VisaNetUtil.instanceOfRecurrenceFrequency(recurrenceFrequency) : RecurrenceFrequency.MONTHLY;
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit();
        editor.putString(PARAM_RECURRENCE_FREQUENCY, instanceRecurrenceFrequency.toString());
        editor.apply();
    }

    public static void setRecurrenceAmount(Context context, Object recurrenceAmount) {
        // Null stores the bits of 0.0, the same value getRecurrenceAmount returns when the key is
        // missing.
        Double instanceRecurrenceAmount = recurrenceAmount != null ? VisaNetUtil.instanceOfDouble(recurrenceAmount) : 0.00;
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit();
        editor.putLong(PARAM_RECURRENCE_AMOUNT, Double.doubleToLongBits(instanceRecurrenceAmount));
        editor.apply();
    }

    public static void setRecurrenceMaxAmount(Context context, Object recurrenceMaxAmount) {
        // Null stores the bits of -1.0. For example, setRecurrenceMaxAmount(ctx, null) followed by
        // getRecurrenceMaxAmount(ctx) gives -1.0, which is also the result if the setter was never
        // called.
        Double instanceMaxRecurrenceAmount = recurrenceMaxAmount != null ? VisaNetUtil.instanceOfDouble(recurrenceMaxAmount) : -1.00;
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit();
        editor.putLong(PARAM_RECURRENCE_MAX_AMOUNT, Double.doubleToLongBits(instanceMaxRecurrenceAmount));
        editor.apply();
    }

    public static void setRecurrenceProductId(Context context, Object recurrenceProductId) {
        String instanceRecurrenceProductId = recurrenceProductId != null ? VisaNetUtil.instanceOfString(recurrenceProductId) : "";
        context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit().putString(PARAM_RECURRENCE_PRODUCT_ID, instanceRecurrenceProductId).apply();
    }

    public static void setRecurrenceBeneficiaryId(Context context, Object recurrenceBeneficiaryId) {
        String instanceRecurrenceBeneficiaryId = recurrenceBeneficiaryId != null ? VisaNetUtil.instanceOfString(recurrenceBeneficiaryId) : "";
        context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit().putString(PARAM_RECURRENCE_BENEFICIARY_ID, instanceRecurrenceBeneficiaryId).apply();
    }

    public static void setRecurrenceBeneficiaryName(Context context, Object recurrenceBeneficiaryName) {
        String instanceRecurrenceBeneficiaryName = recurrenceBeneficiaryName != null ? VisaNetUtil.instanceOfString(recurrenceBeneficiaryName) : "";
        context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit().putString(PARAM_RECURRENCE_BENEFICIARY_NAME, instanceRecurrenceBeneficiaryName).apply();
    }

    public static void setRecurrenceBeneficiaryLastname(Context context, Object recurrenceBeneficiaryLastname) {
        String instanceRecurrenceBeneficiaryLastname = recurrenceBeneficiaryLastname != null ? VisaNetUtil.instanceOfString(recurrenceBeneficiaryLastname) : "";
        context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit().putString(PARAM_RECURRENCE_BENEFICIARY_LASTNAME, instanceRecurrenceBeneficiaryLastname).apply();

    }

    public static void setRecurrencePhone(Context context, Object recurrencePhone) {
        String instanceRecurrencePhone = recurrencePhone != null ? VisaNetUtil.instanceOfString(recurrencePhone) : "";
        context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit().putString(PARAM_RECURRENCE_PHONE, instanceRecurrencePhone).apply();
    }

    public static void setRecurrenceDocumentType(Context context, Object recurrenceDocumentType) {
        // Null falls back to DocumentType.DNI. Any other input goes through
        // VisaNetUtil.instanceOfRecurrenceDocumentType, and the enum's toString text is stored.
        DocumentType instanceRecurrenceDocumentType = recurrenceDocumentType != null ? VisaNetUtil.instanceOfRecurrenceDocumentType(recurrenceDocumentType) : DocumentType.DNI;
        SharedPreferences.Editor editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit();
        editor.putString(PARAM_RECURRENCE_DOCUMENT_TYPE, instanceRecurrenceDocumentType.toString());
        editor.apply();
    }

    public static void setRecurrenceDocumentId(Context context, Object recurrenceDocumentId) {
        String instanceRecurrenceDocumentId = recurrenceDocumentId != null ? VisaNetUtil.instanceOfString(recurrenceDocumentId) : "";
        // Null stores "", so the stored document id is erased rather than kept.
        context.getSharedPreferences(STORAGE_NAME, Context.MODE_MULTI_PROCESS).edit().putString(PARAM_RECURRENCE_DOCUMENT_ID, instanceRecurrenceDocumentId).apply();
    }

    /**
     * Removes every key in the file, including the card key. Afterwards each getter returns its
     * default: getChannel gives "mobile", getAmount gives 1.0, getCountable and getShowAmount give
     * true, getRecurrenceMaxAmount gives -1.0, getMdds gives null, and the string getters give "".
     */
    public static void clear(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(STORAGE_NAME,
                Context.MODE_MULTI_PROCESS);
        // apply makes the wipe visible at once in this process, while the file itself is rewritten
        // in the background.
        sharedPreferences.edit().clear().apply();
        // The card number is kept outside the file, so clearing the preferences alone would leave
        // it in place. Resetting it here makes getCardNumber return "" as well.
        cardNumber = "";
    }

}
