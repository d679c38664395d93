/*
 * Declares one Retrofit POST endpoint under api-recompensas that sends a RewardsRequest as the
 * JSON body and decodes the reply into a RewardsResponse. ApiHelper3 wraps it.
 */
package pe.quavenia.ecar.ui.data.rest

import pe.quavenia.ecar.ui.data.rest.request.rewards.RewardsRequest
import pe.quavenia.ecar.ui.data.rest.response.rewards.RewardsResponse

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiService3 {

    @Headers(
        "Content-Type: application/json"
    )
    @POST("api-recompensas/requisitoriados/pageandfilter")
    suspend fun ecarRewards(
        @Body request: RewardsRequest
    ): RewardsResponse
}
