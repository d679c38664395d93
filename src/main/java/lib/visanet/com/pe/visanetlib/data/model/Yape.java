package lib.visanet.com.pe.visanetlib.data.model;

/**
 * Yape wallet data of a create-transaction request: phone number and approval code.
 */
public class Yape {

    private String phoneNumber;
    /**
     * Text, so an approval code with leading zeros keeps them.
     */
    private String otp;

    public String getPhoneNumber() { return phoneNumber; }

    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }

    public String getOtp() { return otp; }

    public void setOtp(String otp) { this.otp = otp; }

}
