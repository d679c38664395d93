/*
 * Forwards two SUNARP-related calls to ApiEcarV3Helper as suspend methods. The vehicle lookup
 * returns a MensajeResponse, while the assistant call returns nothing.
 */
package pe.quavenia.ecar.ui.data.rest.repository

import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Helper
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

class Settings3Repository(private val apiHelper: ApiEcarV3Helper) {
    suspend fun ecarV3SunarpCar(token: String, userId:String, value: String): MensajeResponse {
        return apiHelper.ecarV3SunarpCar(token, userId,value)
    }

    /**
     * Yields Unit, so a caller learns only that the call finished or threw an exception.
     */
    suspend fun ecarV3SunarpAssistant(token: String, userId: String) {
        return apiHelper.ecarV3SunarpAssistant(userId, token)
    }
}
