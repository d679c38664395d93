package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import android.content.Context;

import ge.j_2;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.PayloadEncrypted;
import lib.visanet.com.pe.visanetlib.data.model.request.ValidationRequest;
import lib.visanet.com.pe.visanetlib.data.model.response.KeysItem;
import lib.visanet.com.pe.visanetlib.data.model.response.SecurityKeysResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.ValidateResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetValidateAPI;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetParameters;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetStorage;
import lib.visanet.com.pe.visanetlib.util.VisaNetEncryp;

import vj.b0_2;
import vj.b_2;
import vj.c0_2;
import vj.d_2;

import wj.a_2;

/**
 * Encrypts the validation request with the stored security keys and sends it.
 */
public class NiubizValidateRestImpl implements VisaNetValidateAPI {

    private static final String TAG = "VisaNetValidateRestImpl";

    private NiubizAPI mNiubizAPI;

    private j_2 GSON = new j_2();

    private c0_2 mRetrofit;

    public NiubizValidateRestImpl(Context ctx) {
        // An empty stored endpoint falls back to the test environment URL.
        String baseUrl = !VisaNetParameters.getEndpoint(ctx).equals("") ?
                VisaNetParameters.getEndpoint(ctx) : "https://apitestenv.vnforapps.com/";
        c0_2.b_2 builder = new c0_2.b_2();
        builder.b(baseUrl);
        builder.a(a_2.c());
        builder.d(VisaNetHttpConfiguration.getInstance(ctx).buildCustomHttpClient());
        mRetrofit = builder.c();
        mNiubizAPI = mRetrofit.b(NiubizAPI.class);

    }

    /**
     * Returns null for any object that is not a ValidationRequest.
     */
    public static ValidationRequest instanceOfValidationRequest(Object test) {
        if (test instanceof ValidationRequest) {
            return (ValidationRequest) test;
        } else {
            return null;
        }
    }


    @Override
    public void validate(final Context ctx, ValidationRequest validationRequest, final NiubizObjectResponseHandler handler) {

        // The stored token holds the security keys used to encrypt the request body
        String requestJson = GSON.i(validationRequest);
        String storedToken = VisaNetStorage.getToken(ctx);
        // The stored token is parsed as SecurityKeysResponse JSON; a null or malformed token fails
        // here, before any request is made.
        SecurityKeysResponse securityKeysResponse = (SecurityKeysResponse) GSON.c(SecurityKeysResponse.class, storedToken);
        securityKeysResponse.getAccessToken();
        // Only the first key entry is used, so an empty key list throws here.
        String encryptedPayload = VisaNetEncryp.encrypt(((KeysItem) securityKeysResponse.getKeys().get(0)).getBaseKey(), ((KeysItem) securityKeysResponse.getKeys().get(0)).getIv(), requestJson);

        PayloadEncrypted pb = new PayloadEncrypted();
        // The key entry's token goes beside the payload, so the receiver can tell which key
        // encrypted it.
        pb.setKey(((KeysItem) securityKeysResponse.getKeys().get(0)).getToken());
        pb.setPayload(encryptedPayload);

        // Since PayloadEncrypted is passed through instanceOfValidationRequest, the body sent is
        // null unless PayloadEncrypted is a ValidationRequest.
        mNiubizAPI.callValidate(VisaNetStorage.getToken(ctx), VisaNetParameters.getMerchantId(ctx), instanceOfValidationRequest(pb)).l(new d_2<ValidateResponse>() {

            @Override
            public void onFailure(b_2<ValidateResponse> call, Throwable t) {
                t.printStackTrace();
                // Code 0 marks a transport failure, including one that occurs after encryption
                // succeeds.
                VisaNetError error = new VisaNetError(0, t.getMessage());
                handler.onError(error);
            }

            @Override
            public void onResponse(b_2<ValidateResponse> call, b0_2<ValidateResponse> response) {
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
