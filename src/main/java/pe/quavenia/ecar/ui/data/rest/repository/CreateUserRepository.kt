/*
 * Sends a UserMain to ApiHelper.createUser and returns its UserMainResponse unchanged, with no
 * validation or error handling here.
 */
package pe.quavenia.ecar.ui.data.rest.repository

import pe.quavenia.ecar.ui.data.db.test.UserMainResponse
import pe.quavenia.ecar.ui.data.rest.ApiHelper
import pe.quavenia.ecar.ui.data.rest.request.UserMain

class CreateUserRepository(private val apiHelper: ApiHelper) {
    
    suspend fun createUser(
        userMain: UserMain,
    ): UserMainResponse =
        apiHelper.createUser(userMain)
}
