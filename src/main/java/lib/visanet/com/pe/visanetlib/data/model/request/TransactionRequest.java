/*
 * Mutable bean gathering the create-transaction inputs: channel, merchant id, client IP, user
 * block id, order, recurrence, callback URL, alias, card, customer and Yape data. It validates
 * nothing, so each object field stays null until its setter runs. The two card fields are
 * separate: card holds a CardTransaction, while the clear number is a plain String beside it.
 */
package lib.visanet.com.pe.visanetlib.data.model.request;

import lib.visanet.com.pe.visanetlib.data.model.Alias;
import lib.visanet.com.pe.visanetlib.data.model.CardTransaction;
import lib.visanet.com.pe.visanetlib.data.model.Customer;
import lib.visanet.com.pe.visanetlib.data.model.OrderTransaction;
import lib.visanet.com.pe.visanetlib.data.model.Yape;

/**
 * Body of the create-transaction (card tokenisation) call. The clear card number is kept
 * for the 3-D Secure steps only and is never serialised.
 */
public class TransactionRequest {

    private String channel;
    private String merchantId;
    private String clientIp;
    private String userBlockId;
    private OrderTransaction order;
    /**
     * Typed as Object, so any value can be set, null included; how it is written out depends on
     * the runtime type of what the caller assigns.
     */
    private Object recurrence;
    private String callbackUrl;
    private Alias alias;
    private CardTransaction card;
    private Customer customer;
    private Yape yape;
    /**
     * The transient modifier keeps this field out of Java serialization and out of JSON mappers
     * that skip transient fields by default; it is reached only through the two accessors at the
     * end.
     */
    private transient String unencryptedCardNumber;

    public String getChannel() { return channel; }

    public void setChannel(String channel) { this.channel = channel; }

    public String getMerchantId() { return merchantId; }

    public void setMerchantId(String merchantId) { this.merchantId = merchantId; }

    public String getClientIp() { return clientIp; }

    public void setClientIp(String clientIp) { this.clientIp = clientIp; }

    public String getUserBlockId() { return userBlockId; }

    public void setUserBlockId(String userBlockId) { this.userBlockId = userBlockId; }

    public OrderTransaction getOrder() { return order; }

    public void setOrder(OrderTransaction order) { this.order = order; }

    public Object getRecurrence() { return recurrence; }

    public void setRecurrence(Object recurrence) { this.recurrence = recurrence; }

    public String getCallbackUrl() { return callbackUrl; }

    public void setCallbackUrl(String callbackUrl) { this.callbackUrl = callbackUrl; }

    public Alias getAlias() { return alias; }

    public void setAlias(Alias alias) { this.alias = alias; }

    public CardTransaction getCard() { return card; }

    public void setCard(CardTransaction card) { this.card = card; }

    public Customer getCustomer() { return customer; }

    public void setCustomer(Customer customer) { this.customer = customer; }

    public Yape getYape() { return yape; }

    public void setYape(Yape yape) { this.yape = yape; }

    public String getUnencryptedCardNumber() { return unencryptedCardNumber; }

    public void setUnencryptedCardNumber(String unencryptedCardNumber) { this.unencryptedCardNumber = unencryptedCardNumber; }

}
