/*
 * Sends a CurrencyConversionRequest for the stored merchant through NiubizAPI and hands the parsed
 * CurrencyConversionResponse, or an error, to the supplied handler. It authenticates with the
 * access token from VisaNetStorage.getToken, the same credential the authorization and
 * session-token classes use. It builds its own Retrofit client in the constructor the same way
 * those classes do. Each call reports once: onSuccess on a 2xx, onError with status and error text
 * otherwise, or onError with code 0 when no response arrived.
 */
package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.request.CurrencyConversionRequest;
import lib.visanet.com.pe.visanetlib.data.model.temp.CurrencyConversionResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetCurrencyConversion;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetParameters;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetStorage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NiubizCurrencyConversionImpl implements VisaNetCurrencyConversion {

    private static final String TAG = "NiubizCurrencyConversio";
    private Retrofit mRetrofit;
    private NiubizAPI mNiubizAPI;

    public NiubizCurrencyConversionImpl(Context context) {
        // Uses the stored endpoint unless it equals the empty string, and otherwise the fixed
        // default host.
        String baseURL = !VisaNetParameters.getEndpoint(context).equals("") ? VisaNetParameters.getEndpoint(context) : "https://apitestenv.vnforapps.com/";
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseURL);
        builder.addConverterFactory(GsonConverterFactory.create());
        // The OkHttp client comes from the shared VisaNetHttpConfiguration instance, not from this
        // class.
        builder.client(VisaNetHttpConfiguration.getInstance(context).buildCustomHttpClient());
        // onResponse and onFailure run on the MAIN_THREAD executor instead of the network thread.
        builder.callbackExecutor(VisaNetHttpConfiguration.MAIN_THREAD);
        mRetrofit = builder.build();
        mNiubizAPI = mRetrofit.create(NiubizAPI.class);
    }

    @Override
    public void conversion(Context context, CurrencyConversionRequest currencyConversionRequest, final NiubizObjectResponseHandler mHandler) {
        // The token and merchant id are read when conversion is called, not when the object is
        // built.
        Call<CurrencyConversionResponse> call = mNiubizAPI.callCurrencyConversion(
                VisaNetStorage.getToken(context),
                VisaNetParameters.getMerchantId(context),
                currencyConversionRequest
        );

        // Enqueued asynchronously, so conversion returns before mHandler hears anything.
        call.enqueue(new Callback<CurrencyConversionResponse>() {
            @Override
            public void onResponse(Call<CurrencyConversionResponse> call, Response<CurrencyConversionResponse> response) {
                boolean isSuccess = response.isSuccessful();
                okhttp3.Response rawResponse = response.raw();
                if (isSuccess) {
                    // An empty 2xx reply reaches the handler as a null body.
                    mHandler.onSuccess(response.body());
                } else {
                    try {
                        // Reports the status code together with the raw error body text, without
                        // parsing it into a model.
                        VisaNetError visaNetError = new VisaNetError(rawResponse.code(), response.errorBody().string());
                        mHandler.onError(visaNetError);
                    } catch (IOException ie) {
                        // The status code is kept even when the error body cannot be read, and the
                        // I/O message replaces the body text.
                        VisaNetError visaNetError = new VisaNetError(rawResponse.code(), ie.getMessage());
                        mHandler.onError(visaNetError);
                    }
                }
            }

            @Override
            public void onFailure(Call<CurrencyConversionResponse> call, Throwable t) {
                t.printStackTrace();
                // Code 0 stands for an outcome with no HTTP status, such as a network error or an
                // unparsable success body.
                VisaNetError visaNetError = new VisaNetError(0, t.getMessage());
                mHandler.onError(visaNetError);
            }
        });
    }

    @Override
    public void cancel() {
    }
}
