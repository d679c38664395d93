package lib.visanet.com.pe.visanetlib.data.model.temp;

/**
 * Card data with the bin number and the last four digits
 */
public class Card {
    /**
     * Variable which define the bin number from response
     */
    private String binNumber;
    /**
     * Variable which define the last four digits for card number
     */
    private String last4Digits;
    /**
     * Method obtain the bin number instance from card object
     * @return Bin number from card object
     */
    public String getBinNumber() {
        // Holds whatever was set, with no check on length or digits; null until the setter is
        // called.
        return binNumber;
    }
    /**
     * Method to obtain the last four digits in card response
     * @return Last four digits intance object
     */
    public String getLast4Digits() {
        return last4Digits;
    }
    /**
     * Method to set the bin number instance in card object
     * @param binNumber Bin number instance object
     */
    public void setBinNumber(String binNumber) {
        this.binNumber = binNumber;
    }
    /**
     * Method to set the last 4 digits of the card number
     * @param last4Digits Last four digits instance object
     */
    public void setLast4Digits(String last4Digits) {
        this.last4Digits = last4Digits;
    }
    /**
     * Only the bin and last four digits are printed, so the output never holds a full card number.
     */
    @Override
    public String toString() {
        return "Card{" +
                "binNumber = '" + binNumber + '\'' +
                ",last4Digits = '" + last4Digits + '\'' +
                "}";
    }
}
