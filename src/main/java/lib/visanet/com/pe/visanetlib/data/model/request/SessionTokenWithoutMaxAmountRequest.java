/*
 * Mutable bean with the same channel, amount, user token and anti-fraud fields as
 * SessionTokenRequest, minus recurrenceMaxAmount, so a body built from it has no maximum-amount
 * field.
 */
package lib.visanet.com.pe.visanetlib.data.model.request;

import lib.visanet.com.pe.visanetlib.data.model.Antifraud;

/**
 * Body of the session-token call for a recurrence without maximum amount.
 */
public class SessionTokenWithoutMaxAmountRequest {

    private String channel;
    /**
     * A primitive double: an amount never set reads as 0.0, not null.
     */
    private double amount;
    private String userToken;
    private Antifraud antifraud;

    public String getChannel() { return channel; }

    public void setChannel(String channel) { this.channel = channel; }

    public double getAmount() { return amount; }

    public void setAmount(double amount) { this.amount = amount; }

    public String getUserToken() { return userToken; }

    public void setUserToken(String userToken) { this.userToken = userToken; }

    public Antifraud getAntifraud() { return antifraud; }

    public void setAntifraud(Antifraud antifraud) { this.antifraud = antifraud; }

}
