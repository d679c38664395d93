/*
 * Holds one int per card brand behind getters only; with no setters or initializers each value
 * stays 0 until filled from outside, which looks the same as a real zero.
 */
package lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse;

public class BRANDBINMAP {

    private int unionpay;

    private int visa;

    private int mastercard;

    private int dinersclub;

    private int amex;


    public int getAmex() {
        return amex;
    }

    public int getDinersclub() {
        return dinersclub;
    }

    public int getMastercard() {
        return mastercard;
    }

    public int getUnionpay() {
        return unionpay;
    }

    public int getVisa() {
        return visa;
    }
}
