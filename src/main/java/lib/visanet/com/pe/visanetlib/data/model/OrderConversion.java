package lib.visanet.com.pe.visanetlib.data.model;

/**
 * Order part of the currency-conversion (DCC) request: amount and currency of the purchase.
 */
public class OrderConversion {

    private String currency;
    /**
     * A double, so a decimal amount such as 0.1 is held only approximately.
     */
    private double amount;

    public String getCurrency() { return currency; }

    public void setCurrency(String currency) { this.currency = currency; }

    public double getAmount() { return amount; }

    public void setAmount(double amount) { this.amount = amount; }

}
