/*
 * Forwards each call to the Retrofit service one to one, with no caching, retries or error
 * mapping, so any exception the service throws reaches the caller unchanged. Neither class stores
 * a token, so callers pass the Authorization value on each call that needs one. The argument order
 * here sometimes differs from the service, so a change to either signature must be checked against
 * the matching forwarding line in this class.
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

/**
 * The service instance comes in through the constructor and is the only state held. A test can
 * pass a fake ApiEcarV3Service to drive these methods without a network.
 */
class ApiEcarV3Helper(private val apiService: ApiEcarV3Service) {

    /**
     * Returns the same UserMainResponse type that login and signup return, here read from the
     * per-user plan endpoint. It suspends until the HTTP call completes.
     */
    suspend fun ecarV3UserPlan(authorization: String,  iduser: String): UserMainResponse =
            apiService.ecarV3UserPlan(authorization, iduser)

    /**
     * Plate lookups such as this one share one shape. The user id and plate become two path
     * segments, and the reply is parsed into the generic MensajeResponse, so the caller must know
     * which fields this particular endpoint fills.
     */
    suspend fun ecarV3Lidercon(authorization: String,  iduser: String, plate: String): MensajeResponse =
        apiService.ecarV3Lidercon(authorization, iduser, plate)

    suspend fun ecarV3Infogas(authorization: String,  iduser: String, plate: String): MensajeResponse =
        apiService.ecarV3Infogas(authorization, iduser, plate)

    suspend fun ecarV3Soat(authorization: String,  iduser: String, plate: String): MensajeResponse =
        apiService.ecarV3Soat(authorization, iduser, plate)

    suspend fun ecarV3MTCMercancia(authorization: String,  iduser: String, plate: String): MensajeResponse =
        apiService.ecarV3MTCMercancia(authorization, iduser, plate)

    suspend fun ecarV3SunarpCar(authorization: String,  iduser: String, plate: String): MensajeResponse =
        apiService.ecarV3SunarpCar(authorization, iduser, plate)

    /**
     * Takes a VIN instead of a plate and reaches a separate path with an extra "vin" segment, so
     * it cannot land on the same route as the plate lookup.
     */
    suspend fun ecarV3SunarpVin(authorization: String,  iduser: String, vin: String): MensajeResponse =
        apiService.ecarV3SunarpVin(authorization, iduser, vin)

    /**
     * Sends a request body instead of path values, unlike the header-only ecarV3Validate further
     * down. Both return MensajeResponse.
     */
    suspend fun ecarV3ValidateV2(authorization: String, request: ValidateRequest): MensajeResponse =
        apiService.ecarV3ValidateV2(authorization, request)

    suspend fun ecarV3Citv(authorization: String,  iduser: String, plate: String): MensajeResponse =
        apiService.ecarV3Citv(authorization, iduser, plate)

    suspend fun ecarV3Sutran(authorization: String,  iduser: String, plate: String): MensajeResponse =
        apiService.ecarV3Sutran(authorization, iduser, plate)

    suspend fun ecarV3SatLima(authorization: String,  iduser: String, plate: String): MensajeResponse =
        apiService.ecarV3SatLima(authorization, iduser, plate)

    suspend fun ecarV3SatCallao(authorization: String,  iduser: String, plate: String): MensajeResponse =
        apiService.ecarV3SatCallao(authorization, iduser, plate)

    suspend fun ecarV3DarkCar(authorization: String,  iduser: String, plate: String): MensajeResponse =
        apiService.ecarV3DarkCar(authorization, iduser, plate)

    /**
     * Has no authorization parameter and no declared return type. The type is inferred as Unit
     * from the service, so the response body is discarded and only completion or an exception
     * reaches the caller.
     */
    suspend fun ecarV3SunarpAssistant(iduser: String, credentials: String) =
        apiService.ecarV3SunarpAssistant(iduser, credentials)

