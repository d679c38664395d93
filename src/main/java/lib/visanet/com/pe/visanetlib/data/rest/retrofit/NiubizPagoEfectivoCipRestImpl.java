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

import vj.b0_2;
import vj.b_2;
import vj.c0_2;
import vj.d_2;

import wj.a_2;

/**
 * Creates a PagoEfectivo CIP through the API and reports the result to the handler.
 */
public class NiubizPagoEfectivoCipRestImpl implements VisaNetPagoEfectivoCipAPI {

    private static final String TAG = "PagoEfectivoCipAPI";

    private NiubizAPI mNiubizAPI;

    private c0_2 mRetrofit;


    public NiubizPagoEfectivoCipRestImpl(Context ctx){

        // An empty stored endpoint falls back to the test environment URL.
        String baseUrl =  !VisaNetParameters.getEndpoint(ctx).equals("") ?
                VisaNetParameters.getEndpoint(ctx) : "https://apitestenv.vnforapps.com/";

        c0_2.b_2 builder = new c0_2.b_2();
        builder.b(baseUrl);
        builder.a(a_2.c());
        // The shared HTTP client is used, so timeouts and interceptors come from
        // VisaNetHttpConfiguration.
        builder.d(VisaNetHttpConfiguration.getInstance(ctx).buildCustomHttpClient());
        mRetrofit = builder.c();
        mNiubizAPI = mRetrofit.b(NiubizAPI.class);

    }

    @Override
    public void createPagoEfectivo(final Context ctx, PagoEfectivoRequest pagoEfectivoRequest, final NiubizObjectResponseHandler handler) {

        // The stored token is read when the request is made, so the token must already be saved
        // before this method is called.
        mNiubizAPI.callPagoEfectivoCip(VisaNetStorage.getToken(ctx), pagoEfectivoRequest).l(new d_2<PagoEfectivoResponse>() {

            @Override
            public void onFailure(b_2<PagoEfectivoResponse> call, Throwable t) {
                t.printStackTrace();
                // Code 0 marks a transport failure with no HTTP status.
                VisaNetError error = new VisaNetError(0, t.getMessage());
                handler.onError(error);
            }

            @Override
            public void onResponse(b_2<PagoEfectivoResponse> call, b0_2<PagoEfectivoResponse> response) {
                boolean success = response.a();
                fg.b0_2 rawResponse = response.a;
                if (success) {
                    handler.onSuccess(response.b);
                } else {
                    try {
                        // A non-success status passes the raw error body text to the handler
                        // unparsed.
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
