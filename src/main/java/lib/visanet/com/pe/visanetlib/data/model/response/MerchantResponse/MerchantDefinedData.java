/*
 * Holds five read-only string fields whose names end in 1, 2, 3, 10 and 11, with no fields for the
 * numbers between; each reads null until populated from outside.
 */
package lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse;

public class MerchantDefinedData {

    private String mDD1;

    private String mDD2;

    private String mDD3;

    private String mDD10;

    private String mDD11;

    public String getMDD1() {
        return mDD1;
    }

    public String getMDD2() {
        return mDD2;
    }

    public String getMDD3() {
        return mDD3;
    }

    public String getMDD10() {
        return mDD10;
    }

    public String getMDD11() {
        return mDD11;
    }
}
