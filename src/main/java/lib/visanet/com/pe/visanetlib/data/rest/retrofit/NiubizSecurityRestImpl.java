/*
 * Supplies the stored security token synchronously. handler.onSuccess gets the token when it is
 * non-empty; otherwise handler.onError gets a VisaNetError with code 0 and a fixed message. No
 * network request is made.
 */
package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import android.content.Context;

import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetStringResponseHandler;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetSecurityAPI;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetParameters;

public class NiubizSecurityRestImpl implements VisaNetSecurityAPI {


    @Override
    public void security(Context ctx, VisaNetStringResponseHandler handler) {

        if (!VisaNetParameters.getSecurityToken(ctx).equals("")) {

            // The token is fetched again for the result rather than reused from the emptiness
            // test.
            handler.onSuccess(VisaNetParameters.getSecurityToken(ctx));

        } else {
            handler.onError(new VisaNetError(0, "Token de seguridad vacío"));
        }
    }

    @Override
    public void cancel() {

    }
}
