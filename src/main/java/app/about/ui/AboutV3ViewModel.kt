package app.about.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.repository.AboutV3Repository

/**
 * View model of the plans screen (AboutActivity): the plans on sale, the user's current plan, the
 * payment configuration of a purchase and the order check after it, each as a LiveData of
 * [Resource] (loading, then the answer or the error) fetched on the IO dispatcher.
 */
class AboutV3ViewModel(val repository: AboutV3Repository) : ViewModel() {

    /**
     * Each call builds a new LiveData whose block runs once it is observed. Any exception becomes
     * an error Resource rather than reaching the observer.
     */
    fun getPlan(token: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(repository.getPlan(token)))
        } catch (e: Exception) {
            // An exception without a message still gives a non-empty error text.
            emit(Resource.error(null, e.message ?: "Error Occurred!"))
        }
    }

    fun getUserMainData(token: String, idUser: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            // The repository takes idUser before token, the reverse of this method's parameter
            // order.
            emit(Resource.success(repository.getUserPlan(idUser, token)))
        } catch (e: Exception) {
            emit(Resource.error(null, e.message ?: "Error Occurred!"))
        }
    }

    /**
     * The element type is given explicitly because the block only delegates and gives the compiler
     * nothing to infer it from.
     */
    fun paymentConfig(token: String, idUser: String, planId: String, env: String) =
        liveData<Resource<Any>>(Dispatchers.IO) { getPaymentConfig(this@AboutV3ViewModel, token, idUser, planId, env) }

    fun checkOrderStatus(token: String, idUser: String, purchaseNumber: String, env: String) =
        liveData<Resource<Any>>(Dispatchers.IO) { checkOrder(this@AboutV3ViewModel, token, idUser, purchaseNumber, env) }
}
