/*
 * Wraps each repository call in a liveData builder. The builder first emits a loading resource,
 * then either a success carrying the repository result or an error carrying the exception message.
 * The observers in this package switch on that status, so each LiveData moves from loading to
 * exactly one outcome. The block runs once the LiveData has an active observer.
 */
package app.complaint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.repository.ComplaintRepository
import pe.quavenia.ecar.ui.data.rest.request.ComplaintRequest

class ComplaintViewModel(
    val repository: ComplaintRepository
) : ViewModel() {

    /**
     * Each call builds a fresh LiveData, so calling again repeats the request rather than reusing
     * an earlier result.
     */
    fun findByIdUser(userIdType: String, userIdNumber: String) = liveData {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = repository.findByIdUser(userIdType, userIdNumber)))
        } catch (exception: Exception) {
            // Any Exception thrown by the repository call becomes an error resource. A null
            // message falls back to "Error Occurred!", so observers always receive text. The same
            // pattern is repeated in every method below.
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun findSunarpData(documentType: String, documentNumber: String) = liveData {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = repository.findSunarpData(documentType, documentNumber)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun register(userIdType: String, userIdNumber: String, request: ComplaintRequest) = liveData {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = repository.register(userIdType, userIdNumber, request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /** The live alerts of a plate (the alert detail screen opened with only the plate). */
    fun findByPlate(plate: String, token: String) = liveData {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = repository.findByPlate(plate, token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun void(userIdType: String, userIdNumber: String, idCode: String) = liveData {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = repository.void(userIdType, userIdNumber, idCode)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

}
