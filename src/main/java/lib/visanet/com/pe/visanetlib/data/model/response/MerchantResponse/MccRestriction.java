/*
 * Pairs an MCC and its restriction text with an AdditionalParamsMcc holding messages; that object
 * has setters, so callers can change it in place.
 */
package lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse;

public class MccRestriction {

    private String mcc;

    private String restriction;

    private AdditionalParamsMcc additionalParams;

    public AdditionalParamsMcc getAdditionalParams() {
        return additionalParams;
    }

    public String getMcc() {
        return mcc;
    }

    public String getRestriction() {
        return restriction;
    }
}
