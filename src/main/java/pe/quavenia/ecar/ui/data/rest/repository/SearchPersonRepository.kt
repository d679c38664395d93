/*
 * Wraps the ApiHelper person lookups and the recording of search history in suspend methods. Every
 * method forwards its arguments directly, and no exception is caught. Lookups share the token,
 * userId, value order and return a MensajeResponse. History can be written locally through a
 * SearchHistoryRepositoryImpl or sent remotely through the helper, and these two paths are
 * independent of each other.
 */
package pe.quavenia.ecar.ui.data.rest.repository

import android.content.Context
import searchhistory.SearchHistoryRepositoryImpl
import pe.quavenia.ecar.data.local.entity.SearchHistory
import pe.quavenia.ecar.ui.data.rest.ApiHelper
import pe.quavenia.ecar.ui.data.rest.request.QueryHistoryRequest
import pe.quavenia.ecar.ui.data.rest.response.QueryHistoryResponse
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

class SearchPersonRepository(private val apiHelper: ApiHelper) {
    suspend fun ecarV2Validate(token: String): MensajeResponse {
        return apiHelper.ecarV2Validate(token)
    }

    //DNI
    suspend fun ecarV2Dni(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV2Dni(token, userId,value)
    }

    //REDAM
    suspend fun ecarV2Redam(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV2Redam(token, userId,value)
    }

    //MTC
    suspend fun ecarV2MtcLic(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV2MtcLic(token, userId,value)
    }

    //REWARDS
    suspend fun ecarRewards(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV2Dni(token, userId, value)
    }

    /**
     * A new SearchHistoryRepositoryImpl is built on every call. The Long returned is whatever its
     * insertSearchHistory yields.
     */
    suspend fun registerHistoryLocal(context:Context, history: SearchHistory) : Long {
        return SearchHistoryRepositoryImpl().insertSearchHistory(context,history)
    }

    suspend fun registerHistory(token: String, user:String, request:QueryHistoryRequest) : QueryHistoryResponse {
        return apiHelper.registerHistory(token,user,request)
    }
}
