package lib.visanet.com.pe.visanetlib.data.model.response.queryBin;

/**
 * Messages of the query bin response in english and spanish
 */
public class Messages {
    /**
     * Variable which define the message in english response
     */
    private String en;
    /**
     * Variable which define the message in spanish response
     */
    private String es;
    /**
     * Method to obtain the message's instance in english
     * @return English message
     */
    public String getEn() {
        // Returns null when the response carries no English message, so callers should check
        // before display.
        return en;
    }
    /**
     * Method to obtain the message's instance in spanish
     * @return Spanish message
     */
    public String getEs() {
        // Returns null when the response carries no Spanish message; nothing here falls back to
        // the English one.
        return es;
    }
}
