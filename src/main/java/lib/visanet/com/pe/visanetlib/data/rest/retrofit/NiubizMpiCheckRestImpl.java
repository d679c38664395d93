package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.request.CheckRequest;
import lib.visanet.com.pe.visanetlib.data.model.response.CheckResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetMpiCheckAPI;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetParameters;

import vj.b0_2;
import vj.b_2;
import vj.c0_2;
import vj.d_2;

import wj.a_2;

/**
 * Sends the MPI check request and maps every outcome to exactly one handler callback, onSuccess or
 * onError.
 */
public class NiubizMpiCheckRestImpl implements VisaNetMpiCheckAPI {

    private static final String TAG = "VisaNetMpiInitRestImpl";

    private NiubizAPI mNiubizAPI;

    private c0_2 mRetrofit;


    public NiubizMpiCheckRestImpl(Context ctx) {

        // An empty stored endpoint falls back to the test environment URL, so a missing
        // configuration silently targets test rather than failing.
        String baseUrl = !VisaNetParameters.getEndpoint(ctx).equals("") ?
                VisaNetParameters.getEndpoint(ctx) : "https://apitestenv.vnforapps.com/";

        c0_2.b_2 builder = new c0_2.b_2();
        builder.b(baseUrl);
        builder.a(a_2.c());
        // The shared HTTP client from VisaNetHttpConfiguration is used, so timeouts and
        // interceptors are set there and not per call.
        builder.d(VisaNetHttpConfiguration.getInstance(ctx).buildCustomHttpClient());
        mRetrofit = builder.c();
        mNiubizAPI = mRetrofit.b(NiubizAPI.class);

    }

    @Override
    public void mpiCheck(final Context ctx, CheckRequest checkRequest, final NiubizObjectResponseHandler handler) {

        // The call is enqueued asynchronously and the method returns before any handler callback
        // runs.
        mNiubizAPI.callMpiCheck(checkRequest).l(new d_2<CheckResponse>() {
            @Override
            public void onFailure(b_2<CheckResponse> call, Throwable t) {
                t.printStackTrace();
                // Transport failures have no HTTP status, so code 0 marks them apart from server
                // errors.
                VisaNetError error = new VisaNetError(0, t.getMessage());
                handler.onError(error);
            }

            @Override
            public void onResponse(b_2<CheckResponse> call, b0_2<CheckResponse> response) {

                boolean success = response.a();
                fg.b0_2 rawResponse = response.a;

                if (success) {
                    handler.onSuccess(response.b);
                } else {
                    try {
                        // The error body is read as text, and since a body can be read only once,
                        // this is the single read.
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
