/*
 * Creates a user through ApiEcarV3Helper.ecarV3Createuser. Unlike VerifyUserRepository, it
 * requires a token alongside the UserMain, and it returns the helper's UserMainResponse unchanged.
 */
package pe.quavenia.ecar.ui.data.rest.repository

import pe.quavenia.ecar.ui.data.db.test.UserMainResponse
import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Helper
import pe.quavenia.ecar.ui.data.rest.request.UserMain

class VerifyUserV3Repository(private val apiHelper: ApiEcarV3Helper)  {
    suspend fun createUser(token: String, userMain: UserMain): UserMainResponse {
        return apiHelper.ecarV3Createuser(token, userMain)
    }
}
