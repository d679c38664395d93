/*
 * Exposes sign-in as LiveData. Each login call builds a fresh liveData that runs a LoginCoroutine
 * on the IO dispatcher, reading this view model's public repository, once the LiveData gains an
 * active observer.
 */
package app.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.db.test.UserMainResponse
import pe.quavenia.ecar.ui.data.rest.repository.LoginV3Repository

class LoginV3ViewModel(val repository: LoginV3Repository) : ViewModel() {

    /** The backend's sign-in of [phone], authorised by [credentials] ("basic " + Base64 of phone:password). */
    fun login(phone: String, credentials: String): LiveData<Resource<UserMainResponse>> =
        liveData(Dispatchers.IO, block = LoginCoroutine(this, phone, credentials))
}
