/*
 * Sends a card authorization through NiubizAPI and reports the outcome to a
 * NiubizObjectResponseHandler. The constructor builds one Retrofit client per instance, and
 * authorization reuses it, reading the access token and merchant id at call time, enqueuing the
 * request and returning at once. Each call makes one handler callback: onSuccess with the parsed
 * body for a 2xx status, onError with the HTTP status and error text otherwise, or onError with
 * code 0 when no response arrived.
 */
package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.request.AuthorizationRequest;
import lib.visanet.com.pe.visanetlib.data.model.response.AuthorizationResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetAuthorizationAPI;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetParameters;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetStorage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NiubizAuthorizationRestImpl implements VisaNetAuthorizationAPI {

    private static final String TAG = "VisaNetAuthorizationRes";

    private Retrofit mRetrofit;

    private NiubizAPI mNiubizAPI;

    public NiubizAuthorizationRestImpl(Context context) {
        // Uses the stored endpoint unless it equals the empty string, and otherwise falls back to
        // a fixed default host. getEndpoint must not return null, because .equals is called on its
        // result.
        String baseURL = !VisaNetParameters.getEndpoint(context).equals("") ? VisaNetParameters.getEndpoint(context) : "https://apitestenv.vnforapps.com/";
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseURL);
        builder.addConverterFactory(GsonConverterFactory.create());
        // The OkHttp client comes from the shared VisaNetHttpConfiguration instance, so any
        // client-level settings live there.
        builder.client(VisaNetHttpConfiguration.getInstance(context).buildCustomHttpClient());
        // onResponse and onFailure below run on the executor held in MAIN_THREAD, not on OkHttp's
        // network thread.
        builder.callbackExecutor(VisaNetHttpConfiguration.MAIN_THREAD);
        mRetrofit = builder.build();
        mNiubizAPI = mRetrofit.create(NiubizAPI.class);

    }

    @Override
    public void authorization(Context context, AuthorizationRequest authorizationRequest, final NiubizObjectResponseHandler handler) {
        // Credentials are read on each call, so a token stored after construction is still picked
        // up.
        Call<AuthorizationResponse> call = mNiubizAPI.callAuthorization(
                VisaNetStorage.getToken(context),
                VisaNetParameters.getMerchantId(context),
                authorizationRequest
        );

        // The request runs asynchronously, and this method returns before any handler method is
        // called.
        call.enqueue(new Callback<AuthorizationResponse>() {

            @Override
            public void onResponse(Call<AuthorizationResponse> call, Response<AuthorizationResponse> response) {
                // A 2xx whose body cannot be parsed never reaches here, because Retrofit routes
                // converter errors to onFailure. A 204 or other empty 2xx reply reaches onSuccess
                // with a null body.
                boolean isSuccess = response.isSuccessful();
                okhttp3.Response rawResponse = response.raw();
                if (isSuccess) {
                    handler.onSuccess(response.body());
                } else {
                    try {
                        // Passes on the raw server text, not a parsed model. For example, a 401
                        // yields code 401 plus whatever text the server sent.
                        VisaNetError visaNetError = new VisaNetError(rawResponse.code(), response.errorBody().string());
                        handler.onError(visaNetError);
                    }catch (IOException ie){
                        VisaNetError visaNetError = new VisaNetError(rawResponse.code(), ie.getMessage());
                        handler.onError(visaNetError);
                    }
                }
            }

            @Override
            public void onFailure(Call<AuthorizationResponse> call, Throwable t) {
                t.printStackTrace();
                // Code 0 marks an outcome with no HTTP status, such as no network, a timeout,
                // cancellation or an unparsable success body.
                VisaNetError visaNetError = new VisaNetError(0, t.getMessage());
                handler.onError(visaNetError);
            }
        });
    }

    @Override
    public void cancel() {
    }
}
