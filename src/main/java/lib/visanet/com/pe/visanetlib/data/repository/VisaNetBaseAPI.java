package lib.visanet.com.pe.visanetlib.data.repository;

/**
 * Common contract of the gateway repositories: a call in flight can be cancelled.
 */
public interface VisaNetBaseAPI {
    /**
     * Each repository decides what cancelling a call in flight means.
     */
    void cancel();
}
