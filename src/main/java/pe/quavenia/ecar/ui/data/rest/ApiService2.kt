/*
 * Declares one Retrofit POST endpoint, app/userApp, that sends a PlatformRequest as JSON and
 * decodes a PlatformResponse. ApiHelper2 wraps it.
 */
package pe.quavenia.ecar.ui.data.rest

import pe.quavenia.ecar.ui.data.rest.request.PlatformRequest
import pe.quavenia.ecar.ui.data.rest.response.PlatformResponse

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiService2 {

    @Headers(
        "Content-Type: application/json"
    )
    @POST("app/userApp")
    suspend fun ecarV2Platform(
        @Body request: PlatformRequest
    ): PlatformResponse
}
