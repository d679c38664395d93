/*
 * Bean that gathers the charge request: scalar channel and terminal settings, plus the order,
 * holder, currency conversion, anti-fraud and recurrence objects. Each object is stored by
 * reference, so later changes the caller makes to them show through here. The two booleans are
 * primitives and default to false, and every object part is null until set.
 */
package lib.visanet.com.pe.visanetlib.data.model.request;

import lib.visanet.com.pe.visanetlib.data.model.CardHolder;
import lib.visanet.com.pe.visanetlib.data.model.CyberSource;
import lib.visanet.com.pe.visanetlib.data.model.OrderTransaction;
import lib.visanet.com.pe.visanetlib.data.model.temp.CurrencyConversion;

/**
 * Body of the authorization (charge) call.
 */
public class AuthorizationRequest {

    private String channel;
    private String captureType;
    /**
     * Primitive flag, false unless setCountable(true) is called.
     */
    private boolean countable;
    private String terminalId;
    private boolean terminalUnattended;
    private OrderTransaction order;
    private CardHolder cardHolder;
    /**
     * CurrencyConversion comes from the temp subpackage, unlike the other nested parts.
     */
    private CurrencyConversion currencyConversion;
    /**
     * The field is named antifraud but holds a CyberSource, not the Antifraud class, and its
     * getter and setter follow the field name.
     */
    private CyberSource antifraud;
    /**
     * Typed Object, so either Recurrence or RecurrenceWithoutMaxAmount fits. Nothing checks the
     * type at set time, and callers reading it back must cast.
     */
    private Object recurrence;

    public String getChannel() { return channel; }

    public void setChannel(String channel) { this.channel = channel; }

    public String getCaptureType() { return captureType; }

    public void setCaptureType(String captureType) { this.captureType = captureType; }

    public boolean isCountable() { return countable; }

    public void setCountable(boolean countable) { this.countable = countable; }

    public String getTerminalId() { return terminalId; }

    public void setTerminalId(String terminalId) { this.terminalId = terminalId; }

    public boolean isTerminalUnattended() { return terminalUnattended; }

    public void setTerminalUnattended(boolean terminalUnattended) { this.terminalUnattended = terminalUnattended; }

    public OrderTransaction getOrder() { return order; }

    public void setOrder(OrderTransaction order) { this.order = order; }

    public CardHolder getCardHolder() { return cardHolder; }

    public void setCardHolder(CardHolder cardHolder) { this.cardHolder = cardHolder; }

    public CurrencyConversion getCurrencyConversion() { return currencyConversion; }

    public void setCurrencyConversion(CurrencyConversion currencyConversion) { this.currencyConversion = currencyConversion; }

    public CyberSource getAntifraud() { return antifraud; }

    public void setAntifraud(CyberSource antifraud) { this.antifraud = antifraud; }

    public Object getRecurrence() { return recurrence; }

    public void setRecurrence(Object recurrence) { this.recurrence = recurrence; }

}
