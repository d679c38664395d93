/*
 * Wraps the ApiHelper endpoints used for vehicle searches, plus local and remote search-history
 * recording, in suspend methods. Each method forwards its arguments and returns the result
 * unchanged. The token-only methods and the token-plus-value methods sit beside the ecarV2 family,
 * which also takes a user id. The only dependency besides the injected helper is a
 * SearchHistoryRepositoryImpl, which is built fresh for each local history write. Errors from
 * either source are not caught here and propagate to the caller.
 */
package pe.quavenia.ecar.ui.data.rest.repository

import android.content.Context
import searchhistory.SearchHistoryRepositoryImpl
import pe.quavenia.ecar.data.local.entity.SearchHistory
import pe.quavenia.ecar.ui.data.rest.ApiHelper
import pe.quavenia.ecar.ui.data.rest.request.QueryHistoryRequest
import pe.quavenia.ecar.ui.data.rest.response.BenefitResponse
import pe.quavenia.ecar.ui.data.rest.response.NotificationResponse
import pe.quavenia.ecar.ui.data.rest.response.QueryHistoryResponse
import pe.quavenia.ecar.ui.data.rest.response.complaint.ComplaintResponse
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

class SearchCarRepository(private val apiHelper: ApiHelper) {
    suspend fun ecarATU(token: String): MensajeResponse {
        return apiHelper.ecarATU(token)
    }

    /**
     * Returns a list of MensajeResponse rather than a single one, so callers must handle an empty
     * list.
     */
    suspend fun ecarFree(token: String, value: String): List<MensajeResponse> {
        return apiHelper.ecarFree(token,value)
    }

    suspend fun ecarLidercom(token: String, value: String): MensajeResponse {
        return apiHelper.ecarLidercom(token,value)
    }

    suspend fun ecarMtcMercancia(token: String, value: String): MensajeResponse {
        return apiHelper.ecarMtcMercancia(token,value)
    }

    suspend fun ecarNHorizonte(token: String): MensajeResponse {
        return apiHelper.ecarNHorizonte(token)
    }

    suspend fun ecarSatCallao(token: String): MensajeResponse {
        return apiHelper.ecarSatCallao(token)
    }

    /**
     * Like ecarFree, yields a list rather than a single response.
     */
    suspend fun ecarSubscription(token: String, value: String): List<MensajeResponse> {
        return apiHelper.ecarSubscription(token,value)
    }

    /**
     * Declared without a return type, so it yields Unit. The return statement compiles only
     * because the helper's call also yields Unit, and the caller gets no response data back.
     */
    suspend fun ecarUserFcm(token: String, value: String){
        return apiHelper.ecarUserFcm(token,value)
    }

    suspend fun ecarV2Atu(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV2Atu(token, userId,value)
    }

    /**
     * Takes no looked-up value, only the token and user id, and returns a list of benefits that
     * may be empty.
     */
    suspend fun ecarV2Benefit(token: String, userId:String): List<BenefitResponse> {
        return apiHelper.ecarV2Benefit(token, userId)
    }

    suspend fun ecarV2Citv(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV2Citv(token, userId, value)
    }

    suspend fun ecarV2InfoGas(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV2InfoGas(token, userId, value)
    }

    /**
     * Unlike the V3 complaint lookup, this call also sends the user id. It returns a list that
     * callers must handle when empty.
     */
    suspend fun ecarV2ComplaintByPlaca(token: String, userId:String, value: String): List<ComplaintResponse> {
        return apiHelper.ecarV2ComplaintByPlaca(token, userId, value)
    }
    suspend fun ecarV2Lidercon(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV2Lidercon(token, userId,value)
    }

    suspend fun ecarV2MtcMercancia(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV2MtcMercancia(token, userId,value)
    }

    suspend fun ecarV2NHorizonte(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV2NHorizonte(token, userId,value)
    }

    suspend fun ecarV2SatCallao(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV2SatCallao(token, userId,value)
    }

    suspend fun ecarV2SatLima(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV2SatLima(token, userId,value)
    }

    suspend fun ecarV2Soat(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV2Soat(token, userId,value)
    }

    suspend fun ecarV2SunarpCar(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV2SunarpCar(token, userId, value)
    }

    suspend fun ecarV2Sutran(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV2Sutran(token, userId,value)
    }

    suspend fun ecarV2Validate(token: String): MensajeResponse {
        return apiHelper.ecarV2Validate(token)
    }

    suspend fun ecarV2Notification(token: String, userId:String): NotificationResponse {
        return apiHelper.ecarV2Notification(token, userId)
    }

    /**
     * Does not use apiHelper. It creates a new SearchHistoryRepositoryImpl on each call and
     * returns whatever Long its insertSearchHistory gives back.
     */
    suspend fun registerHistoryLocal(context:Context, history: SearchHistory) : Long {
        return SearchHistoryRepositoryImpl().insertSearchHistory(context,history)
    }

    /**
     * Records the query remotely. Nothing here links this call to registerHistoryLocal, so a
     * caller wanting both records must call both itself.
     */
    suspend fun registerHistory(token: String, user:String, request:QueryHistoryRequest) : QueryHistoryResponse {
        return apiHelper.registerHistory(token,user,request)
    }
}
