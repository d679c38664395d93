/*
 * Adds a DNI lookup and an MTC lookup to SearchPersonEcarV3ViewModel. Each returns LiveData that
 * emits loading, then success or error, from the view model's repository.
 */
package app.integrated.query

import androidx.lifecycle.liveData
import app.searchperson.SearchPersonEcarV3ViewModel
import kotlinx.coroutines.Dispatchers
import pe.quavenia.ecar.ui.data.config.Resource

fun SearchPersonEcarV3ViewModel.ecarV3PersonDni(token: String, idUser: String, dni: String) =
    liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(repository.ecarV3PersonDni(token, idUser, dni)))
        } catch (e: Exception) {
            // An exception with no message still yields an error, carrying the fixed fallback
            // text.
            emit(Resource.error(null, e.message ?: "Error Occurred!"))
        }
    }

fun SearchPersonEcarV3ViewModel.ecarV3PersonMtc(token: String, idUser: String, dni: String) =
    liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(repository.ecarV3PersonMtc(token, idUser, dni)))
        } catch (e: Exception) {
            emit(Resource.error(null, e.message ?: "Error Occurred!"))
        }
    }
