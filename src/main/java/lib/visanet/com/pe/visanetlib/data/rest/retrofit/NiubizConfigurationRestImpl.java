/*
 * Fetches the merchant configuration with a GET through NiubizAPI and hands the result to a
 * NiubizObjectResponseHandler. Unlike the token-based calls, it authenticates with the session
 * token from VisaNetStorage, sent as VisaNet-Session-Key, so the request only carries a credential
 * once a session token has been stored. The constructor builds its own Retrofit client. Responses
 * map the same way as in the other classes: onSuccess with the parsed MerchantResponse, onError
 * with the status and error text, or onError with code 0 when no response arrived.
 */
package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse.MerchantResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.SecurityKeysResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetConfigurationAPI;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetParameters;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetStorage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NiubizConfigurationRestImpl implements VisaNetConfigurationAPI {

    private static final String TAG = "VisaNetConfigurationRes";

    private Retrofit mRetrofit;

    private NiubizAPI mNiubizAPI;

    private SecurityKeysResponse response;

    public NiubizConfigurationRestImpl(Context context) {
        // Falls back to the fixed default host only when the stored endpoint is exactly the empty
        // string.
        String baseURL = !VisaNetParameters.getEndpoint(context).equals("") ? VisaNetParameters.getEndpoint(context) : "https://apitestenv.vnforapps.com/";
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseURL);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(VisaNetHttpConfiguration.getInstance(context).buildCustomHttpClient());
        // Callbacks below are delivered on the MAIN_THREAD executor rather than the network
        // thread.
        builder.callbackExecutor(VisaNetHttpConfiguration.MAIN_THREAD);
        mRetrofit = builder.build();
        mNiubizAPI = mRetrofit.create(NiubizAPI.class);

    }

    @Override
    public void configurationMerchant(Context context, final NiubizObjectResponseHandler handler) {
        // The session token and merchant id are read when configurationMerchant runs, not when the
        // object is built.
        Call<MerchantResponse> call = mNiubizAPI.callConfiguration(
                VisaNetStorage.getSessionToken(context),
                VisaNetParameters.getMerchantId(context)
        );

        call.enqueue(new Callback<MerchantResponse>() {

            @Override
            public void onResponse(Call<MerchantResponse> call, Response<MerchantResponse> response) {
                boolean isSuccess = response.isSuccessful();
                okhttp3.Response rawResponse = response.raw();
                if (isSuccess) {
                    handler.onSuccess(response.body());
                } else {
                    try {
                        // Reports the HTTP status with the raw error body text, without parsing it
                        // into a model.
                        VisaNetError visaNetError = new VisaNetError(rawResponse.code(), response.errorBody().string());
                        handler.onError(visaNetError);
                    }catch (IOException ie){
                        // Reading the error body failed, so the status is kept and the I/O message
                        // replaces the body text.
                        VisaNetError visaNetError = new VisaNetError(rawResponse.code(), ie.getMessage());
                        handler.onError(visaNetError);
                    }
                }
            }

            @Override
            public void onFailure(Call<MerchantResponse> call, Throwable t) {
                t.printStackTrace();
                // Code 0 means no HTTP status exists, for example a network failure or a success
                // body that could not be parsed.
                VisaNetError visaNetError = new VisaNetError(0, t.getMessage());
                handler.onError(visaNetError);
            }
        });
    }

    @Override
    public void cancel() {
    }

}
