package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.response.RetrieveListResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetRetrieveTokenListAPI;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetParameters;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetStorage;

import vj.b0_2;
import vj.b_2;
import vj.c0_2;
import vj.d_2;

import wj.a_2;

/**
 * Fetches the saved cards for the configured merchant and user token.
 */
public class NiubizRetrieveTokenListImpl implements VisaNetRetrieveTokenListAPI {

    private static final String TAG = "NiubizRetrieveTokenList";

    private NiubizAPI mNiubizAPI;

    private c0_2 mRetrofit;

    public NiubizRetrieveTokenListImpl(Context ctx) {

        // An empty stored endpoint falls back to the test environment URL.
        String baseUrl = !VisaNetParameters.getEndpoint(ctx).equals("") ?
                VisaNetParameters.getEndpoint(ctx) : "https://apitestenv.vnforapps.com/";

        c0_2.b_2 builder = new c0_2.b_2();
        builder.b(baseUrl);
        builder.a(a_2.c());
        // The shared HTTP client is used, so timeouts and interceptors come from
        // VisaNetHttpConfiguration.
        builder.d(VisaNetHttpConfiguration.getInstance(ctx).buildCustomHttpClient());
        mRetrofit = builder.c();
        mNiubizAPI = mRetrofit.b(NiubizAPI.class);
    }

    @Override
    public void retrieveTokenList(final Context ctx, final NiubizObjectResponseHandler handler) {

        // The stored token, merchant id and user token are all read when the call is made, so all
        // three must be set before this method is called.
        mNiubizAPI.callRetrieveTokenList(VisaNetStorage.getToken(ctx), VisaNetParameters.getMerchantId(ctx), VisaNetParameters.getUserToken(ctx)).l(new d_2<RetrieveListResponse>() {

            @Override
            public void onFailure(b_2<RetrieveListResponse> call, Throwable t) {
                t.printStackTrace();
                // Code 0 marks a transport failure with no HTTP status.
                VisaNetError error = new VisaNetError(0, t.getMessage());
                handler.onError(error);
            }

            @Override
            public void onResponse(b_2<RetrieveListResponse> call, b0_2<RetrieveListResponse> response) {

                boolean success = response.a();
                fg.b0_2 rawResponse = response.a;

                if (success) {
                    handler.onSuccess(response.b);
                } else {
                    try {
                        // A non-success status passes the raw error body text to the handler
                        // unparsed.
                        VisaNetError error = new VisaNetError(rawResponse.I, response.c.l()
                        );
                        handler.onError(error);
                    } catch (IOException e) {
                        VisaNetError error = new VisaNetError(rawResponse.I, e.getMessage()
                        );
                        handler.onError(error);
                    }
                }
            }
        });
    }

    @Override
    public void cancel() {

    }
}
