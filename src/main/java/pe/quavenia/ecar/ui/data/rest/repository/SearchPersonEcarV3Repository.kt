/*
 * Exposes only the token validation call of ApiEcarV3Helper, returning the helper's
 * MensajeResponse unchanged.
 */
package pe.quavenia.ecar.ui.data.rest.repository

import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Helper
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

class SearchPersonEcarV3Repository(private val apiHelper: ApiEcarV3Helper) {
    suspend fun ecarV3Validate(token: String): MensajeResponse {
        return apiHelper.ecarV3Validate(token)
    }
}
