/*
 * Forwards a RewardsRequest to ApiService3.ecarRewards and returns the RewardsResponse as
 * received.
 */
package pe.quavenia.ecar.ui.data.rest

import pe.quavenia.ecar.ui.data.rest.request.rewards.RewardsRequest

class ApiHelper3(
    private val apiService: ApiService3
) {
    suspend fun ecarRewards(request: RewardsRequest) = apiService.ecarRewards(
        request = request
    )
}
