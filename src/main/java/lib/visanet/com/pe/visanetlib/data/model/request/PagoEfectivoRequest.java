/*
 * Holds the four string fields of the cash-code request behind plain getters and setters; nothing
 * is checked, and a field never set stays null.
 */
package lib.visanet.com.pe.visanetlib.data.model.request;

/**
 * Body of the PagoEfectivo cash-code (CIP) call.
 */
public class PagoEfectivoRequest {

    /**
     * A String here, while the session-token bodies carry the amount as a double, so the caller
     * formats it before setting it.
     */
    private String amount;
    private String email;
    private String merchantId;
    private String origin;

    public String getAmount() { return amount; }

    public void setAmount(String amount) { this.amount = amount; }

    public String getEmail() { return email; }

    public void setEmail(String email) { this.email = email; }

    public String getMerchantId() { return merchantId; }

    public void setMerchantId(String merchantId) { this.merchantId = merchantId; }

    public String getOrigin() { return origin; }

    public void setOrigin(String origin) { this.origin = origin; }

}
