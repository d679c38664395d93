/*
 * Requests a session token through NiubizAPI, choosing the request form from stored parameters.
 * createSessionToken checks the recurrence flag. Without recurrence it calls evaluate, and with
 * recurrence evaluateRecurrence picks the max-amount or without-max-amount body from the sign of
 * the stored recurrence maximum. Both bodies are built from the caller's untyped completeModel by
 * VisaNetUtil and posted to the same session endpoint, with the access token and merchant id read
 * at call time. Each path reports once to the handler: onSuccess with the SessionTokenResponse,
 * onError with status and error text, or onError with code 0 when no response arrived.
 */
package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.response.SessionTokenResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetCreateSessionTokenAPI;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetParameters;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetStorage;
import lib.visanet.com.pe.visanetlib.util.VisaNetUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NiubizCreateSessionTokenRestImpl implements VisaNetCreateSessionTokenAPI {

    private static final String TAG = "VisaNetCreateSessionTok";

    private Retrofit mRetrofit;

    private NiubizAPI mNiubizAPI;

    public NiubizCreateSessionTokenRestImpl(Context context) {

        // The stored endpoint is used unless it equals the empty string, in which case the fixed
        // default host is used.
        String baseURL = !VisaNetParameters.getEndpoint(context).equals("") ? VisaNetParameters.getEndpoint(context) : "https://apitestenv.vnforapps.com/";
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseURL);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(VisaNetHttpConfiguration.getInstance(context).buildCustomHttpClient());
        builder.callbackExecutor(VisaNetHttpConfiguration.MAIN_THREAD);
        mRetrofit = builder.build();
        mNiubizAPI = mRetrofit.create(NiubizAPI.class);

    }


    /**
     * Non-recurrence path. It sends the SessionTokenRequest form, the same form the recurrence
     * path uses when a maximum of zero or more is stored.
     */
    private void evaluate(Context context, final NiubizObjectResponseHandler handler, Object completeModel) {

        // completeModel is a plain Object. VisaNetUtil converts it into the request body, so the
        // model types it accepts are decided there.
        Call<SessionTokenResponse> call = mNiubizAPI.callCreateSessionToken(
                VisaNetStorage.getToken(context),
                VisaNetParameters.getMerchantId(context),
                VisaNetUtil.instanceOfSessionTokenRequest(completeModel)
        );

        call.enqueue(new Callback<SessionTokenResponse>() {

            @Override
            public void onResponse(Call<SessionTokenResponse> call, Response<SessionTokenResponse> response) {
                boolean isSuccess = response.isSuccessful();
                okhttp3.Response rawResponse = response.raw();
                if (isSuccess) {
                    handler.onSuccess(response.body());
                } else {
                    try {
                        // A non-2xx status is reported with its code and the raw error body text.
                        VisaNetError visaNetError = new VisaNetError(rawResponse.code(), response.errorBody().string());
                        handler.onError(visaNetError);
                    }catch (IOException ie){
                        // The error body could not be read, so the I/O message stands in for the
                        // body text while the status code is kept.
                        VisaNetError visaNetError = new VisaNetError(rawResponse.code(), ie.getMessage());
                        handler.onError(visaNetError);
                    }
                }
            }

            @Override
            public void onFailure(Call<SessionTokenResponse> call, Throwable t) {
                t.printStackTrace();
                // Code 0 marks a failure with no HTTP status at all.
                VisaNetError visaNetError = new VisaNetError(0, t.getMessage());
                handler.onError(visaNetError);
            }
        });
    }

    private void evaluateRecurrence(Context context, final NiubizObjectResponseHandler handler, final Object completeModel) {
        // Zero counts as a set maximum. A stored 0 or 150 takes this branch, while -1 takes the
        // without-max-amount branch.
        if (VisaNetParameters.getRecurrenceMaxAmount(context) >= 0) {
            Call<SessionTokenResponse> call = mNiubizAPI.callCreateSessionToken(
                    VisaNetStorage.getToken(context),
                    VisaNetParameters.getMerchantId(context),
                    VisaNetUtil.instanceOfSessionTokenRequest(completeModel)
            );

            call.enqueue(new Callback<SessionTokenResponse>() {

                @Override
                public void onResponse(Call<SessionTokenResponse> call, Response<SessionTokenResponse> response) {
                    // Status mapping is handed to evaluateRecurrenceA, while transport failures
                    // are still reported directly in onFailure with code 0.
                    evaluateRecurrenceA(handler, response);
                }

                @Override
                public void onFailure(Call<SessionTokenResponse> call, Throwable t) {
                    t.printStackTrace();
                    VisaNetError visaNetError = new VisaNetError(0, t.getMessage());
                    handler.onError(visaNetError);
                }
            });
        } else {
            // Negative maximum: the body is built as the WithoutMaxAmount request type, but the
            // URL, token and merchant id match the other branch.
            Call<SessionTokenResponse> call = mNiubizAPI.callCreateSessionTokenWithoutMaxAmount(
                    VisaNetStorage.getToken(context),
                    VisaNetParameters.getMerchantId(context),
                    VisaNetUtil.instanceOfSessionTokenWithoutMaxAmountRequest(completeModel)
            );

            call.enqueue(new Callback<SessionTokenResponse>() {

                @Override
                public void onResponse(Call<SessionTokenResponse> call, Response<SessionTokenResponse> response) {
                    evaluateRecurrenceB(handler, response);
                }

                @Override
                public void onFailure(Call<SessionTokenResponse> call, Throwable t) {
                    t.printStackTrace();
                    VisaNetError visaNetError = new VisaNetError(0, t.getMessage());
                    handler.onError(visaNetError);
                }
            });
        }
    }

    /**
     * Maps a completed response to the handler. A 2xx passes the body, which is null for an empty
     * reply. Any other status passes the code with the error body text, or with the I/O message if
     * that text cannot be read.
     */
    private void evaluateRecurrenceA(final NiubizObjectResponseHandler handler, Response<SessionTokenResponse> response) {
        boolean isSuccess = response.isSuccessful();
        okhttp3.Response rawResponse = response.raw();
        if (isSuccess) {
            handler.onSuccess(response.body());
        } else {
            try {
                VisaNetError visaNetError = new VisaNetError(rawResponse.code(), response.errorBody().string());
                handler.onError(visaNetError);
            }catch (IOException ie){
                VisaNetError visaNetError = new VisaNetError(rawResponse.code(), ie.getMessage());
                handler.onError(visaNetError);
            }
        }
    }

    /**
     * Handles the without-max-amount branch with the same mapping as evaluateRecurrenceA.
     */
    private void evaluateRecurrenceB(final NiubizObjectResponseHandler handler, Response<SessionTokenResponse> response) {
        boolean isSuccess = response.isSuccessful();
        okhttp3.Response rawResponse = response.raw();
        if (isSuccess) {
            handler.onSuccess(response.body());
        } else {
            try {
                VisaNetError visaNetError = new VisaNetError(rawResponse.code(), response.errorBody().string());
                handler.onError(visaNetError);
            }catch (IOException ie){
                VisaNetError visaNetError = new VisaNetError(rawResponse.code(), ie.getMessage());
                handler.onError(visaNetError);
            }
        }
    }

    /**
     * The recurrence flag is read on every call, so changing stored parameters between calls
     * switches the request form without creating a new instance.
     */
    @Override
    public void createSessionToken(Context context, Object completeModel, final NiubizObjectResponseHandler handler) {
        if (VisaNetParameters.getRecurrence(context)) {
            evaluateRecurrence(context, handler, completeModel);
        } else {
            evaluate(context, handler, completeModel);
        }
    }

    @Override
    public void cancel() {
    }

}
