/*
 * Gives coroutine callers one suspend method per ApiEcarV3Helper endpoint, forwarding the
 * arguments unchanged and returning the helper's result as is. The class keeps no state besides
 * the injected helper. It adds no caching, retry or error handling, so any exception the helper
 * throws reaches the caller directly. Most methods take a token, a user id and a looked-up value
 * and return a MensajeResponse. Validation, notifications, push-token upload and complaint lookup
 * differ in their parameters or return types.
 */
package pe.quavenia.ecar.ui.data.rest.repository

import pe.quavenia.ecar.ui.data.db.test.UserMainResponse
import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Helper
import pe.quavenia.ecar.ui.data.rest.request.ValidateRequest
import pe.quavenia.ecar.ui.data.rest.response.NotificationResponse
import pe.quavenia.ecar.ui.data.rest.response.complaint.ComplaintResponse
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

class SearchCarEcarV3Repository(private val apiHelper: ApiEcarV3Helper) {
    /**
     * Each lookup of this shape passes three plain Strings in the order token, userId, value. A
     * swapped argument would still compile, so keep the order matched to the helper's parameters.
     */
    suspend fun ecarV3Citv(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV3Citv(token, userId,value)
    }

    suspend fun ecarV3DarkCar(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV3DarkCar(token, userId,value)
    }

    suspend fun ecarV3Infogas(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV3Infogas(token, userId,value)
    }

    suspend fun ecarV3Lidercon(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV3Lidercon(token, userId,value)
    }

    suspend fun ecarV3MTCMercancia(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV3MTCMercancia(token, userId,value)
    }

    suspend fun ecarV3PersonDni(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV3PersonDni(token, userId,value)
    }

    suspend fun ecarV3PersonMtc(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV3PersonMtc(token, userId,value)
    }

    suspend fun ecarV3PersonRedam(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV3PersonRedam(token, userId,value)
    }

    suspend fun ecarV3PersonSatLima(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV3PersonSatLima(token, userId,value)
    }

    suspend fun ecarV3SatCallao(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV3SatCallao(token, userId,value)
    }

    suspend fun ecarV3SatLima(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV3SatLima(token, userId,value)
    }

    suspend fun ecarV3Soat(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV3Soat(token, userId,value)
    }

    suspend fun ecarV3SunarpCar(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV3SunarpCar(token, userId,value)
    }

    suspend fun ecarV3SunarpVin(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV3SunarpVin(token, userId,value)
    }

    suspend fun ecarV3Sutran(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV3Sutran(token, userId,value)
    }

    /**
     * Takes only the token, unlike the lookups, yet yields the same MensajeResponse type. Callers
     * can read validation results with the same code they use for lookups.
     */
    suspend fun ecarV3Validate(token: String): MensajeResponse {
        return apiHelper.ecarV3Validate(token)
    }

    /**
     * Returns a NotificationResponse rather than a MensajeResponse, so the result needs its own
     * handling.
     */
    suspend fun ecarV3Notification(token: String, userId: String): NotificationResponse {
        return apiHelper.ecarV3Notification(token, userId)
    }

    /**
     * Performs the same validation step as ecarV3Validate, but sends a ValidateRequest body along
     * with the token.
     */
    suspend fun ecarV3ValidateV2(token: String, request: ValidateRequest): MensajeResponse {
        return apiHelper.ecarV3ValidateV2(token, request)
    }

    /**
     * The third argument is named request but is a plain String. searchCar below funnels into this
     * method after turning a null userId or fcmToken into an empty string. For example,
     * searchCar(t, null, "abc") sends (t, "", "abc").
     */
    suspend fun ecarV3FirebaseFCM(token: String, userId: String, request: String): UserMainResponse {
        return apiHelper.ecarV3FirebaseFCM(token, userId, request)
    }

    /**
     * Takes only token and plate, with no userId. Returns a list, which callers must handle when
     * it is empty.
     */
    suspend fun ecarV3ComplaintByPlate(token: String, plate:String): List<ComplaintResponse> {
        return apiHelper.ecarV3ComplaintByPlate(token, plate)
    }

    /**
     * Uploads the device's push token (the name is the one the vehicle view model calls it by).
     */
    suspend fun searchCar(token: String, userId: String?, fcmToken: String?): UserMainResponse =
        ecarV3FirebaseFCM(token, userId.orEmpty(), fcmToken.orEmpty())
}
