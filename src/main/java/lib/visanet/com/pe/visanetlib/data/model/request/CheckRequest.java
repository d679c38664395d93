/*
 * Flat bean for the enrolment check, with eighteen fields, each with a getter and setter and no
 * checks between them. Every field is a string except the mobile flag. Unlike the nested request
 * types, customer, card and order data sit here as top-level strings rather than as Customer, Card
 * or OrderTransaction objects. So filling it from those objects means copying each value and
 * turning numbers into text.
 */
package lib.visanet.com.pe.visanetlib.data.model.request;

/**
 * Body of the 3-D Secure enrolment check (MPI check).
 */
public class CheckRequest {

    /**
     * Primitive, so false unless setMobile(true) is called.
     */
    private boolean mobile;
    private String osType;
    private String mobileSessionId;
    private String merchantId;
    private String merchantName;
    /**
     * The accessors keep the capitals of URL and MCC, as in getMerchantURL and getMerchantMCC.
     */
    private String merchantURL;
    private String merchantMCC;
    /**
     * This merchant code and externalReferenceCode are separate fields, and nothing here links
     * them.
     */
    private String merchantReferenceCode;
    private String customerFirstName;
    private String customerLastName;
    private String customerEmail;
    /**
     * Held as a string, so leading zeros and length stay as given.
     */
    private String cardNumber;
    /**
     * Expiry year and month are strings here, while Card holds them as ints. Moving a value across
     * needs a conversion, and the text form, such as "7" or "07", is whatever the caller chooses.
     */
    private String cardExpirationYear;
    private String cardExpirationMonth;
    private String cardType;
    private String orderCurrency;
    /**
     * Text, unlike the double amount in OrderTransaction, so its format, such as "10.50", is set
     * by whoever converts it.
     */
    private String orderAmount;
    private String externalReferenceCode;

    public boolean isMobile() { return mobile; }

    public void setMobile(boolean mobile) { this.mobile = mobile; }

    public String getOsType() { return osType; }

    public void setOsType(String osType) { this.osType = osType; }

    public String getMobileSessionId() { return mobileSessionId; }

    public void setMobileSessionId(String mobileSessionId) { this.mobileSessionId = mobileSessionId; }

    public String getMerchantId() { return merchantId; }

    public void setMerchantId(String merchantId) { this.merchantId = merchantId; }

    public String getMerchantName() { return merchantName; }

    public void setMerchantName(String merchantName) { this.merchantName = merchantName; }

    public String getMerchantURL() { return merchantURL; }

    public void setMerchantURL(String merchantURL) { this.merchantURL = merchantURL; }

    public String getMerchantMCC() { return merchantMCC; }

    public void setMerchantMCC(String merchantMCC) { this.merchantMCC = merchantMCC; }

    public String getMerchantReferenceCode() { return merchantReferenceCode; }

    public void setMerchantReferenceCode(String merchantReferenceCode) { this.merchantReferenceCode = merchantReferenceCode; }

    public String getCustomerFirstName() { return customerFirstName; }

    public void setCustomerFirstName(String customerFirstName) { this.customerFirstName = customerFirstName; }

    public String getCustomerLastName() { return customerLastName; }

    public void setCustomerLastName(String customerLastName) { this.customerLastName = customerLastName; }

    public String getCustomerEmail() { return customerEmail; }

    public void setCustomerEmail(String customerEmail) { this.customerEmail = customerEmail; }

    public String getCardNumber() { return cardNumber; }

    public void setCardNumber(String cardNumber) { this.cardNumber = cardNumber; }

    public String getCardExpirationYear() { return cardExpirationYear; }

    public void setCardExpirationYear(String cardExpirationYear) { this.cardExpirationYear = cardExpirationYear; }

    public String getCardExpirationMonth() { return cardExpirationMonth; }

    public void setCardExpirationMonth(String cardExpirationMonth) { this.cardExpirationMonth = cardExpirationMonth; }

    public String getCardType() { return cardType; }

    public void setCardType(String cardType) { this.cardType = cardType; }

    public String getOrderCurrency() { return orderCurrency; }

    public void setOrderCurrency(String orderCurrency) { this.orderCurrency = orderCurrency; }

    public String getOrderAmount() { return orderAmount; }

    public void setOrderAmount(String orderAmount) { this.orderAmount = orderAmount; }

    public String getExternalReferenceCode() { return externalReferenceCode; }

    public void setExternalReferenceCode(String externalReferenceCode) { this.externalReferenceCode = externalReferenceCode; }

}
