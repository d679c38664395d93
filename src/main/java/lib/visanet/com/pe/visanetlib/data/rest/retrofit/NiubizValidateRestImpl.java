/*
 * Sends an encrypted validation request to the payment REST service and reports the
 * AuthorizationResponse or a VisaNetError to a NiubizObjectResponseHandler. validate serializes
 * the ValidationRequest to JSON and encrypts it with the base key and IV of the first key in the
 * stored security payload. It wraps the result, with that key's token, in a PayloadEncrypted. The
 * wrapper is posted with the stored access token and merchant id, and the callback maps the
 * outcome to a single handler call.
 */
package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.PayloadEncrypted;
import lib.visanet.com.pe.visanetlib.data.model.request.ValidationRequest;
import lib.visanet.com.pe.visanetlib.data.model.response.KeysItem;
import lib.visanet.com.pe.visanetlib.data.model.response.SecurityKeysResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.AuthorizationResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetValidateAPI;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetParameters;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetStorage;
import lib.visanet.com.pe.visanetlib.util.VisaNetEncryp;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Callback;

import retrofit2.converter.gson.GsonConverterFactory;

public class NiubizValidateRestImpl implements VisaNetValidateAPI {

    private static final String TAG = "VisaNetValidateRestImpl";

    private NiubizAPI mNiubizAPI;

    /**
     * One Gson instance both serializes requests and parses the security payload for every
     * validate call on this object.
     */
    private Gson GSON = new Gson();

    private Retrofit mRetrofit;

    public NiubizValidateRestImpl(Context ctx) {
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

    /**
     * Returns the argument cast to ValidationRequest, or null for any other type, including a null
     * argument, since instanceof is false for null.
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

        // The caller's security payload holds the keys used to encrypt the request body
        String requestJson = GSON.toJson(validationRequest);
        String storedToken = VisaNetParameters.getSecurityPayload(ctx);
        // The payload is parsed as SecurityKeysResponse JSON; a null or malformed payload fails
        // here, before any request is made.
        SecurityKeysResponse securityKeysResponse = (SecurityKeysResponse) GSON.fromJson(storedToken, SecurityKeysResponse.class);
        // Only the first entry of the key list is used; an empty list makes get(0) throw before
        // any request is sent. That entry's base key and IV encrypt the request JSON.
        String encryptedPayload = VisaNetEncryp.encrypt(((KeysItem) securityKeysResponse.getKeys().get(0)).getBaseKey(), ((KeysItem) securityKeysResponse.getKeys().get(0)).getIv(), requestJson);

        PayloadEncrypted pb = new PayloadEncrypted();
        // The wrapper's key is the token of the same first entry, so it always matches the base
        // key and IV that produced the ciphertext.
        pb.setKey(((KeysItem) securityKeysResponse.getKeys().get(0)).getToken());
        pb.setPayload(encryptedPayload);

        // Only the encrypted wrapper is sent; the plain request JSON is never passed to the API
        // call.
        mNiubizAPI.callValidate(VisaNetStorage.getToken(ctx), VisaNetParameters.getMerchantId(ctx), pb).enqueue(new Callback<AuthorizationResponse>() {

            @Override
            public void onFailure(Call<AuthorizationResponse> call, Throwable t) {
                t.printStackTrace();
                // With no HTTP reply there is no status, so the error code is 0 and the
                // throwable's message is the text.
                VisaNetError error = new VisaNetError(0, t.getMessage());
                handler.onError(error);
            }

            @Override
            public void onResponse(Call<AuthorizationResponse> call, Response<AuthorizationResponse> response) {
                // isSuccessful is true for 200 to 299; a 204 or 205 reply reaches onSuccess with a
                // null body.
                boolean success = response.isSuccessful();
                okhttp3.Response rawResponse = response.raw();
                if (success) {
                    handler.onSuccess(response.body());
                } else {
                    try {
                        // For a non-2xx reply, the status and error body text are passed on. For
                        // example, a 401 reply with body B yields VisaNetError(401, B).
                        VisaNetError error = new VisaNetError(rawResponse.code(), response.errorBody().string()
                        );
                        handler.onError(error);
                    } catch (IOException e) {
                        // If the error body cannot be read, the status code is kept, with the
                        // IOException message as the text.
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
