/*
 * Sends a UserMain to ApiHelper.createUser in a suspend call and returns the resulting
 * UserMainResponse, without any token.
 */
package pe.quavenia.ecar.ui.data.rest.repository

import pe.quavenia.ecar.ui.data.db.test.UserMainResponse
import pe.quavenia.ecar.ui.data.rest.ApiHelper
import pe.quavenia.ecar.ui.data.rest.request.UserMain

class VerifyUserRepository(private val apiHelper: ApiHelper) {

    suspend fun createUser(userMain: UserMain): UserMainResponse {
        return apiHelper.createUser(userMain)
    }
}
