/*
 * Forwards two SUNARP user calls to ApiHelper and returns their MensajeResponse. One call takes
 * two String values, and the other sends a PlatformResponse body instead.
 */
package pe.quavenia.ecar.ui.data.rest.repository

import pe.quavenia.ecar.ui.data.rest.ApiHelper
import pe.quavenia.ecar.ui.data.rest.response.PlatformResponse
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

class SettingsRepository(private val apiHelper: ApiHelper) {
    /**
     * value and value2 are both plain Strings, forwarded in this order. A swap would still
     * compile.
     */
    suspend fun ecarV2SunarpUser(token: String, userId:String, value: String, value2:String): MensajeResponse {
        return apiHelper.ecarV2SunarpUser(token, userId,value, value2)
    }

    suspend fun ecarV2SunarpUserV2(token: String, userId:String, body: PlatformResponse): MensajeResponse {
        return apiHelper.ecarV2SunarpUserV2(token, userId, body)
    }
}
