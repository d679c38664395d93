/*
 * Combines plate checks sent through ApiEcarV3Helper with local SearchHistory storage. Network
 * calls forward the token first, and local calls take a Context and go through
 * AppDatabase.getInstance or SearchHistoryRepositoryImpl.
 */
package pe.quavenia.ecar.ui.data.rest.repository

import android.content.Context
import history.SearchHistoryRepositoryImpl
import pe.quavenia.ecar.data.local.AppDatabase
import pe.quavenia.ecar.data.local.entity.SearchHistory
import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Helper
import pe.quavenia.ecar.ui.data.rest.request.PlateRequest
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

class ZalvaRixRepository(private val apiHelper: ApiEcarV3Helper) {
    
    /**
     * Sends the plate inside a PlateRequest body instead of the separate plate and userId strings
     * the other checks use.
     */
    suspend fun ecarV3ZalvaRix(token: String, plateRequest: PlateRequest): MensajeResponse =
        apiHelper.ecarV3ZalvaRix(token, plateRequest)
    
    suspend fun ecarV3DarkCar(plate: String, userId: String, token: String): MensajeResponse =
        apiHelper.ecarV3DarkCar(token, userId, plate)
    
    suspend fun ecarV3Soat(plate: String, userId: String, token: String): MensajeResponse = apiHelper.ecarV3Soat(token, userId, plate)
    
    suspend fun ecarV3Citv(plate: String, userId: String, token: String): MensajeResponse =
        apiHelper.ecarV3Citv(token, userId, plate)
    
    suspend fun registerHistoryLocal(context: Context, item: SearchHistory): Long {
        // Returns the Long that SearchHistoryRepositoryImpl.insert reports for the new row.
        return SearchHistoryRepositoryImpl().insert(context, item)
    }
    
    suspend fun updateHistoryLocal(context: Context, item: SearchHistory) {
        AppDatabase.getInstance(context).marketingCampaignDao()?.update(item)
    }
    
    /**
     * The !! throws NullPointerException when the dao or the found record is null, so callers get
     * either a non-null result or an exception.
     */
    suspend fun getHistoryLocal(context: Context, itemId: Long) =
        AppDatabase.getInstance(context).marketingCampaignDao()?.findById(itemId)!!
    
    suspend fun ecarV3ZalvaRixValidate(bearerToken: String): MensajeResponse? {
        return apiHelper.ecarV3ZalvaRixValidate(authorization = bearerToken)
    }
}
