/*
 * Sends a PlatformRequest body to ApiHelper2 in a suspend call and returns its PlatformResponse as
 * is. No token is passed separately.
 */
package pe.quavenia.ecar.ui.data.rest.repository

import pe.quavenia.ecar.ui.data.rest.ApiHelper2
import pe.quavenia.ecar.ui.data.rest.request.PlatformRequest
import pe.quavenia.ecar.ui.data.rest.response.PlatformResponse

class Settings2Repository(private val apiHelper: ApiHelper2) {
    suspend fun ecarV2Platform(body: PlatformRequest): PlatformResponse {
        return apiHelper.ecarV2Platform(body)
    }
}
