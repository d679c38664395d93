/*
 * Bean of the order values. The numbers are primitives, so amount is 0.0 and installment is 0
 * until set, while the strings and the address stay null. The setters store what they are given,
 * including the caller's Address object.
 */
package lib.visanet.com.pe.visanetlib.data.model;

/**
 * Order sent with a create-transaction, authorization or validation request. The installment is
 * a primitive: it stays 0 when the buyer pays in one go.
 */
public class OrderTransaction {

    private String purchaseNumber;
    /**
     * A double, so decimal amounts such as 10.10 are held as binary approximations. This class
     * does no rounding.
     */
    private double amount;
    private String currency;
    /**
     * Zero also means a single payment, so a field never set and a one-payment order look the
     * same.
     */
    private int installment;
    /**
     * Same Address type as in Antifraud. The setter keeps the caller's object, not a copy.
     */
    private Address billingAddress;
    private String productId;
    private String tokenId;
    private String externalTransactionId;

    public String getPurchaseNumber() { return purchaseNumber; }

    public void setPurchaseNumber(String purchaseNumber) { this.purchaseNumber = purchaseNumber; }

    public double getAmount() { return amount; }

    public void setAmount(double amount) { this.amount = amount; }

    public String getCurrency() { return currency; }

    public void setCurrency(String currency) { this.currency = currency; }

    public int getInstallment() { return installment; }

    public void setInstallment(int installment) { this.installment = installment; }

    public Address getBillingAddress() { return billingAddress; }

    public void setBillingAddress(Address billingAddress) { this.billingAddress = billingAddress; }

    public String getProductId() { return productId; }

    public void setProductId(String productId) { this.productId = productId; }

    public String getTokenId() { return tokenId; }

    public void setTokenId(String tokenId) { this.tokenId = tokenId; }

    public String getExternalTransactionId() { return externalTransactionId; }

    public void setExternalTransactionId(String externalTransactionId) { this.externalTransactionId = externalTransactionId; }

}
