package app.integrated.query

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.searchperson.SearchPersonEcarV3ViewModel
import kotlinx.coroutines.Dispatchers
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.repository.SearchCarEcarV3Repository
import pe.quavenia.ecar.ui.data.rest.request.ValidateRequest

/**
 * Holds the repository that the search and validation tasks call through. It is the person
 * view model of the EcarV3 backend, so the DNI and licence lookups of PersonSearchEcarV3Requests
 * serve it too.
 */
class PersonSearchViewModel2(
    val searchRepository: SearchCarEcarV3Repository
) : SearchPersonEcarV3ViewModel(searchRepository) {

    /** Query quota check (POST EcarV3/v2/validate) with the "basic" credentials. */
    fun validate(auth: String, request: ValidateRequest): LiveData<Resource<Any?>> =
        liveData(Dispatchers.IO) { ValidateV2Task(this@PersonSearchViewModel2, auth, request)(this) }

    /** REDAM debtors lookup of a DNI. */
    fun ecarV3PersonRedam(token: String, idUser: String, dni: String): LiveData<Resource<Any?>> =
        liveData(Dispatchers.IO) { PersonRedamSearchTask(this@PersonSearchViewModel2, token, idUser, dni)(this) }

    /** SAT Lima tickets of a DNI. */
    fun ecarV3PersonSatLima(token: String, idUser: String, dni: String): LiveData<Resource<Any?>> =
        liveData(Dispatchers.IO) { PersonSatLimaSearchTask(this@PersonSearchViewModel2, token, idUser, dni)(this) }
}
