/*
 * Thin pass-through over ApiHelper for plans, plan purchase, coupons, payment configuration and
 * order checks. Each suspend method forwards its arguments and returns the helper's result, with
 * no caching, retries or error handling, so any exception from the helper reaches the caller.
 */
package pe.quavenia.ecar.ui.data.rest.repository

import pe.quavenia.ecar.ui.data.db.test.UserMainResponse
import pe.quavenia.ecar.ui.data.rest.ApiHelper
import pe.quavenia.ecar.ui.data.rest.request.PaymentRequest
import pe.quavenia.ecar.ui.data.rest.response.PlanResponse
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

class AboutRepository(private val apiHelper: ApiHelper) {
    
    suspend fun getPlan(): List<PlanResponse> =
        apiHelper.getPlan()
    
    /**
     * Callers pass userId, planId, token, but the helper receives token, planId, userId. Keep this
     * reordering when either signature changes.
     */
    suspend fun contratarPlan(
        userId: String,
        planId: String,
        token: String,
        paymentRequest: PaymentRequest,
    ): MensajeResponse =
        apiHelper.contratarPlan(token, planId, userId, paymentRequest)
    
    suspend fun getUserPlan(
        userId: String,
        token: String,
    ): UserMainResponse =
        apiHelper.getUserPlan(token, userId)
    
    suspend fun applyCoupon(
        userId: String,
        couponCode: String,
        token: String,
    ): MensajeResponse =
        apiHelper.applyCoupon(token, userId, couponCode)
    
    suspend fun configNiubiz(
        userId: String,
        planId: String,
        token: String,
    ): MensajeResponse =
        apiHelper.configNiubiz(token, planId, userId)

    /**
     * The parameter order here (token, userId, planId, appName) differs from the helper's (token,
     * appName, userId, planId).
     */
    suspend fun configNiubizV2(
        token: String,
        userId: String,
        planId: String,
        appName: String
    ): MensajeResponse =
        apiHelper.configNiubizV2(token, appName, userId, planId)

    suspend fun checkOrder(
        orderNumber: String,
        amount: String,
        token: String,
        userPlanId: String,
    ): MensajeResponse =
        apiHelper.checkOrder(token, amount, userPlanId, orderNumber)
}
