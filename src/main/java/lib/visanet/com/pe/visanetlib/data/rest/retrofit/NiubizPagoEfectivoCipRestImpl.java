/*
 * Requests a PagoEfectivo CIP from the payment REST service and returns the response to a
 * NiubizObjectResponseHandler. The constructor builds a Retrofit client against the stored or
 * default base URL. createPagoEfectivo enqueues the call, passing the access token from
 * VisaNetStorage along with the request body. Retrofit then calls back once, and the callback
 * turns either outcome into one handler call: a PagoEfectivoResponse on success, or a VisaNetError
 * otherwise.
 */
package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.request.PagoEfectivoRequest;
import lib.visanet.com.pe.visanetlib.data.model.response.PagoEfectivoResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetPagoEfectivoCipAPI;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetParameters;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetStorage;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Callback;

import retrofit2.converter.gson.GsonConverterFactory;

public class NiubizPagoEfectivoCipRestImpl implements VisaNetPagoEfectivoCipAPI {

    private static final String TAG = "PagoEfectivoCipAPI";

    private NiubizAPI mNiubizAPI;

    private Retrofit mRetrofit;


    public NiubizPagoEfectivoCipRestImpl(Context ctx){

        String baseUrl =  !VisaNetParameters.getEndpoint(ctx).equals("") ?
                VisaNetParameters.getEndpoint(ctx) : "https://apitestenv.vnforapps.com/";

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(VisaNetHttpConfiguration.getInstance(ctx).buildCustomHttpClient());
        // Handler calls are delivered through this executor rather than on the network thread that
        // performed the request.
        builder.callbackExecutor(VisaNetHttpConfiguration.MAIN_THREAD);
        mRetrofit = builder.build();
        mNiubizAPI = mRetrofit.create(NiubizAPI.class);

    }

    @Override
    public void createPagoEfectivo(final Context ctx, PagoEfectivoRequest pagoEfectivoRequest, final NiubizObjectResponseHandler handler) {

        // The token is read from VisaNetStorage each time a call is made, not when the client is
        // built. In this method, ctx serves only that lookup.
        mNiubizAPI.callPagoEfectivoCip(VisaNetStorage.getToken(ctx), pagoEfectivoRequest).enqueue(new Callback<PagoEfectivoResponse>() {

            @Override
            public void onFailure(Call<PagoEfectivoResponse> call, Throwable t) {
                t.printStackTrace();
                // Without an HTTP reply there is no status, so the code is 0 and the throwable's
                // message becomes the error text.
                VisaNetError error = new VisaNetError(0, t.getMessage());
                handler.onError(error);
            }

            @Override
            public void onResponse(Call<PagoEfectivoResponse> call, Response<PagoEfectivoResponse> response) {
                boolean success = response.isSuccessful();
                okhttp3.Response rawResponse = response.raw();
                if (success) {
                    handler.onSuccess(response.body());
                } else {
                    try {
                        // A non-2xx reply keeps its status and body text. For example, a 500 reply
                        // with body T yields VisaNetError(500, T).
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
