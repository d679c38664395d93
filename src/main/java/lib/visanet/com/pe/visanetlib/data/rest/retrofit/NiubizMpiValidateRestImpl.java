/*
 * Posts an MPI validation request to the payment REST service and hands the result to a
 * NiubizObjectResponseHandler. Construction reads the stored endpoint and wires a Retrofit client
 * that maps JSON through Gson. mpiValidate enqueues one asynchronous call. Its callback ends in a
 * single onSuccess with the ValidateResponse, or a single onError carrying a VisaNetError. Only
 * the request body is sent; no token or merchant id is attached.
 */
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

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Callback;

import retrofit2.converter.gson.GsonConverterFactory;

public class NiubizMpiValidateRestImpl implements VisaNetMpiValidateAPI {

    private static final String TAG = "VisaNetMpiInitRestImpl";

    private NiubizAPI mNiubizAPI;

    private Retrofit mRetrofit;


    public NiubizMpiValidateRestImpl(Context ctx) {

        // A blank stored endpoint selects the fixed default base URL; a non-empty one is used
        // unchanged.
        String baseUrl = !VisaNetParameters.getEndpoint(ctx).equals("") ?
                VisaNetParameters.getEndpoint(ctx) : "https://apitestenv.vnforapps.com/";

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        // The OkHttp client is built by the shared VisaNetHttpConfiguration instance for this
        // context, so whatever that client configures applies to these calls.
        builder.client(VisaNetHttpConfiguration.getInstance(ctx).buildCustomHttpClient());
        builder.callbackExecutor(VisaNetHttpConfiguration.MAIN_THREAD);
        mRetrofit = builder.build();
        mNiubizAPI = mRetrofit.create(NiubizAPI.class);

    }

    @Override
    public void mpiValidate(final Context ctx, ValidateRequest validateRequest, final NiubizObjectResponseHandler handler) {

        mNiubizAPI.callMpiValidate(validateRequest).enqueue(new Callback<ValidateResponse>() {
            @Override
            public void onFailure(Call<ValidateResponse> call, Throwable t) {
                t.printStackTrace();
                VisaNetError error = new VisaNetError(0, t.getMessage());
                handler.onError(error);
            }

            @Override
            public void onResponse(Call<ValidateResponse> call, Response<ValidateResponse> response) {

                // isSuccessful covers statuses 200 to 299. A 204 or 205 reply still reaches
                // onSuccess, with a null body.
                boolean success = response.isSuccessful();
                okhttp3.Response rawResponse = response.raw();

                if (success) {
                    handler.onSuccess(response.body());
                } else {
                    try {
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
