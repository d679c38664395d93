/*
 * Bean of six strings for the anti-fraud block. The underscore names are kept as they stand, so
 * the accessors are getBillTo_city and so on. A serializer that uses field names, as Gson does by
 * default, writes the keys with the underscore.
 */
package lib.visanet.com.pe.visanetlib.data.model;

/**
 * CyberSource anti-fraud block of an authorization request: the profiling session id and the
 * bill-to address.
 */
public class CyberSource {

    /**
     * Same field name as in Antifraud, but this type has no IP, no MDD map and no Address object.
     * Its bill-to data is flattened into separate strings.
     */
    private String deviceFingerprintId;
    private String billTo_city;
    private String billTo_street1;
    private String billTo_country;
    private String billTo_state;
    /**
     * A String, so leading zeros in a postal code are kept.
     */
    private String billTo_postalCode;

    public String getDeviceFingerprintId() { return deviceFingerprintId; }

    public void setDeviceFingerprintId(String deviceFingerprintId) { this.deviceFingerprintId = deviceFingerprintId; }

    public String getBillTo_city() { return billTo_city; }

    public void setBillTo_city(String billTo_city) { this.billTo_city = billTo_city; }

    public String getBillTo_street1() { return billTo_street1; }

    public void setBillTo_street1(String billTo_street1) { this.billTo_street1 = billTo_street1; }

    public String getBillTo_country() { return billTo_country; }

    public void setBillTo_country(String billTo_country) { this.billTo_country = billTo_country; }

    public String getBillTo_state() { return billTo_state; }

    public void setBillTo_state(String billTo_state) { this.billTo_state = billTo_state; }

    public String getBillTo_postalCode() { return billTo_postalCode; }

    public void setBillTo_postalCode(String billTo_postalCode) { this.billTo_postalCode = billTo_postalCode; }

}
