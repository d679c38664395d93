/*
 * Sends an MPI check request to the payment REST service and reports the result to a
 * NiubizObjectResponseHandler. The constructor resolves the base URL and builds one Retrofit
 * client. mpiCheck then enqueues the call without blocking. Retrofit later invokes one callback,
 * which calls the handler once with either the parsed CheckResponse or a VisaNetError. Only the
 * request body is sent, with no stored token or merchant id.
 */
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

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Callback;

import retrofit2.converter.gson.GsonConverterFactory;

public class NiubizMpiCheckRestImpl implements VisaNetMpiCheckAPI {

    private static final String TAG = "VisaNetMpiInitRestImpl";

    private NiubizAPI mNiubizAPI;

    private Retrofit mRetrofit;


    public NiubizMpiCheckRestImpl(Context ctx) {

        // An empty stored endpoint falls back to the fixed default base URL. Any other value is
        // used as is, and must end in a slash for Retrofit to accept it.
        String baseUrl = !VisaNetParameters.getEndpoint(ctx).equals("") ?
                VisaNetParameters.getEndpoint(ctx) : "https://apitestenv.vnforapps.com/";

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(VisaNetHttpConfiguration.getInstance(ctx).buildCustomHttpClient());
        // Callbacks run on the MAIN_THREAD executor instead of OkHttp's worker thread, so the
        // handler is reached there.
        builder.callbackExecutor(VisaNetHttpConfiguration.MAIN_THREAD);
        mRetrofit = builder.build();
        mNiubizAPI = mRetrofit.create(NiubizAPI.class);

    }

    @Override
    public void mpiCheck(final Context ctx, CheckRequest checkRequest, final NiubizObjectResponseHandler handler) {

        mNiubizAPI.callMpiCheck(checkRequest).enqueue(new Callback<CheckResponse>() {
            @Override
            public void onFailure(Call<CheckResponse> call, Throwable t) {
                t.printStackTrace();
                // Status 0 marks failures with no HTTP status, such as a lost connection or a body
                // Gson cannot convert.
                VisaNetError error = new VisaNetError(0, t.getMessage());
                handler.onError(error);
            }

            @Override
            public void onResponse(Call<CheckResponse> call, Response<CheckResponse> response) {

                boolean success = response.isSuccessful();
                okhttp3.Response rawResponse = response.raw();

                if (success) {
                    handler.onSuccess(response.body());
                } else {
                    try {
                        // For a non-2xx reply, the raw status and the error body text are passed
                        // on. For example, a 400 reply yields VisaNetError(400, body text).
                        VisaNetError error = new VisaNetError(rawResponse.code(), response.errorBody().string()
                        );
                        handler.onError(error);
                    } catch (IOException e) {
                        VisaNetError error = new VisaNetError(rawResponse.code(), e.getMessage()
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
