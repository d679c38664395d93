/*
 * Declares the HTTP endpoints of the EcarV3 backend for Retrofit, which builds the implementation
 * at runtime from these annotations. Each method is a suspend call that fills its relative URL
 * template with its @Path arguments and resolves it against the base URL of the Retrofit instance
 * that creates the service. Every method declares a JSON Content-Type, and every method except the
 * SUNARP assistant call takes the Authorization value as a per-call header. Replies are converted
 * into the declared return type, and a non-2xx status makes the suspend call throw instead of
 * returning.
 */
package pe.quavenia.ecar.ui.data.rest

import pe.quavenia.ecar.ui.data.db.test.UserMainResponse
import pe.quavenia.ecar.ui.data.rest.request.ComplaintRequest
import pe.quavenia.ecar.ui.data.rest.request.PlateRequest
import pe.quavenia.ecar.ui.data.rest.request.UserMain
import pe.quavenia.ecar.ui.data.rest.request.ValidateRequest
import pe.quavenia.ecar.ui.data.rest.response.ComplaintSunarpResponse
import pe.quavenia.ecar.ui.data.rest.response.NotificationResponse
import pe.quavenia.ecar.ui.data.rest.response.PlanResponse
import pe.quavenia.ecar.ui.data.rest.response.complaint.ComplaintResponse
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiEcarV3Service {

    /**
     * Takes nothing but the Authorization header. Because there is no body, Retrofit sends the
     * declared Content-Type as a plain request header.
     */
    @GET("EcarV3/validate")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3Validate(
        @Header("Authorization") authorization: String
    ): MensajeResponse

    /**
     * Person lookups put the user id first and then the DNI. For example, iduser "42" and dni
     * "12345678" produce EcarV3/redam/42/12345678.
     */
    @GET("EcarV3/redam/{iduser}/{dni}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3PersonRedam(
        @Header("Authorization") authorization: String,
        @Path("iduser") iduser: String,
        @Path("dni") dni: String
    ): MensajeResponse

    /**
     * RENIEC identity card by DNI; the path follows the other person lookups (redam, satlima).
     */
    @GET("EcarV3/dni/{iduser}/{dni}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3PersonDni(
        @Header("Authorization") authorization: String,
        @Path("iduser") iduser: String,
        @Path("dni") dni: String
    ): MensajeResponse

    @GET("EcarV3/darkcar/{iduser}/{plate}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3DarkCar(
        @Header("Authorization") authorization: String,
        @Path("iduser") iduser: String,
        @Path("plate") plate: String
    ): MensajeResponse

    @GET("EcarV3/satcallao/{iduser}/{plate}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3SatCallao(
        @Header("Authorization") authorization: String,
        @Path("iduser") iduser: String,
        @Path("plate") plate: String
    ): MensajeResponse

    @GET("EcarV3/satlima/{iduser}/{plate}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3SatLima(
        @Header("Authorization") authorization: String,
        @Path("iduser") iduser: String,
        @Path("plate") plate: String
    ): MensajeResponse

    /**
     * Shares the satlima prefix with the plate lookup above but adds a literal "dni" segment. So
     * satlima/42/dni/12345678 has one more level than satlima/42/ABC123, and the two routes stay
     * distinct.
     */
    @GET("EcarV3/satlima/{iduser}/dni/{dni}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3PersonSatLima(
        @Header("Authorization") authorization: String,
        @Path("iduser") iduser: String,
        @Path("dni") dni: String
    ): MensajeResponse

    @GET("EcarV3/sutran/{iduser}/{plate}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3Sutran(
        @Header("Authorization") authorization: String,
        @Path("iduser") iduser: String,
        @Path("plate") plate: String
    ): MensajeResponse

    /**
     * Grouped under the mtc prefix with the licence and goods lookups. This one and the goods
     * lookup take a plate, while the licence lookup takes a DNI.
     */
    @GET("EcarV3/mtc/citv/{iduser}/{plate}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3Citv(
        @Header("Authorization") authorization: String,
        @Path("iduser") iduser: String,
        @Path("plate") plate: String
    ): MensajeResponse

    @GET("EcarV3/mtc/person/licencia/{iduser}/{dni}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3PersonMtc(
        @Header("Authorization") authorization: String,
        @Path("iduser") iduser: String,
        @Path("dni") dni: String
    ): MensajeResponse

    @GET("EcarV3/mtc/mercancia/{iduser}/{plate}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3MTCMercancia(
        @Header("Authorization") authorization: String,
        @Path("iduser") iduser: String,
        @Path("plate") plate: String
    ): MensajeResponse

    /**
     * The li prefix groups this lookup with infogas below. Both take the user id and plate in the
     * same order.
     */
    @GET("EcarV3/li/lidercon/{iduser}/{plate}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3Lidercon(
        @Header("Authorization") authorization: String,
        @Path("iduser") iduser: String,
        @Path("plate") plate: String
    ): MensajeResponse

    @GET("EcarV3/li/infogas/{iduser}/{plate}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3Infogas(
        @Header("Authorization") authorization: String,
        @Path("iduser") iduser: String,
        @Path("plate") plate: String
    ): MensajeResponse

    @GET("EcarV3/soat/{iduser}/{plate}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3Soat(
        @Header("Authorization") authorization: String,
        @Path("iduser") iduser: String,
        @Path("plate") plate: String
    ): MensajeResponse

    /**
     * The reply is a JSON array converted straight into a list. Most lookups here return a single
     * MensajeResponse object instead.
     */
    @GET("EcarV3/complaint/user/{iduser}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3ComplaintByIdUser(
        @Header("Authorization") authorization: String,
        @Path("iduser") iduser: String
    ): List<ComplaintResponse>

    @GET("EcarV3/complaint/{idcomplaint}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3ComplaintById(
        @Header("Authorization") authorization: String,
        @Path("idcomplaint") idcomplaint: String
    ): MensajeResponse

    /**
     * Unlike the other complaint reads, this returns its own ComplaintSunarpResponse type, keyed
     * only by plate with no user id.
     */
    @GET("EcarV3/complaint/sunarp/{plate}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3ComplaintSunarpData(
        @Header("Authorization") authorization: String,
        @Path("plate") plate: String
    ): ComplaintSunarpResponse

    @GET("EcarV3/complaint/plate/{plate}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3ComplaintByPlate(
        @Header("Authorization") authorization: String,
        @Path("plate") plate: String
    ): List<ComplaintResponse>

    @POST("EcarV3/complaint/{idcomplaint}/void")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3ComplaintVoid(
        @Header("Authorization") authorization: String,
        @Path("idcomplaint") idcomplaint: String
    ): Unit

    /**
     * Posts a ValidateRequest body under a v2 prefix, while the first validate endpoint is a
     * header-only GET.
     */
    @POST("EcarV3/v2/validate")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3ValidateV2(
        @Header("Authorization") authorization: String,
        @Body request: ValidateRequest
    ): MensajeResponse

    @GET("EcarV3/ecar/plans")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3Plans(
        @Header("Authorization") authorization: String,
    ): List<PlanResponse>

    /**
     * The FCM token travels in a custom FCM-TOKEN header rather than in the path or body, and the
     * POST carries an empty body. The reply is parsed as the user type.
     */
    @POST("EcarV3/ecar/firebase/fcm/{iduser}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3FirebaseFCM(
        @Header("Authorization") authorization: String,
        @Header("FCM-TOKEN") fcmToken: String,
        @Path("iduser") iduser: String
    ): UserMainResponse

    /**
     * env is the first path segment, ahead of the user id. For example, env "dev", user "42" and
     * purchase "9001" give ecar/payment/checkOrder/dev/42/9001.
     */
    @GET("EcarV3/ecar/payment/checkOrder/{env}/{iduser}/{purchaseNumber}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3CheckOrder(
        @Header("Authorization") authorization: String,
        @Path("env") env: String,
        @Path("iduser") iduser: String,
        @Path("purchaseNumber") purchaseNumber: String
    ): MensajeResponse

    /**
     * Uses the same {env}/{iduser} prefix as the order check, with the plan id last instead of a
     * purchase number.
     */
    @GET("EcarV3/ecar/payment/config/{env}/{iduser}/{idplan}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3PaymentConfig(
        @Header("Authorization") authorization: String,
        @Path("env") env: String,
        @Path("iduser") iduser: String,
        @Path("idplan") idplan: String
    ): MensajeResponse

    /**
     * The singular "plan" path takes a user id, while the "plans" list above takes none.
     */
    @GET("EcarV3/ecar/plan/{iduser}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3UserPlan(
        @Header("Authorization") authorization: String,
        @Path("iduser") iduser: String
    ): UserMainResponse

    @GET("EcarV3/ecar/user/signin/{phone}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3Login(
        @Header("Authorization") authorization: String,
        @Path("phone") phone: String
    ): UserMainResponse

    /**
     * The UserMain body is converted to JSON by the Retrofit instance's converter. Signup and
     * signin both answer with UserMainResponse.
     */
    @POST("EcarV3/ecar/user/signup")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3Createuser(
        @Header("Authorization") authorization: String,
        @Body main: UserMain
    ): UserMainResponse

    @GET("EcarV3/ecar/notification/main/{iduser}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3Notification(
        @Header("Authorization") authorization: String,
        @Path("iduser") iduser: String
    ): NotificationResponse

    /**
     * Plate lookup with four segments after EcarV3 (sunarp/car/42/ABC123). The VIN lookup below
     * adds a "vin" segment, making five.
     */
    @GET("EcarV3/sunarp/car/{iduser}/{plate}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3SunarpCar(
        @Header("Authorization") authorization: String,
        @Path("iduser") iduser: String,
        @Path("plate") plate: String
    ): MensajeResponse

    @GET("EcarV3/sunarp/car/vin/{iduser}/{vin}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3SunarpVin(
        @Header("Authorization") authorization: String,
        @Path("iduser") iduser: String,
        @Path("vin") vin: String
    ): MensajeResponse

    // Sent without an Authorization header
    @GET("EcarV3/sunarp/assistant/{iduser}/{credentials}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3SunarpAssistant(
        @Path("iduser") iduser: String,
        @Path("credentials") credentials: String
    ): Unit

    /**
     * Uses the same complaint/{value} pattern as the by-id GET, but with POST and a
     * ComplaintRequest body. Here the value is a user id, so the HTTP method alone separates
     * registration from reading.
     */
    @POST("EcarV3/complaint/{iduser}")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3ComplaintRegister(
        @Header("Authorization") authorization: String,
        @Path("iduser") iduser: String,
        @Body request: ComplaintRequest
    ): Unit

    /**
     * Posts a PlateRequest body to ecar/go and gets back the generic MensajeResponse. Its
     * companion under validate/go below is a header-only GET.
     */
    @POST("EcarV3/ecar/go")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3ZalvaRix(
        @Header("Authorization") authorization: String,
        @Body request: PlateRequest
    ): MensajeResponse

    /**
     * A header-only GET like the first validate endpoint, but under the ecar/validate/go path.
     */
    @GET("EcarV3/ecar/validate/go")
    @Headers("Content-Type: application/json")
    suspend fun ecarV3ZalvaRixValidate(
        @Header("Authorization") authorization: String
    ): MensajeResponse

}
