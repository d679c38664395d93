/*
 * Wraps an ApiService so callers reach each backend endpoint through a plain suspend method. Each
 * method delegates to a single ApiService call with named arguments and returns that call's result
 * unchanged, so its return type is inferred from the interface. No conversion, caching or error
 * handling happens here, and any exception from the network call reaches the caller. The injected
 * service is the only state. Calls are independent of one another, and most of them take an auth
 * value that ends up in the Authorization header.
 */
package pe.quavenia.ecar.ui.data.rest

import pe.quavenia.ecar.ui.data.rest.request.PaymentRequest
import pe.quavenia.ecar.ui.data.rest.request.QueryHistoryRequest
import pe.quavenia.ecar.ui.data.rest.request.UserMain
import pe.quavenia.ecar.ui.data.rest.response.PlatformResponse

/**
 * The annotated service interface whose methods build and run every request made from this class.
 */
class ApiHelper(
    private val apiService: ApiService
) {

    /**
     * Named arguments bind each value to the like-named service parameter, so reordering that
     * method's parameters cannot swap idUser and code.
     */
    suspend fun applyCoupon(auth: String, idUser: String, code: String) =
        apiService.applyCoupon(
            auth = auth,
            idUser = idUser,
            code = code
        )

    suspend fun checkOrder(auth: String, env: String, iduser: String, purchaseNumber: String) =
        apiService.checkOrder(
            auth = auth,
            env = env,
            iduser = iduser,
            purchaseNumber = purchaseNumber
        )

    /**
     * configNiubiz and configNiubizV2 target the same route family, and V2 only adds idplan as one
     * more path value.
     */
    suspend fun configNiubiz(auth: String, env: String, iduser: String) =
        apiService.configNiubiz(
            auth = auth,
            env = env,
            iduser = iduser
        )

    suspend fun configNiubizV2(auth: String, env: String, iduser: String, idplan: String) =
        apiService.configNiubizV2(
            auth = auth,
            env = env,
            iduser = iduser,
            idplan = idplan
        )

    /**
     * The PaymentRequest becomes the JSON body, while env and iduser go into the path.
     */
    suspend fun contratarPlan(auth: String, env: String, iduser: String, request: PaymentRequest) =
        apiService.contratarPlan(
            auth = auth,
            env = env,
            iduser = iduser,
            request = request
        )

    /**
     * No auth is needed here: signup sends only the UserMain and yields a UserMainResponse, the
     * same type that login and getUserPlan return.
     */
    suspend fun createUser(userMain: UserMain) =
        apiService.createUser(
            main = userMain
        )

    /**
     * ecarATU, ecarNHorizonte and ecarSatCallao take only the plate and send no Authorization
     * header.
     */
    suspend fun ecarATU(placa: String) =
        apiService.ecarATU(
            placa = placa
        )

    /**
     * ecarFree and ecarSubscription yield a List of MensajeResponse rather than one object, so an
     * empty JSON array reaches the caller as an empty list.
     */
    suspend fun ecarFree(userId: String, placa: String) =
        apiService.ecarFree(
            userId = userId,
            placa = placa
        )

    suspend fun ecarLidercom(userId: String, placa: String) =
        apiService.ecarLidercom(
            userId = userId,
            placa = placa
        )

    suspend fun ecarMtcMercancia(userId: String, placa: String) =
        apiService.ecarMtcMercancia(
            userId = userId,
            placa = placa
        )

    suspend fun ecarNHorizonte(placa: String) =
        apiService.ecarNHorizonte(
            placa = placa
        )

    suspend fun ecarSatCallao(placa: String) =
        apiService.ecarSatCallao(
            placa = placa
        )

    suspend fun ecarSubscription(userId: String, placa: String) =
        apiService.ecarSubscription(
            userId = userId,
            placa = placa
        )

    /**
     * The FCM token travels in its own FCM-TOKEN header, and the service returns Unit, so this
     * call yields nothing to inspect.
     */
    suspend fun ecarUserFcm(fcmToken: String, id: String) =
        apiService.ecarUserFcm(
            fcmToken = fcmToken,
            id = id
        )

    /**
     * Most ecarV2 methods below take auth, iduser and a plate or dni value, and they return one
     * MensajeResponse.
     */
    suspend fun ecarV2Atu(auth: String, iduser: String, plate: String) =
        apiService.ecarV2Atu(
            auth = auth,
            iduser = iduser,
            plate = plate
        )

    /**
     * Takes no lookup value and returns a list of BenefitResponse for the user.
     */
    suspend fun ecarV2Benefit(auth: String, iduser: String) =
        apiService.ecarV2Benefit(
            auth = auth,
            iduser = iduser
        )

    suspend fun ecarV2Citv(auth: String, iduser: String, plate: String) =
        apiService.ecarV2Citv(
            auth = auth,
            iduser = iduser,
            plate = plate
        )

    /**
     * Returns a List of ComplaintResponse for the plate instead of a single message.
     */
    suspend fun ecarV2ComplaintByPlaca(auth: String, iduser: String, plate: String) =
        apiService.ecarV2ComplaintByPlaca(
            auth = auth,
            iduser = iduser,
            plate = plate
        )

    /**
     * Delegates to ecarV3ComplaintSunarpReport, an EcarV3 route, and returns the same List of
     * ComplaintResponse shape as ecarV2ComplaintByPlaca.
     */
    suspend fun ecarV2ComplaintFindSunarpData(auth: String, iduser: String, plate: String) =
        apiService.ecarV3ComplaintSunarpReport(
            auth = auth,
            iduser = iduser,
            plate = plate
        )

    /**
     * ecarV2Dni, ecarV2MtcLic and ecarV2Redam key the lookup on a dni value instead of a plate.
     */
    suspend fun ecarV2Dni(auth: String, iduser: String, dni: String) =
        apiService.ecarV2Dni(
            auth = auth,
            iduser = iduser,
            dni = dni
        )

    suspend fun ecarV2InfoGas(auth: String, iduser: String, plate: String) =
        apiService.ecarV2InfoGas(
            auth = auth,
            iduser = iduser,
            plate = plate
        )

    suspend fun ecarV2Lidercon(auth: String, iduser: String, plate: String) =
        apiService.ecarV2Lidercon(
            auth = auth,
            iduser = iduser,
            plate = plate
        )

    suspend fun ecarV2MtcLic(auth: String, iduser: String, dni: String) =
        apiService.ecarV2MtcLic(
            auth = auth,
            iduser = iduser,
            dni = dni
        )

    suspend fun ecarV2MtcMercancia(auth: String, iduser: String, plate: String) =
        apiService.ecarV2MtcMercancia(
            auth = auth,
            iduser = iduser,
            plate = plate
        )

    suspend fun ecarV2NHorizonte(auth: String, iduser: String, plate: String) =
        apiService.ecarV2NHorizonte(
            auth = auth,
            iduser = iduser,
            plate = plate
        )

    /**
     * Returns a single NotificationResponse rather than a list.
     */
    suspend fun ecarV2Notification(auth: String, iduser: String) =
        apiService.ecarV2Notification(
            auth = auth,
            iduser = iduser
        )

    suspend fun ecarV2Redam(auth: String, iduser: String, dni: String) =
        apiService.ecarV2Redam(
            auth = auth,
            iduser = iduser,
            dni = dni
        )

    suspend fun ecarV2SatCallao(auth: String, iduser: String, plate: String) =
        apiService.ecarV2SatCallao(
            auth = auth,
            iduser = iduser,
            plate = plate
        )

    suspend fun ecarV2SatLima(auth: String, iduser: String, plate: String) =
        apiService.ecarV2SatLima(
            auth = auth,
            iduser = iduser,
            plate = plate
        )

    suspend fun ecarV2Soat(auth: String, iduser: String, plate: String) =
        apiService.ecarV2Soat(
            auth = auth,
            iduser = iduser,
            plate = plate
        )

    suspend fun ecarV2SunarpCar(auth: String, iduser: String, plate: String) =
        apiService.ecarV2SunarpCar(
            auth = auth,
            iduser = iduser,
            plate = plate
        )

    /**
     * email and pass are passed straight through and become path values of a GET, not a body.
     */
    suspend fun ecarV2SunarpUser(auth: String, iduser: String, email: String, pass: String) =
        apiService.ecarV2SunarpUser(
            auth = auth,
            iduser = iduser,
            email = email,
            pass = pass
        )

    /**
     * Takes a PlatformResponse, the type that ApiHelper2.ecarV2Platform returns, and sends it as
     * the JSON body under the user's path.
     */
    suspend fun ecarV2SunarpUserV2(auth: String, iduser: String, response: PlatformResponse) =
        apiService.ecarV2SunarpUserV2(
            auth = auth,
            iduser = iduser,
            response = response
        )

    /**
     * The service call receives only auth and plate, because its route carries the plate alone.
     */
    suspend fun ecarV2Sutran(auth: String, iduser: String, plate: String) =
        apiService.ecarV2Sutran(
            auth = auth,
            plate = plate
        )

    /**
     * Only the Authorization value is sent, with nothing in the path.
     */
    suspend fun ecarV2Validate(auth: String) =
        apiService.ecarV2Validate(
            auth = auth
        )

    /**
     * Needs neither arguments nor auth, and returns the list of PlanResponse.
     */
    suspend fun getPlan() =
        apiService.getPlan()

    suspend fun getUserPlan(auth: String, id: String) =
        apiService.getUserPlan(
            auth = auth,
            id = id
        )

    /**
     * channel fills the signin path segment and UserMain is the body. No auth value is involved.
     */
    suspend fun login(channel: String, userMain: UserMain) =
        apiService.login(
            channel = channel,
            main = userMain
        )

    /**
     * Posts the QueryHistoryRequest for idUser and returns the QueryHistoryResponse.
     */
    suspend fun registerHistory(auth: String, idUser: String, request: QueryHistoryRequest) =
        apiService.registerHistory(
            auth = auth,
            idUser = idUser,
            request = request
        )
}
