package lib.visanet.com.pe.visanetlib.data.repository;

import android.content.Context;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;

/**
 * Interface for create an general retrieve token list in the sdk
 */
public interface VisaNetRetrieveTokenListAPI extends VisaNetBaseAPI{
    /**
     * General method for create an general retrieve token list from the sdk
     * @param context Define the context which needs start the view
     * @param handler Encapsulation object which contains the response information of the API call.
     */
    void retrieveTokenList(Context context, NiubizObjectResponseHandler handler);
}
