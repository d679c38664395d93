/*
 * Bean holding one card's number, expiry and security code, set and read through accessors with no
 * checks.
 */
package lib.visanet.com.pe.visanetlib.data.model;

/**
 * Card sent in clear inside the encrypted payload of a card validation request.
 */
public class Card {

    private String cardNumber;
    /**
     * Month and year are ints, so they are 0 when unset and cannot keep a leading zero: a month
     * given as "07" is held as 7.
     */
    private int expirationMonth;
    private int expirationYear;
    /**
     * A String, unlike the expiry, so any leading zeros survive.
     */
    private String cvv2;

    public String getCardNumber() { return cardNumber; }

    public void setCardNumber(String cardNumber) { this.cardNumber = cardNumber; }

    public int getExpirationMonth() { return expirationMonth; }

    public void setExpirationMonth(int expirationMonth) { this.expirationMonth = expirationMonth; }

    public int getExpirationYear() { return expirationYear; }

    public void setExpirationYear(int expirationYear) { this.expirationYear = expirationYear; }

    public String getCvv2() { return cvv2; }

    public void setCvv2(String cvv2) { this.cvv2 = cvv2; }

}
