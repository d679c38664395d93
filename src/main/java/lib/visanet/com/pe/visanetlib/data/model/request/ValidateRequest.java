/*
 * Flat bean of string fields for the validate call: merchant and reference codes, card number,
 * expiration year and month, card type, order currency and amount, transaction id and external
 * reference code. Every value, the amount and dates included, is a String, so the caller formats
 * each one before setting it, and a field never set stays null.
 */
package lib.visanet.com.pe.visanetlib.data.model.request;

/**
 * Body of the 3-D Secure validation (MPI validate) after the Cardinal challenge.
 */
public class ValidateRequest {

    private String merchantId;
    private String merchantReferenceCode;
    /**
     * Unlike TransactionRequest's clear number, this field has no transient modifier, so it is
     * serialized with the rest of the body.
     */
    private String cardNumber;
    /**
     * Year and month are separate strings; their width, such as two or four digits for the year,
     * is whatever the caller sets.
     */
    private String cardExpirationYear;
    private String cardExpirationMonth;
    private String cardType;
    private String orderCurrency;
    private String orderAmount;
    private String transactionId;
    private String externalReferenceCode;

    public String getMerchantId() { return merchantId; }

    public void setMerchantId(String merchantId) { this.merchantId = merchantId; }

    public String getMerchantReferenceCode() { return merchantReferenceCode; }

    public void setMerchantReferenceCode(String merchantReferenceCode) { this.merchantReferenceCode = merchantReferenceCode; }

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

    public String getTransactionId() { return transactionId; }

    public void setTransactionId(String transactionId) { this.transactionId = transactionId; }

    public String getExternalReferenceCode() { return externalReferenceCode; }

    public void setExternalReferenceCode(String externalReferenceCode) { this.externalReferenceCode = externalReferenceCode; }

}
