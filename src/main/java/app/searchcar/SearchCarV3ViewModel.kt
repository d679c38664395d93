/*
 * Exposes each search call as a LiveData made with the androidx liveData builder on
 * Dispatchers.IO. The work starts when that LiveData gains an active observer, and each function
 * call creates a new, independent LiveData. Most bodies delegate to a fetch function or object
 * that receives this builder scope or the ViewModel.
 */
package app.searchcar

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.repository.SearchCarEcarV3Repository
import pe.quavenia.ecar.ui.data.rest.request.ValidateRequest

class SearchCarV3ViewModel(val repository: SearchCarEcarV3Repository) : ViewModel() {
    /**
     * A null plate becomes an empty string in the ValidateRequest, while a null document is passed
     * on unchanged.
     */
    fun validateEcarV3(auth: String, placa: String?, documento: String?) =
        liveData<Resource<Any>>(Dispatchers.IO) {
            ecarV3ValidateV2Coroutine(this, repository, auth, ValidateRequest(placa ?: "", documento))
        }

    /** Quota check of a search (POST EcarV3/v2/validate). */
    fun validate(auth: String, request: ValidateRequest) = liveData<Resource<Any>>(Dispatchers.IO) { ecarV3ValidateV2Coroutine(this, repository, auth, request) }

    // One call per card of SearchCarActivity (token, userId, plate); each body is the fetch block
    // of app/searchcar for that service.
    fun citv(token: String, userId: String, plate: String) = liveData<Resource<Any?>>(Dispatchers.IO) { ecarV3Citv(this, this@SearchCarV3ViewModel, token, userId, plate) }
    /**
     * Each of these passes the ViewModel itself, so the called block can reach it.
     */
    fun soat(token: String, userId: String, plate: String) = liveData<Resource<Any?>>(Dispatchers.IO) { SoatCoroutine(this, this@SearchCarV3ViewModel, token, userId, plate) }
    /**
     * sunarp and sutran return their loader's LiveData directly instead of using the liveData
     * builder, so no dispatcher is chosen here.
     */
    fun sunarp(token: String, userId: String, plate: String): LiveData<Resource<Any?>?> = SunarpCarLoader(this, token, userId, plate)
    fun satlima(token: String, userId: String, plate: String) = liveData<Resource<Any?>>(Dispatchers.IO) { LimaSatCoroutine(this, this@SearchCarV3ViewModel, token, userId, plate) }
    fun callao(token: String, userId: String, plate: String) = liveData<Resource<Any?>>(Dispatchers.IO) { CallaoSatCoroutine(this, this@SearchCarV3ViewModel, token, userId, plate) }
    /**
     * lidercom, infogas, dark and alert pass an object as the builder block, whereas mercancia and
     * notification create a fetch object and call its fetch with the scope.
     */
    fun lidercom(token: String, userId: String, plate: String) = liveData(Dispatchers.IO, block = LiderconFetch(this, token, userId, plate))
    fun mercancia(token: String, userId: String, plate: String) = liveData<Resource<Any?>>(Dispatchers.IO) { EcarV3MercanciaFetch(this@SearchCarV3ViewModel, token, userId, plate).fetch(this) }
    fun infogas(token: String, userId: String, plate: String) = liveData(Dispatchers.IO, block = InfogasFetch(this, token, userId, plate))
    fun sutran(token: String, userId: String, plate: String): LiveData<Resource<Any?>?> = SutranCarLoader(this, token, userId, plate)
    fun dark(token: String, userId: String, plate: String) = liveData(Dispatchers.IO, block = DarkCarFetch(this, token, userId, plate))
    /**
     * Unlike the other per-plate calls, alert takes no user id.
     */
    fun alert(token: String, plate: String) = liveData(Dispatchers.IO, block = ComplaintByPlateFetch(this, token, plate))

    /** Sends the device's FCM token to the backend (POST ecar/firebase/fcm/{iduser}). */
    fun updateToken(auth: String, userId: String, fcmToken: String) = liveData(Dispatchers.IO, block = FirebaseFcmFetch(this, auth, userId, fcmToken))
    fun notification(auth: String, userId: String) = liveData<Resource<Any?>>(Dispatchers.IO) { EcarV3NotificationFetch(this@SearchCarV3ViewModel, auth, userId).fetch(this) }
}
