package lib.visanet.com.pe.visanetlib.data.repository;

import android.content.Context;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.model.request.AuthorizationRequest;

/**
 * Interface for create an general authorization in the sdk
 */
public interface VisaNetAuthorizationAPI extends VisaNetBaseAPI {
    /**
     * General method for create an general authorization from the sdk
     * @param context Define the context which needs start the view
     * @param object Object's information to fill the API request
     * @param handler Encapsulation object which contains the response information of the API call.
     */
    void authorization (Context context, AuthorizationRequest object, NiubizObjectResponseHandler handler);
}
