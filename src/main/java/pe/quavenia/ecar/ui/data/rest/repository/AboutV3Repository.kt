/*
 * Wraps ApiEcarV3Helper for plan listing, the user's plan, payment configuration and order checks,
 * passing the bearer token as the authorization argument. getPaymentConfig and checkOrder return
 * nullable responses, so callers must handle null.
 */
package pe.quavenia.ecar.ui.data.rest.repository

import pe.quavenia.ecar.ui.data.db.test.UserMainResponse
import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Helper
import pe.quavenia.ecar.ui.data.rest.response.PlanResponse
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

class AboutV3Repository(private val apiHelper: ApiEcarV3Helper) {
    
    suspend fun getPlan(bearerToken: String): List<PlanResponse> = apiHelper.ecarV3Plans(authorization = bearerToken)
    
    suspend fun getUserPlan(userId: String, bearerToken: String): UserMainResponse =
        apiHelper.ecarV3UserPlan(authorization = bearerToken, iduser = userId)
    
    /**
     * The brand argument is passed as the helper's env parameter, and a null result goes straight
     * to the caller.
     */
    suspend fun getPaymentConfig(userId: String, planId: String, brand: String, bearerToken: String): MensajeResponse? = apiHelper.ecarV3PaymentConfig(
        authorization = bearerToken,
        env = brand,
        iduser = userId,
        idplan = planId
    )
    
    /**
     * A null orderId is sent as an empty purchase number rather than rejected.
     */
    suspend fun checkOrder(userId: String, orderId: String?, newStatus: String, bearerToken: String): MensajeResponse? = apiHelper.ecarV3CheckOrder(
        authorization = bearerToken,
        env = newStatus,
        iduser = userId,
        purchaseNumber = orderId.orEmpty()
    )
}
