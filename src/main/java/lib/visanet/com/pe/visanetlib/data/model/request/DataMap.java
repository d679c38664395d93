package lib.visanet.com.pe.visanetlib.data.model.request;

/**
 * Data map of the create-transaction reply: order id, card type and the 3-D Secure JWT.
 */
public class DataMap {

    private String orderId;
    private String cardType;
    /**
     * Kept as the raw token text; nothing here decodes or verifies it.
     */
    private String jwt;

    public String getOrderId() { return orderId; }

    public void setOrderId(String orderId) { this.orderId = orderId; }

    public String getCardType() { return cardType; }

    public void setCardType(String cardType) { this.cardType = cardType; }

    public String getJwt() { return jwt; }

    public void setJwt(String jwt) { this.jwt = jwt; }

}
