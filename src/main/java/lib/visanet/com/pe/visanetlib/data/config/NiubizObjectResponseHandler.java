/*
 * Receives a call's outcome: onSuccess with a typed result, or onError.
 */
package lib.visanet.com.pe.visanetlib.data.config;

public interface NiubizObjectResponseHandler<T> {
    void onSuccess(T response);
    void onError(VisaNetError error);
}
