package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import android.content.Context;

import lib.visanet.com.pe.visanetlib.data.config.VisaNetStringResponseHandler;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetSecurityAPI;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetParameters;

/**
 * Returns the configured security token without any network call.
 */
public class NiubizSecurityRestImpl implements VisaNetSecurityAPI {


    @Override
    public void security(Context ctx, VisaNetStringResponseHandler handler) {

        // With an empty token no callback fires at all, so callers waiting on the handler get
        // neither success nor error.
        if (!VisaNetParameters.getSecurityToken(ctx).equals("")) {

            handler.onSuccess(VisaNetParameters.getSecurityToken(ctx));

        }
    }

    @Override
    public void cancel() {

    }
}
