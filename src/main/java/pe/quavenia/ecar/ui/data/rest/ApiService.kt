/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, and Retrofit turns each suspend
 * method into a request and parses the JSON reply into the declared return type. The annotations
 * fix the verb and the relative path. Each @Path value is URL-encoded into its braced placeholder,
 * @Header adds a per-call header, and @Body is serialized by the Retrofit converter. The paths
 * have no leading slash, so they resolve against the base URL. These methods suspend and return
 * bodies rather than Response wrappers, so a non-2xx status surfaces in the caller as an
 * HttpException.
 */
package pe.quavenia.ecar.ui.data.rest

import pe.quavenia.ecar.ui.data.db.test.UserMainResponse
import pe.quavenia.ecar.ui.data.rest.request.PaymentRequest
import pe.quavenia.ecar.ui.data.rest.request.QueryHistoryRequest
import pe.quavenia.ecar.ui.data.rest.request.UserMain
import pe.quavenia.ecar.ui.data.rest.response.BenefitResponse
import pe.quavenia.ecar.ui.data.rest.response.NotificationResponse
import pe.quavenia.ecar.ui.data.rest.response.PlanResponse
import pe.quavenia.ecar.ui.data.rest.response.PlatformResponse
import pe.quavenia.ecar.ui.data.rest.response.QueryHistoryResponse
import pe.quavenia.ecar.ui.data.rest.response.complaint.ComplaintResponse
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiService {

    @Headers(
        "Content-Type: application/json"
    )
    @POST("Coupon/apply/{idUser}/{code}")
    suspend fun applyCoupon(
        @Header("Authorization") auth: String,
        @Path("idUser") idUser: String,
        @Path("code") code: String
    ): MensajeResponse

    @Headers(
        "Content-Type: application/json"
    )
    /**
     * All three values are path segments of a GET, and purchaseNumber picks the order to check.
     */
    @GET("Payment/checkOrder/{env}/{iduser}/{purchaseNumber}")
    suspend fun checkOrder(
        @Header("Authorization") auth: String,
        @Path("env") env: String,
        @Path("iduser") iduser: String,
        @Path("purchaseNumber") purchaseNumber: String
    ): MensajeResponse

    @Headers(
        "Content-Type: application/json"
    )
    @GET("Payment/configNiubiz/{env}/{iduser}")
    suspend fun configNiubiz(
        @Header("Authorization") auth: String,
        @Path("env") env: String,
        @Path("iduser") iduser: String
    ): MensajeResponse

    @Headers(
        "Content-Type: application/json"
    )
    @GET("Payment/configNiubiz/v2/{env}/{iduser}/{idplan}")
    suspend fun configNiubizV2(
        @Header("Authorization") auth: String,
        @Path("env") env: String,
        @Path("iduser") iduser: String,
        @Path("idplan") idplan: String
    ): MensajeResponse

    @Headers(
        "Content-Type: application/json"
    )
    /**
     * The PaymentRequest is serialized as the JSON body, while env and iduser select the path.
     */
    @POST("Payment/planContract/{env}/{iduser}")
    suspend fun contratarPlan(
        @Header("Authorization") auth: String,
        @Path("env") env: String,
        @Path("iduser") iduser: String,
        @Body request: PaymentRequest
    ): MensajeResponse

    /**
     * Header names are case-insensitive, so the lowercase content-type here acts the same as
     * Content-Type elsewhere.
     */
    @Headers(
        "content-type: application/json"
    )
    @POST("User/signup")
    suspend fun createUser(
        @Body main: UserMain
    ): UserMainResponse

    @GET("ATU/{placa}")
    @Headers(
        "Content-Type: application/json"
    )
    /**
     * No Authorization header is declared here, nor on the other unversioned plate lookups such as
     * SatCallao and NuevoHorizonte.
     */
    suspend fun ecarATU(
        @Path("placa") placa: String
    ): MensajeResponse

    /**
     * Returns a JSON array decoded to a List, so an empty array gives an empty list rather than an
     * error.
     */
    @GET("Ecar/generic/free/{userId}/{placa}")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun ecarFree(
        @Path("userId") userId: String,
        @Path("placa") placa: String
    ): List<MensajeResponse>

    @GET("RevTecLidercom/{userId}/{placa}")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun ecarLidercom(
        @Path("userId") userId: String,
        @Path("placa") placa: String
    ): MensajeResponse

    @GET("Mercancia/{userId}/{placa}")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun ecarMtcMercancia(
        @Path("userId") userId: String,
        @Path("placa") placa: String
    ): MensajeResponse

    @GET("NuevoHorizonte/{placa}")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun ecarNHorizonte(
        @Path("placa") placa: String
    ): MensajeResponse

    @GET("SatCallao/{placa}")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun ecarSatCallao(
        @Path("placa") placa: String
    ): MensajeResponse

    @GET("Ecar/generic/subscription/{userId}/{placa}")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun ecarSubscription(
        @Path("userId") userId: String,
        @Path("placa") placa: String
    ): List<MensajeResponse>

    @Headers(
        "Content-Type: application/json"
    )
    /**
     * The token goes in the FCM-TOKEN header rather than Authorization. A Unit return makes
     * Retrofit discard the response body.
     */
    @POST("User/fcm/{id}")
    suspend fun ecarUserFcm(
        @Header("FCM-TOKEN") fcmToken: String,
        @Path("id") id: String
    ): Unit

    @GET("EcarV2/atu/{iduser}/{plate}")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun ecarV2Atu(
        @Header("Authorization") auth: String,
        @Path("iduser") iduser: String,
        @Path("plate") plate: String
    ): MensajeResponse

    /**
     * Returns an array of BenefitResponse, and only the user id in the path selects the data.
     */
    @GET("EcarV2/benefit/{iduser}")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun ecarV2Benefit(
        @Header("Authorization") auth: String,
        @Path("iduser") iduser: String,
    ): List<BenefitResponse>

    @GET("EcarV2/citv/{iduser}/{plate}")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun ecarV2Citv(
        @Header("Authorization") auth: String,
        @Path("iduser") iduser: String,
        @Path("plate") plate: String
    ): MensajeResponse

    /**
     * Returns an array of ComplaintResponse for the plate instead of a single message.
     */
    @GET("EcarV2/complaint/plate/{iduser}/{plate}")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun ecarV2ComplaintByPlaca(
        @Header("Authorization") auth: String,
        @Path("iduser") iduser: String,
        @Path("plate") plate: String
    ): List<ComplaintResponse>

    /**
     * Has the same arguments and List of ComplaintResponse result as ecarV2ComplaintByPlaca, but
     * lives under EcarV3/sunarp/car/report. ApiHelper reaches it through
     * ecarV2ComplaintFindSunarpData.
     */
    @GET("EcarV3/sunarp/car/report/{iduser}/{plate}")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun ecarV3ComplaintSunarpReport(
        @Header("Authorization") auth: String,
        @Path("iduser") iduser: String,
        @Path("plate") plate: String
    ): List<ComplaintResponse>

    /**
     * The dni value replaces the {dni} placeholder, and ecarV2MtcLic and ecarV2Redam follow the
     * same pattern.
     */
    @GET("EcarV2/dni/{iduser}/{dni}")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun ecarV2Dni(
        @Header("Authorization") auth: String,
        @Path("iduser") iduser: String,
        @Path("dni") dni: String
    ): MensajeResponse

    @GET("EcarV2/infogas/{iduser}/{plate}")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun ecarV2InfoGas(
        @Header("Authorization") auth: String,
        @Path("iduser") iduser: String,
        @Path("plate") plate: String
    ): MensajeResponse

    @GET("EcarV2/lidercon/{iduser}/{plate}")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun ecarV2Lidercon(
        @Header("Authorization") auth: String,
        @Path("iduser") iduser: String,
        @Path("plate") plate: String
    ): MensajeResponse

    @GET("EcarV2/mtcLicencia/{iduser}/{dni}")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun ecarV2MtcLic(
        @Header("Authorization") auth: String,
        @Path("iduser") iduser: String,
        @Path("dni") dni: String
    ): MensajeResponse

    @GET("EcarV2/mtcmercancia/{iduser}/{plate}")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun ecarV2MtcMercancia(
        @Header("Authorization") auth: String,
        @Path("iduser") iduser: String,
        @Path("plate") plate: String
    ): MensajeResponse

    @GET("EcarV2/nhorizonte/{iduser}/{plate}")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun ecarV2NHorizonte(
        @Header("Authorization") auth: String,
        @Path("iduser") iduser: String,
        @Path("plate") plate: String
    ): MensajeResponse

    /**
     * Returns a single NotificationResponse object, not an array.
     */
    @GET("EcarV2/notification/main/{iduser}")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun ecarV2Notification(
        @Header("Authorization") auth: String,
        @Path("iduser") iduser: String,
    ): NotificationResponse

    @GET("EcarV2/redam/{iduser}/{dni}")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun ecarV2Redam(
        @Header("Authorization") auth: String,
        @Path("iduser") iduser: String,
        @Path("dni") dni: String
    ): MensajeResponse

    @GET("EcarV2/satcallao/{iduser}/{plate}")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun ecarV2SatCallao(
        @Header("Authorization") auth: String,
        @Path("iduser") iduser: String,
        @Path("plate") plate: String
    ): MensajeResponse

    @GET("EcarV2/satlima/{iduser}/{plate}")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun ecarV2SatLima(
        @Header("Authorization") auth: String,
        @Path("iduser") iduser: String,
        @Path("plate") plate: String
    ): MensajeResponse

    @GET("EcarV2/soat/{iduser}/{plate}")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun ecarV2Soat(
        @Header("Authorization") auth: String,
        @Path("iduser") iduser: String,
        @Path("plate") plate: String
    ): MensajeResponse

    /**
     * The dot in sunarp.car is a literal character of the path segment, not a separator.
     */
    @GET("EcarV2/sunarp.car/{iduser}/{plate}")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun ecarV2SunarpCar(
        @Header("Authorization") auth: String,
        @Path("iduser") iduser: String,
        @Path("plate") plate: String
    ): MensajeResponse

    @GET("EcarV2/sunarp.user/{iduser}/{email}/{pass}")
    suspend fun ecarV2SunarpUser(
        @Header("Authorization") auth: String,
        @Path("iduser") iduser: String,
        @Path("email") email: String,
        @Path("pass") pass: String
    ): MensajeResponse

    /**
     * Also has no static headers, so the content type of the PlatformResponse body comes from the
     * converter alone.
     */
    @POST("EcarV2/sunarp.user/{iduser}")
    suspend fun ecarV2SunarpUserV2(
        @Header("Authorization") auth: String,
        @Path("iduser") iduser: String,
        @Body response: PlatformResponse
    ): MensajeResponse

    /**
     * The route sits under Sutran/ rather than EcarV2/ and has only the plate placeholder, yet an
     * Authorization header is still sent.
     */
    @GET("Sutran/{plate}")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun ecarV2Sutran(
        @Header("Authorization") auth: String,
        @Path("plate") plate: String
    ): MensajeResponse

    /**
     * Takes no path values, so the Authorization header is the only per-call input.
     */
    @GET("EcarV2/validate")
    @Headers(
        "Content-Type: application/json"
    )
    suspend fun ecarV2Validate(
        @Header("Authorization") auth: String
    ): MensajeResponse

    /**
     * Sends no Authorization header and decodes the reply as an array of PlanResponse.
     */
    @GET("Plan")
    @Headers(
        "content-type: application/json"
    )
    suspend fun getPlan(): List<PlanResponse>

    @GET("User/{id}")
    @Headers(
        "content-type: application/json"
    )
    suspend fun getUserPlan(
        @Header("Authorization") auth: String,
        @Path("id") id: String
    ): UserMainResponse

    @Headers(
        "content-type: application/json"
    )
    /**
     * channel is a path segment of the v2 signin route, and the UserMain is the JSON body.
     */
    @POST("User/v2/signin/{channel}")
    suspend fun login(
        @Path("channel") channel: String,
        @Body main: UserMain
    ): UserMainResponse

    @Headers(
        "Content-Type: application/json"
    )
    /**
     * Posts a QueryHistoryRequest for idUser and decodes a QueryHistoryResponse.
     */
    @POST("QueryHistory/{idUser}")
    suspend fun registerHistory(
        @Header("Authorization") auth: String,
        @Path("idUser") idUser: String,
        @Body request: QueryHistoryRequest
    ): QueryHistoryResponse
}
