/*
 * Mutable holder of four anti-fraud values. Each setter stores the reference it receives, so the
 * map and the Address stay shared with the caller, and later changes to them show through here.
 */
package lib.visanet.com.pe.visanetlib.data.model;

import java.util.Map;

/**
 * Anti-fraud data of the session-token request: device fingerprint, client IP, merchant
 * defined data (MDD) and billing address.
 */
public class Antifraud {

    private String deviceFingerprintId;
    private String clientIp;
    /**
     * Both keys and values are strings. The getter returns this same map, not a copy.
     */
    private Map<String, String> merchantDefineData;
    /**
     * Same Address type used by OrderTransaction.
     */
    private Address billingAddress;

    public String getDeviceFingerprintId() { return deviceFingerprintId; }

    public void setDeviceFingerprintId(String deviceFingerprintId) { this.deviceFingerprintId = deviceFingerprintId; }

    public String getClientIp() { return clientIp; }

    public void setClientIp(String clientIp) { this.clientIp = clientIp; }

    public Map<String, String> getMerchantDefineData() { return merchantDefineData; }

    public void setMerchantDefineData(Map<String, String> merchantDefineData) { this.merchantDefineData = merchantDefineData; }

    public Address getBillingAddress() { return billingAddress; }

    public void setBillingAddress(Address billingAddress) { this.billingAddress = billingAddress; }

}
