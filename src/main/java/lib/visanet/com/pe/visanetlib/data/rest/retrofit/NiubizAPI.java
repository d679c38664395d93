/*
 * Declares the Retrofit HTTP interface that each implementation class below turns into a live
 * client with Retrofit.create. Every method maps to one endpoint path and returns a Call, and
 * nothing is sent until the caller enqueues or executes it. @Path arguments fill placeholders such
 * as {merchantID}, @Header arguments add per-call credentials, and @Body objects are serialized by
 * the Retrofit instance's converter, which is Gson in the classes shown. All paths are relative
 * with no leading slash, so they resolve under the base URL, and Retrofit requires that base URL
 * to end with "/".
 */
package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import lib.visanet.com.pe.visanetlib.data.model.PayloadEncrypted;
import lib.visanet.com.pe.visanetlib.data.model.request.AuthorizationRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.CheckRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.CurrencyConversionRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.PagoEfectivoRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.RemoveByTokenRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.SessionTokenRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.SessionTokenWithoutMaxAmountRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.TransactionRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.ValidateRequest;
import lib.visanet.com.pe.visanetlib.data.model.response.AuthorizationResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.CheckResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse.MerchantResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.PagoEfectivoResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.RetrieveListResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.SessionTokenResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.TransactionResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.ValidateResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.queryBin.QueryBinResponse;
import lib.visanet.com.pe.visanetlib.data.model.temp.CurrencyConversionResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.POST;

public interface NiubizAPI {

    /**
     * Posts the authorization request for the merchant in the path. Unlike the other POSTs it
     * declares no Content-Type header, so the content type comes from the Gson converter's request
     * body.
     */
    @POST("api.authorization/v3/authorization/mobile/{merchantID}")
    Call<AuthorizationResponse> callAuthorization(
            @Header("Authorization") String apiAccessKey,
            @Path("merchantID") String merchantId,
            @Body AuthorizationRequest authorizationRequest
    );

    /**
     * Shares its URL and headers with callCreateSessionTokenWithoutMaxAmount. The two differ only
     * in the body type, so the server receives whichever JSON shape the chosen request class
     * serializes to.
     */
    @Headers("Content-Type: application/json")
    @POST("api.ecommerce/v2/ecommerce/token/session/{merchantID}")
    Call<SessionTokenResponse> callCreateSessionToken(
            @Header("Authorization") String accessToken,
            @Path("merchantID") String merchantId,
            @Body SessionTokenRequest sessionTokenRequest
    );

    /**
     * Same endpoint as callCreateSessionToken. NiubizCreateSessionTokenRestImpl picks this one
     * when recurrence is on and the stored recurrence maximum is negative.
     */
    @Headers("Content-Type: application/json")
    @POST("api.ecommerce/v2/ecommerce/token/session/{merchantID}")
    Call<SessionTokenResponse> callCreateSessionTokenWithoutMaxAmount(
            @Header("Authorization") String accessToken,
            @Path("merchantID") String merchantId,
            @Body SessionTokenWithoutMaxAmountRequest sessionTokenWithoutRequest
    );

    /**
     * Has no merchant path segment and no Authorization header. The caller is identified by the
     * session key, which the transaction class reads from session storage instead of the access
     * token.
     */
    @Headers("Content-Type: application/json")
    @POST("api.ecommerce/v2/ecommerce/token/transaction")
    Call<TransactionResponse> callCreateTransaction(
            @Header("VisaNet-Session-Key") String sessionKey,
            @Body TransactionRequest transactionRequest
    );

    @Headers("Content-Type: application/json")
    @POST("api.ecommerce/v2/currency/conversion/{merchantID}")
    Call<CurrencyConversionResponse> callCurrencyConversion(
            @Header("Authorization") String accessToken,
            @Path("merchantID") String merchantId,
            @Body CurrencyConversionRequest currencyConversionRequest
    );

    /**
     * The check and validate calls send neither a credential header nor a merchant segment, so any
     * identification travels in the request body.
     */
    @Headers({
        "Content-Type: application/json"
    })
    @POST("api.mpi/api/v1/check")
    Call<CheckResponse> callMpiCheck(
            @Body CheckRequest checkRequest
    );

    @Headers("Content-Type: application/json")
    @POST("api.mpi/api/v1/validate")
    Call<ValidateResponse> callMpiValidate(
            @Body ValidateRequest validateRequest
    );

    /**
     * The card number argument becomes the bin path segment. Retrofit URL-encodes it, and the
     * caller decides how many digits to send.
     */
    @GET("api.ecommerce/v2/queryBin/{bin}")
    Call<QueryBinResponse> callQueryBin(
            @Header("Authorization") String clientKey,
            @Path("bin") String cardNumber
    );

    /**
     * Plain GET with no body, authenticated by the session key rather than the access token.
     */
    @GET("api.ecommerce/v2/configuration/merchant/{merchantID}")
    Call<MerchantResponse> callConfiguration(
            @Header("VisaNet-Session-Key") String sessionKey,
            @Path("merchantID") String merchantId
    );

    /**
     * The parameter named sessionKey is sent as the Authorization header here, not as
     * VisaNet-Session-Key.
     */
    @GET("api.ecommerce/v2/card/management/retrieve/{merchantID}/{tokenID}")
    Call<RetrieveListResponse> callRetrieveTokenList(
            @Header("Authorization") String sessionKey,
            @Path("merchantID") String merchantId,
            @Path("tokenID") String tokenId
    );

    @HTTP(
            method = "DELETE",
            path = "api.ecommerce/v2/card/management/remove/{merchantID}",
            hasBody = true
    )
    @Headers("Content-Type: application/json")
    Call<String> callRemoveByToken(
            @Header("Authorization") String sessionKey,
            @Path("merchantID") String merchantId,
            @Body RemoveByTokenRequest removeByTokenRequest
    );

    /**
     * The body is the encrypted validation request; the reply is an authorization result.
     */
    @Headers("Content-Type: application/json")
    @POST("api.validate/v1/validate/oct/{merchantID}")
    Call<AuthorizationResponse> callValidate(
            @Header("Authorization") String sessionKey,
            @Path("merchantID") String merchantId,
            @Body PayloadEncrypted payloadEncrypted
    );

    /**
     * Posts to a separate service path with only an access token and a body, with no merchant
     * segment.
     */
    @Headers("Content-Type: application/json")
    @POST("api.pagoefectivo/v1/create")
    Call<PagoEfectivoResponse> callPagoEfectivoCip(
            @Header("Authorization") String accessToken,
            @Body PagoEfectivoRequest pagoEfectivoRequest
    );
}
