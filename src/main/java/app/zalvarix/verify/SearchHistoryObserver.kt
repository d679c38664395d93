/*
 * Takes a fetched SearchHistory record and, on success with non-null data, copies it with the four
 * constructor values and state set to 1. It then saves the copy through SearchHistoryUpdateTask on
 * the IO dispatcher, observed via ResultObserver with HistoryUpdateObserver. Error and loading
 * only log, and a null resource is ignored.
 */
package app.zalvarix.verify

import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import logging.AppLogger
import pe.quavenia.ecar.data.local.entity.SearchHistory
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.presentation.activity.zalvaRix.ZalvaRixActivity
import pe.quavenia.ecar.ui.presentation.activity.zalvaRix.ZalvaRixActivity.ResultObserver

// Observer para el Search History recuperado.
class SearchHistoryObserver(
    private val categoryId: Int,
    private val subcategoryId: Int,
    private val statusId: Int,
    private val queryText: String,
    private val activity: ZalvaRixActivity
) : (Resource<SearchHistory>?) -> Unit {
    override fun invoke(resource: Resource<SearchHistory>?) {
        resource?.let { RIResource ->
            when (RIResource.status) {
                Status.SUCCESS -> {
                    AppLogger.info("Fetched History -> ${RIResource.data}")

                    // Historial recuperado
                    val tempHistory = resource.data

                    // The values map across by position: categoryId goes into soat, subcategoryId
                    // into revisionT, statusId into lunasP and queryText into photo. Copy keeps
                    // the record's other fields, and a null record skips the update entirely.
                    if (tempHistory !== null) {
                        // Actualizar el historial con la categoria, subcategoria, estado y consulta.
                        val newHistory = tempHistory.copy(
                            soat = categoryId,
                            revisionT = subcategoryId,
                            lunasP = statusId,
                            photo = queryText,
                            state = 1
                        )

                        // ViewModel del Activity
                        val vm = activity.viewModel
                        // These locals are captured by the liveData block below, and the update
                        // runs only once the activity observes it.
                        val ctx = activity
                        val temp = newHistory
                        liveData(Dispatchers.IO) {
                            SearchHistoryUpdateTask(vm, ctx, temp)(this)
                        }.observe(activity, ResultObserver(HistoryUpdateObserver))
                    }
                }
                Status.ERROR -> {
                    AppLogger.info("Error fetching history: ${RIResource.message}")
                }
                Status.LOADING -> {
                    AppLogger.info("Fetching history...")
                }
                else -> {}
            }
        }
    }
}
