/*
 * Delegates login to ApiHelper with the app name and UserMain body and returns its
 * UserMainResponse. The method matches LoginRepository.login exactly.
 */
package pe.quavenia.ecar.ui.data.rest.repository

import pe.quavenia.ecar.ui.data.db.test.UserMainResponse
import pe.quavenia.ecar.ui.data.rest.ApiHelper
import pe.quavenia.ecar.ui.data.rest.request.UserMain

class DashboardRepository(private val apiHelper: ApiHelper) {
    
    suspend fun login(appName: String, userMain: UserMain): UserMainResponse {
        return apiHelper.login(appName, userMain)
    }
}
