/*
 * Forwards the app name and UserMain to ApiHelper.login and returns its UserMainResponse
 * unchanged, adding no handling of its own.
 */
package pe.quavenia.ecar.ui.data.rest.repository

import pe.quavenia.ecar.ui.data.db.test.UserMainResponse
import pe.quavenia.ecar.ui.data.rest.ApiHelper
import pe.quavenia.ecar.ui.data.rest.request.UserMain

class LoginRepository(private val apiHelper: ApiHelper) {
    
    suspend fun login(appName: String, userMain: UserMain): UserMainResponse {
        return apiHelper.login(appName, userMain)
    }
}
