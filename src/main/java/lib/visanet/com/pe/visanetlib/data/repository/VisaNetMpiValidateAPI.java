package lib.visanet.com.pe.visanetlib.data.repository;

import android.content.Context;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.model.request.ValidateRequest;

/**
 * Interface for create an general validate in the sdk
 */
public interface VisaNetMpiValidateAPI extends VisaNetBaseAPI{
    /**
     * General method for create an general validate from the sdk
     * @param context Define the context which needs start the view
     * @param object Object's information to fill the API request
     * @param handler Encapsulation object which contains the response information of the API call.
     */
    void mpiValidate(Context context, ValidateRequest object, NiubizObjectResponseHandler handler);
}
