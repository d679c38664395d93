package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.request.ValidateRequest;
import lib.visanet.com.pe.visanetlib.data.model.response.ValidateResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetMpiValidateAPI;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetParameters;

import vj.b0_2;
import vj.b_2;
import vj.c0_2;
import vj.d_2;

import wj.a_2;

/**
 * Sends the MPI validate request and maps every outcome to exactly one handler callback.
 */
public class NiubizMpiValidateRestImpl implements VisaNetMpiValidateAPI {

    private static final String TAG = "VisaNetMpiInitRestImpl";

    private NiubizAPI mNiubizAPI;

    private c0_2 mRetrofit;


    public NiubizMpiValidateRestImpl(Context ctx) {

        // An empty stored endpoint falls back to the test environment URL, so a missing
        // configuration targets test.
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
    public void mpiValidate(final Context ctx, ValidateRequest validateRequest, final NiubizObjectResponseHandler handler) {

        // The request is sent without the stored token or merchant id, unlike the token-based
        // calls in this package.
        mNiubizAPI.callMpiValidate(validateRequest).l(new d_2<ValidateResponse>() {
            @Override
            public void onFailure(b_2<ValidateResponse> call, Throwable t) {
                t.printStackTrace();
                // Code 0 marks a transport failure with no HTTP status.
                VisaNetError error = new VisaNetError(0, t.getMessage());
                handler.onError(error);
            }

            @Override
            public void onResponse(b_2<ValidateResponse> call, b0_2<ValidateResponse> response) {

                boolean success = response.a();
                fg.b0_2 rawResponse = response.a;

                if (success) {
                    handler.onSuccess(response.b);
                } else {
                    try {
                        // The error body is read as text once; a second read would not return it
                        // again.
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
