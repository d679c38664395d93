/*
 * Filters the infraction table by a tab-chosen type and a free-text search, and publishes the
 * outcome as a Resource. The repository LiveData, tipoFiltro and textoFiltro are all sources of
 * resultado, so a change to any one reruns filtrarInfracciones. Each run first posts LOADING and
 * then sets SUCCESS with the filtered list on the main thread. Starting a run cancels the previous
 * one, so only the newest filter values reach resultado. A code lookup and a prefix search each
 * return their own LiveData.
 */
package infracciones

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import pe.quavenia.ecar.data.local.entity.InfraccionesEntity
import pe.quavenia.ecar.ui.data.config.Resource
import repository.InfraccionesRepository
import repository.ItemModel

class InfraccionesViewModel(application: Application) : AndroidViewModel(application) {
    val repository = InfraccionesRepository(application)
    val infracciones: LiveData<List<InfraccionesEntity>> = repository.getAll()
    val tipoFiltro =
        MutableLiveData<String>() // Ej: "Transito", "Peaton", etc.
    val textoFiltro =
        MutableLiveData<String>() // Ej: "C7", "C1"
    val resultado = MediatorLiveData<Resource<List<InfraccionesEntity>>>()
    private var filtroJob: Job? = null

    init {
        //fetch from database and observe the changes
        infracciones.value?.let {
            Log.d("Fetched from DB: %s", it.toString())
        }
        infracciones.observeForever {
            AppLogger.logWriter.info(
                "🔍 Infracciones cargadas en ViewModel: ${it?.size ?: 0}"
            )
        }
        resultado.addSource(infracciones) {
            filtrarInfracciones()
        }

        resultado.addSource(tipoFiltro) {
            filtrarInfracciones()
        }

        resultado.addSource(textoFiltro) {
            filtrarInfracciones()
        }

        // resultado starts as LOADING so observers see a loading state before any source has
        // emitted.
        resultado.value = Resource.loading(null)
    }

    fun filtrarInfracciones() {
        // Cancelling first keeps an older, slower run from overwriting the result of a newer
        // filter.
        filtroJob?.cancel()
        filtroJob = viewModelScope.launch(Dispatchers.IO) {
            AppLogger.logWriter.debug("Filtrando infracciones: Loading...")
            // This runs on an IO thread, where setValue would throw, so the loading state has to
            // be posted.
            resultado.postValue(Resource.loading(null)) // <-- usar postValue

            // Current values are read at run time. While no tab has been chosen the type defaults
            // to "Transito", but an explicit empty type disables type matching.
            val all = infracciones.value ?: emptyList()
            val tipo = tipoFiltro.value ?: "Transito"
            val textoRaw =
                textoFiltro.value?.trim()?.uppercase() ?: ""
            AppLogger.logWriter.debug(
                "Filtro seleccionado: Tipo: %s, Texto: %s",
                tipo,
                textoRaw
            )
            AppLogger.logWriter.debug(
                "Cantidad de infracciones en lista original: %d",
                all.size
            )

            // Codes like "C7" are also searched in their zero-padded form "C07"
            val regex = Regex("^[A-Z][1-9]$")
            // For example, "c7" arrives uppercased as "C7" and becomes "C07", while "C12" fails
            // the pattern and stays "C12".
            val textoFiltrado = if (regex.containsMatchIn(textoRaw)) {
                "${textoRaw[0]}0${textoRaw[1]}"
            } else {
                textoRaw
            }
            val filtradas = all.filter { entity ->
                val coincideTipo =
                    tipo.isEmpty() || entity.infraccionTipo == tipo

                // The raw text is checked against every listed field ignoring case, and null
                // fields are skipped. The padded form is tried only against faltaCodigo, and empty
                // text matches everything.
                val coincideTexto = textoRaw.isEmpty() || listOf(
                    entity.falta,
                    entity.faltaCodigo,
                    entity.calificacion,
                    entity.infraccion,
                    entity.sansion,
                    entity.accionPreventiva,
                    entity.monto,
                    entity.montoDescuento,
                    entity.solidario,
                    entity.puntos,
                    entity.porcentajeUIT
                ).any { it?.contains(textoRaw, ignoreCase = true) == true } ||
                        entity.faltaCodigo?.contains(
                            textoFiltrado,
                            ignoreCase = true
                        ) == true


                coincideTipo && coincideTexto
            }

            AppLogger.logWriter.debug(
                "Filtrando infracciones: Success, total: %d",
                filtradas.size
            )
            withContext(Dispatchers.Main) {
                // The isActive check drops the result of a run that was cancelled after filtering
                // finished but before it switched back to the main thread.
                if (isActive) resultado.value = Resource.success(filtradas)
            }
        }
    }

    /**
     * A code of one letter and one non-zero digit is queried both as given and zero-padded, e.g.
     * "B3" with "B03"; any other code is passed twice unchanged. The input is not uppercased
     * first, so "b3" gets no padded form.
     */
    fun findByCodigo(codigo: String): LiveData<InfraccionesEntity?> {
        val regex = Regex("^[A-Z][1-9]$")
        return if (regex.containsMatchIn(codigo)) {
            repository.getByCodigo(codigo, "${codigo[0]}0${codigo[1]}")
        } else {
            repository.getByCodigo(codigo, codigo)
        }
    }

    /**
     * Returns an empty LiveData at once, which searchByPrefixInBackground fills from an IO
     * coroutine tied to viewModelScope, so the search stops when the view model is cleared.
     */
    fun searchByPrefix(prefijo: String): MutableLiveData<List<ItemModel>> {
        val resultados = MutableLiveData<List<ItemModel>>()
        viewModelScope.launch(Dispatchers.IO) {
            searchByPrefixInBackground(this@InfraccionesViewModel, resultados, prefijo)
        }
        return resultados
    }

}
