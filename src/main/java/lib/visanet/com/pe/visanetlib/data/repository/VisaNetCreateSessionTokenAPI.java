package lib.visanet.com.pe.visanetlib.data.repository;

import android.content.Context;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;

/**
 * Interface for create an general session token in the sdk
 */
public interface VisaNetCreateSessionTokenAPI extends VisaNetBaseAPI {
    /**
     * General method for create an general session token from the sdk
     * @param context Define the context which needs start the view
     * @param object Object's information to fill the API request
     * @param handler Encapsulation object which contains the response information of the API call.
     */

    void createSessionToken(Context context, Object object, NiubizObjectResponseHandler handler);
}
