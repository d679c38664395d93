/*
 * Holds the English and Spanish message strings attached to an MccRestriction; setters let either
 * be replaced after creation, and both read null until set.
 */
package lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse;

public class AdditionalParamsMcc {

    private String messageEnglish;

    private String messageSpanish;

    public String getMessageEnglish() {
        return messageEnglish;
    }

    public String getMessageSpanish() {
        return messageSpanish;
    }

    public void setMessageEnglish(String messageEnglish) {
        this.messageEnglish = messageEnglish;
    }

    public void setMessageSpanish(String messageSpanish) {
        this.messageSpanish = messageSpanish;
    }
}
