package lib.visanet.com.pe.visanetlib.data.repository;

import android.content.Context;

import lib.visanet.com.pe.visanetlib.data.config.VisaNetStringResponseHandler;

/**
 * Interface for create an general security call in the sdk
 */
public interface VisaNetSecurityAPI extends VisaNetBaseAPI{
    /**
     * General method for create an general security from the sdk
     * @param context Define the context which needs start the view
     * @param handler Encapsulation object which contains the response information of the API call.
     */
    void security(Context context, VisaNetStringResponseHandler handler);
}
