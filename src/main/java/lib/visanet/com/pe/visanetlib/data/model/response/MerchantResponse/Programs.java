/*
 * Wraps a single Bbva value exposed through getBbva, with no setter.
 */
package lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse;

public class Programs {
    private Bbva bbva;

    public Bbva getBbva() {
        return bbva;
    }

}
