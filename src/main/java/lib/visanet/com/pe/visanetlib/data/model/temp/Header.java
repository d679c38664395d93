package lib.visanet.com.pe.visanetlib.data.model.temp;

/**
 * Header data of an ecore transaction
 */
public class Header {
    /**
     * Variable which define the ecore transaction date
     */
    private long ecoreTransactionDate;
    /**
     * Variable which define the ecore transaction UUID
     */
    private String ecoreTransactionUUID;
    /**
     * Variable which define the milliseconds of the transaction
     */
    private int millis;
    /**
     * Method to obtain the ecore transaction date instance object
     * @return Ecore transaction date value
     */
    public long getEcoreTransactionDate() {
        // A long value that defaults to 0 when unset; its unit is not fixed by this class.
        return ecoreTransactionDate;
    }
    /**
     * Method to obtain the ecore transaction UUID instance object
     * @return Ecore transaction UUID value
     */
    public String getEcoreTransactionUUID() {
        return ecoreTransactionUUID;
    }
    /**
     * Method to obtain the millis instance object
     * @return Millis value
     */
    public int getMillis() {
        // Kept separate from the transaction date and never combined with it here.
        return millis;
    }
    /**
     * Method to set the ecore transaction date
     * @param ecoreTransactionDate Ecore transaction date value
     */
    public void setEcoreTransactionDate(long ecoreTransactionDate) {
        this.ecoreTransactionDate = ecoreTransactionDate;
    }
    /**
     * Method to set the ecoreTransaction UUID
     * @param ecoreTransactionUUID Ecore transaction UUID value
     */
    public void setEcoreTransactionUUID(String ecoreTransactionUUID) {
        this.ecoreTransactionUUID = ecoreTransactionUUID;
    }
    /**
     * Method to set the milliseconds value
     * @param millis Milliseconds value
     */
    public void setMillis(int millis) {
        this.millis = millis;
    }
    /**
     * Numeric fields print inside quotes, like the strings, so a 0 is shown as '0'.
     */
    @Override
    public String toString() {
        return "Header{" +
                "ecoreTransactionDate = '" + ecoreTransactionDate + '\'' +
                ",millis = '" + millis + '\'' +
                ",ecoreTransactionUUID = '" + ecoreTransactionUUID + '\'' +
                "}";
    }
}
