/*
 * Bean of four parts for the conversion quote. The card and order objects are stored by reference,
 * so changes the caller makes after setting them show up here.
 */
package lib.visanet.com.pe.visanetlib.data.model.request;

import lib.visanet.com.pe.visanetlib.data.model.CardConversion;
import lib.visanet.com.pe.visanetlib.data.model.OrderConversion;

/**
 * Body of the dynamic currency conversion (DCC) quote.
 */
public class CurrencyConversionRequest {

    private String channel;
    private String terminalId;
    private CardConversion card;
    /**
     * Uses OrderConversion, which carries only currency and amount, instead of the full
     * OrderTransaction.
     */
    private OrderConversion order;

    public String getChannel() { return channel; }

    public void setChannel(String channel) { this.channel = channel; }

    public String getTerminalId() { return terminalId; }

    public void setTerminalId(String terminalId) { this.terminalId = terminalId; }

    public CardConversion getCard() { return card; }

    public void setCard(CardConversion card) { this.card = card; }

    public OrderConversion getOrder() { return order; }

    public void setOrder(OrderConversion order) { this.order = order; }

}
