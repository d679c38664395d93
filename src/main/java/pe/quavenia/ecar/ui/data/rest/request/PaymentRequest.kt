package pe.quavenia.ecar.ui.data.rest.request

/**
 * Body of POST Payment/planContract: the plan bought and the Niubiz purchase that paid for it.
 */
data class PaymentRequest(
        var idPlan: Int = 0,
        var purchaseNumber: String? = null,
        var amount: Double? = null,
        var transactionToken: String? = null
)
