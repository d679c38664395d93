/*
 * Forwards a PlatformRequest to ApiService2.ecarV2Platform and returns the PlatformResponse
 * unchanged.
 */
package pe.quavenia.ecar.ui.data.rest

import pe.quavenia.ecar.ui.data.rest.request.PlatformRequest

class ApiHelper2(
    private val apiService: ApiService2
) {

    suspend fun ecarV2Platform(request: PlatformRequest) = apiService.ecarV2Platform(
        request = request
    )
}
