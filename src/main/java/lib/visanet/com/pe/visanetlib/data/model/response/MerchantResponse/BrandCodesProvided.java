/*
 * Holds a code string for each of three card brands, read-only; a brand whose code was never
 * supplied reads as null.
 */
package lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse;

public class BrandCodesProvided {

    private String amex;

    private String dinersclub;

    private String mastercard;

    public String getAmex() {
        return amex;
    }

    public String getDinersclub() {
        return dinersclub;
    }

    public String getMastercard() {
        return mastercard;
    }
}
