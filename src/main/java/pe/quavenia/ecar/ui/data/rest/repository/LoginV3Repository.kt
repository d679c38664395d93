package pe.quavenia.ecar.ui.data.rest.repository

import pe.quavenia.ecar.ui.data.db.test.UserMainResponse
import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Helper

class LoginV3Repository(private val apiHelper: ApiEcarV3Helper) {

    /**
     * The v3 login takes the user id (the phone, sent in the path) and token (the Authorization
     * header) instead of a UserMain body.
     */
    suspend fun login(userId: String, token: String): UserMainResponse {
        return apiHelper.ecarV3Login(token, userId)
    }
}
