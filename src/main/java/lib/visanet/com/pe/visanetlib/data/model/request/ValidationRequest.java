/*
 * Mutable bean of the card validation call: channel, capture type, terminal id, order, card and
 * card holder. It holds plain values and does no encryption itself.
 */
package lib.visanet.com.pe.visanetlib.data.model.request;

import lib.visanet.com.pe.visanetlib.data.model.Card;
import lib.visanet.com.pe.visanetlib.data.model.CardHolder;
import lib.visanet.com.pe.visanetlib.data.model.OrderTransaction;

/**
 * Card validation (OCT validate) request; it travels AES-encrypted inside PayloadEncrypted.
 */
public class ValidationRequest {

    private String channel;
    private String captureType;
    private String terminalId;
    /**
     * Shares OrderTransaction with TransactionRequest, so one order type serves both calls.
     */
    private OrderTransaction order;
    /**
     * Uses Card, not the CardTransaction that TransactionRequest holds, so the two requests are
     * filled from different card types.
     */
    private Card card;
    private CardHolder cardHolder;

    public String getChannel() { return channel; }

    public void setChannel(String channel) { this.channel = channel; }

    public String getCaptureType() { return captureType; }

    public void setCaptureType(String captureType) { this.captureType = captureType; }

    public String getTerminalId() { return terminalId; }

    public void setTerminalId(String terminalId) { this.terminalId = terminalId; }

    public OrderTransaction getOrder() { return order; }

    public void setOrder(OrderTransaction order) { this.order = order; }

    public Card getCard() { return card; }

    public void setCard(Card card) { this.card = card; }

    public CardHolder getCardHolder() { return cardHolder; }

    public void setCardHolder(CardHolder cardHolder) { this.cardHolder = cardHolder; }

}
