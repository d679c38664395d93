/*
 * Sends a RewardsRequest body to ApiHelper3 in one suspend call and returns its RewardsResponse.
 * It takes no separate token or user id.
 */
package pe.quavenia.ecar.ui.data.rest.repository

import pe.quavenia.ecar.ui.data.rest.ApiHelper3
import pe.quavenia.ecar.ui.data.rest.request.rewards.RewardsRequest
import pe.quavenia.ecar.ui.data.rest.response.rewards.RewardsResponse

class SearchPerson2Repository(private val apiHelper: ApiHelper3) {

    suspend fun ecarRewards(body: RewardsRequest): RewardsResponse {
        return apiHelper.ecarRewards(body)
    }

}
