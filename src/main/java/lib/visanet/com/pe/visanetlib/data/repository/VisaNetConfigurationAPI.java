package lib.visanet.com.pe.visanetlib.data.repository;

import android.content.Context;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;

/**
 * Interface for create an general configuration merchant in the sdk
 */
public interface VisaNetConfigurationAPI extends VisaNetBaseAPI {
    /**
     * General method for create an general configuration merchant from the sdk
     * @param context Define the context which needs start the view
     * @param handler Encapsulation object which contains the response information of the API call.
     */
    void configurationMerchant(Context context, NiubizObjectResponseHandler handler);
}
