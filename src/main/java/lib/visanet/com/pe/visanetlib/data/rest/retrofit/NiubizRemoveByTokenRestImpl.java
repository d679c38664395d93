/*
 * Sends a RemoveByTokenRequest to the payment REST service and reports the reply to a
 * NiubizObjectResponseHandler. The constructor prepares a Retrofit client. removeByToken enqueues
 * the call with the stored access token, the merchant id and the request body, and the reply body
 * is typed as String. The callback calls the handler once, with that String on success or with a
 * VisaNetError on failure.
 */
package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.request.RemoveByTokenRequest;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetRemoveByTokenAPI;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetParameters;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetStorage;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Callback;

import retrofit2.converter.gson.GsonConverterFactory;

public class NiubizRemoveByTokenRestImpl implements VisaNetRemoveByTokenAPI {

    private static final String TAG = "NiubizRemoveByTokenRest";

    private NiubizAPI mNiubizAPI;

    private Retrofit mRetrofit;

    public NiubizRemoveByTokenRestImpl(Context ctx) {
        // An empty stored endpoint means the fixed default base URL is used instead.
        String baseUrl = !VisaNetParameters.getEndpoint(ctx).equals("") ?
                VisaNetParameters.getEndpoint(ctx) : "https://apitestenv.vnforapps.com/";

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(VisaNetHttpConfiguration.getInstance(ctx).buildCustomHttpClient());
        builder.callbackExecutor(VisaNetHttpConfiguration.MAIN_THREAD);
        mRetrofit = builder.build();
        mNiubizAPI = mRetrofit.create(NiubizAPI.class);
    }

    @Override
    public void removeByToken(final Context ctx, RemoveByTokenRequest request, final NiubizObjectResponseHandler handler) {

        // The access token and merchant id are looked up on every call rather than held in fields,
        // so stored values are read fresh each time.
        mNiubizAPI.callRemoveByToken(VisaNetStorage.getToken(ctx), VisaNetParameters.getMerchantId(ctx), request).enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                // Transport or conversion failures carry status 0, since no HTTP code exists for
                // them.
                VisaNetError error = new VisaNetError(0, t.getMessage());
                handler.onError(error);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // On 2xx, the String body goes to onSuccess; it is null for 204 or 205 replies.
                boolean success = response.isSuccessful();
                okhttp3.Response rawResponse = response.raw();

                if (success) {
                    handler.onSuccess(response.body());
                } else {
                    try {
                        // A non-2xx reply becomes VisaNetError(status, error body text). For
                        // example, a 403 reply with body B gives VisaNetError(403, B).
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
