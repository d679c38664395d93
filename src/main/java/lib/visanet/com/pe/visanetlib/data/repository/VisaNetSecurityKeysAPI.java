package lib.visanet.com.pe.visanetlib.data.repository;

/**
 * Repository of the security keys of the card validation call; declared by the base presenter,
 * which never assigns it.
 */
public interface VisaNetSecurityKeysAPI extends VisaNetBaseAPI {
}
