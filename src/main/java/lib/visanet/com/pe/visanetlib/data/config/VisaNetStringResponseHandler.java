package lib.visanet.com.pe.visanetlib.data.config;

/**
 * Callback for a plain text response, such as the access token.
 */
public interface VisaNetStringResponseHandler {
    void onSuccess(String response);
    /**
     * A code of 0 means no HTTP reply arrived.
     */
    void onError(VisaNetError error);
}