    /**
     * The helper takes the user id before the token, but the service expects the token before the
     * user id, so the arguments are reordered here. Swapping them would put the user id into the
     * FCM-TOKEN header and the token into the URL path.
     */
    suspend fun ecarV3FirebaseFCM(authorization: String,  iduser: String, fcmToken: String): UserMainResponse =
        apiService.ecarV3FirebaseFCM(authorization, fcmToken, iduser)

    suspend fun ecarV3Notification(authorization: String,  iduser: String): NotificationResponse =
        apiService.ecarV3Notification(authorization, iduser)

    /**
     * Forwards env in the same position the service expects, ahead of the user id and purchase
     * number.
     */
    suspend fun ecarV3CheckOrder(authorization: String,  env: String, iduser: String, purchaseNumber: String): MensajeResponse =
        apiService.ecarV3CheckOrder(authorization, env,  iduser, purchaseNumber)

    suspend fun ecarV3ComplaintByPlate(authorization: String,  plate: String): List<ComplaintResponse> =
        apiService.ecarV3ComplaintByPlate(authorization, plate)

    /**
     * The return type is inferred as Unit, so a successful registration yields nothing, and a
     * failed HTTP status surfaces as an exception from the service.
     */
    suspend fun ecarV3ComplaintRegister(authorization: String,  iduser: String, request: ComplaintRequest) =
        apiService.ecarV3ComplaintRegister(authorization, iduser, request)

    suspend fun ecarV3ComplaintByIdUser(authorization: String,  iduser: String): List<ComplaintResponse> =
        apiService.ecarV3ComplaintByIdUser(authorization, iduser)

    suspend fun ecarV3ComplaintById(authorization: String,  idcomplaint: String): MensajeResponse =
        apiService.ecarV3ComplaintById(authorization, idcomplaint)

    suspend fun ecarV3PaymentConfig(authorization: String,  env: String, iduser: String, idplan: String): MensajeResponse =
        apiService.ecarV3PaymentConfig(authorization, env,  iduser, idplan)

    suspend fun ecarV3PersonSatLima(authorization: String,  iduser: String, dni: String): MensajeResponse =
        apiService.ecarV3PersonSatLima(authorization, iduser, dni)

    suspend fun ecarV3ComplaintSunarpData(authorization: String,  plate: String): ComplaintSunarpResponse =
        apiService.ecarV3ComplaintSunarpData(authorization, plate)

    suspend fun ecarV3ComplaintVoid(authorization: String,  iduser: String, idcomplaint: String) =
        apiService.ecarV3ComplaintVoid(authorization, idcomplaint)

    suspend fun ecarV3PersonMtc(authorization: String,  iduser: String, dni: String): MensajeResponse =
        apiService.ecarV3PersonMtc(authorization, iduser, dni)

    suspend fun ecarV3PersonDni(authorization: String,  iduser: String, dni: String): MensajeResponse =
        apiService.ecarV3PersonDni(authorization, iduser, dni)

    /**
     * Signs in with only a phone number, which ends up in the URL path. The result is the same
     * user type that signup returns.
     */
    suspend fun ecarV3Login(authorization: String,  phone: String): UserMainResponse =
        apiService.ecarV3Login(authorization, phone)

    suspend fun ecarV3Createuser(authorization: String, main: UserMain): UserMainResponse =
        apiService.ecarV3Createuser(authorization, main)

    suspend fun ecarV3Validate(authorization: String): MensajeResponse =
        apiService.ecarV3Validate(authorization)

    suspend fun ecarV3PersonRedam(authorization: String,  iduser: String, dni: String): MensajeResponse =
        apiService.ecarV3PersonRedam(authorization, iduser, dni)

    suspend fun ecarV3ZalvaRixValidate(authorization: String): MensajeResponse =
        apiService.ecarV3ZalvaRixValidate(authorization)

    /**
     * Unlike most calls here, this takes no user id; the plan list is fetched with only the
     * Authorization value.
     */
    suspend fun ecarV3Plans(authorization: String): List<PlanResponse>  =
        apiService.ecarV3Plans(authorization)

    suspend fun ecarV3ZalvaRix(authorization: String, request: PlateRequest): MensajeResponse =
        apiService.ecarV3ZalvaRix(authorization, request)

}
