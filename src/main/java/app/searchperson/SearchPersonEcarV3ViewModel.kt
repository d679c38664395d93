/*
 * Exposes two remote requests as LiveData: the quota check and the REDAM lookup. Each call builds
 * a new liveData block on the IO dispatcher and hands that block to a top-level coroutine. The
 * coroutine emits loading, then either success with the repository result or an error carrying the
 * exception message.
 */
package app.searchperson

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.repository.SearchCarEcarV3Repository
import pe.quavenia.ecar.ui.data.rest.request.ValidateRequest

/**
 * The repository stays public because the top-level coroutine functions read it through the view
 * model. For the REDAM lookup, idUser and dni are passed by position as the coroutine's second and
 * third arguments.
 */
open class SearchPersonEcarV3ViewModel(
    val repository: SearchCarEcarV3Repository
): ViewModel() {

    /** Query quota check (POST EcarV3/v2/validate). */
    fun ecarV3ValidateV2(token: String, request: ValidateRequest): LiveData<Resource<Any?>> =
        liveData(Dispatchers.IO) { EcarV3ValidateV2Coroutine(this@SearchPersonEcarV3ViewModel, token, request, this) }

    /** REDAM debtors lookup of a DNI. */
    fun ecarV3PersonRedamSource(token: String, idUser: String, dni: String): LiveData<Resource<Any?>> =
        liveData(Dispatchers.IO) { EcarV3PersonRedamCoroutine(this@SearchPersonEcarV3ViewModel, token, idUser, dni, this) }
}
