/*
 * Creates a transaction through NiubizAPI, authenticated only by the session token held in
 * VisaNetStorage. The request carries no merchant id and no access token, so a session token has
 * to be stored before createTransaction sends a useful credential. The caller builds the
 * TransactionRequest, and this class sends it asynchronously and maps the outcome to the handler:
 * onSuccess with the parsed TransactionResponse on a 2xx, onError with the status and error body
 * text otherwise, or onError with code 0 when no response arrived.
 */
package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.request.TransactionRequest;
import lib.visanet.com.pe.visanetlib.data.model.response.TransactionResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetCreateTransactionAPI;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetParameters;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetStorage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NiubizCreateTransactionRestImpl implements VisaNetCreateTransactionAPI {

    private static final String TAG = "VisaNetCreateTransactio";

    private Retrofit mRetrofit;

    private NiubizAPI mNiubizAPI;

    public NiubizCreateTransactionRestImpl(Context context) {
        // The stored endpoint wins unless it is the empty string, in which case the fixed default
        // host is used.
        String baseURL = !VisaNetParameters.getEndpoint(context).equals("") ? VisaNetParameters.getEndpoint(context) : "https://apitestenv.vnforapps.com/";
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseURL);
        builder.addConverterFactory(GsonConverterFactory.create());
        // The HTTP client is supplied by the shared VisaNetHttpConfiguration rather than built
        // here.
        builder.client(VisaNetHttpConfiguration.getInstance(context).buildCustomHttpClient());
        // Handler callbacks run on the MAIN_THREAD executor rather than OkHttp's thread.
        builder.callbackExecutor(VisaNetHttpConfiguration.MAIN_THREAD);
        mRetrofit = builder.build();
        mNiubizAPI = mRetrofit.create(NiubizAPI.class);
    }

    @Override
    public void createTransaction(Context context, TransactionRequest transactionRequest, final NiubizObjectResponseHandler handler) {
        // The session key is read at call time, and the request object is serialized by Gson
        // exactly as the caller built it.
        Call<TransactionResponse> call = mNiubizAPI.callCreateTransaction(
                VisaNetStorage.getSessionToken(context),
                transactionRequest
        );

        call.enqueue(new Callback<TransactionResponse>() {

            @Override
            public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {
                boolean isSuccess = response.isSuccessful();
                okhttp3.Response rawResponse = response.raw();
                if (isSuccess) {
                    // An empty 2xx reply reaches onSuccess with a null body.
                    handler.onSuccess(response.body());

                } else {
                    try {
                        // The raw server error text is passed with the HTTP status code and is not
                        // parsed.
                        VisaNetError visaNetError = new VisaNetError(rawResponse.code(), response.errorBody().string());
                        handler.onError(visaNetError);
                    } catch (IOException ie) {
                        // If the error body cannot be read, the status code is kept and the I/O
                        // message replaces the body text.
                        VisaNetError visaNetError = new VisaNetError(rawResponse.code(), ie.getMessage());
                        handler.onError(visaNetError);
                    }
                }
            }

            @Override
            public void onFailure(Call<TransactionResponse> call, Throwable t) {
                t.printStackTrace();
                // Code 0 marks failures with no HTTP status, including a success body Gson could
                // not parse.
                VisaNetError visaNetError = new VisaNetError(0, t.getMessage());
                handler.onError(visaNetError);
            }
        });
    }

    @Override
    public void cancel() {
    }

}
