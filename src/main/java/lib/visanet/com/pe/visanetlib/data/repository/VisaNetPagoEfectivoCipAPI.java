package lib.visanet.com.pe.visanetlib.data.repository;

import android.content.Context;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.model.request.PagoEfectivoRequest;

/**
 * Interface for create an general pagoEfectivo cip in the sdk
 */
public interface VisaNetPagoEfectivoCipAPI extends VisaNetBaseAPI{
    /**
     * General method for create an general pagoEfectivo cip from the sdk
     * @param context Define the context which needs start the view
     * @param object Object's information to fill the API request
     * @param handler Encapsulation object which contains the response information of the API call.
     */
    void createPagoEfectivo(Context context, PagoEfectivoRequest object, NiubizObjectResponseHandler handler);
}
