package lib.visanet.com.pe.visanetlib.data.repository;

import android.content.Context;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;

/**
 * Interface for create an general query bin in the sdk
 */
public interface VisaNetQueryBinAPI extends VisaNetBaseAPI {
    /**
     * General method for create an general query bin from the sdk
     * @param context Define the context which needs start the view
     * @param bin Object's representation of the bin entry
     * @param handler Encapsulation object which contains the response information of the API call.
     */
    void queryBin(Context context,String bin, NiubizObjectResponseHandler handler);
}
