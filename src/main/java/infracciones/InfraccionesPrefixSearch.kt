package infracciones

import androidx.lifecycle.MutableLiveData
import pe.quavenia.ecar.data.local.entity.InfraccionesEntity
import repository.ItemModel

/**
 * Body of InfraccionesViewModel.searchByPrefix: the infractions of the loaded catalogue whose code
 * starts with [prefijo] (case ignored), posted to [resultados]; an empty list when none does.
 */
internal fun searchByPrefixInBackground(
    viewModel: InfraccionesViewModel,
    resultados: MutableLiveData<List<ItemModel>>,
    prefijo: String
) {
    // A catalogue not loaded yet counts as empty and posts an empty list.
    val all = viewModel.infracciones.value ?: emptyList()
    // An empty prefix matches every code; "c0" matches "C07" but not "C7". postValue allows a
    // background thread.
    resultados.postValue(all.filter { it.faltaCodigo.startsWith(prefijo, ignoreCase = true) }.map { it.toItemModel() })
}

private fun InfraccionesEntity.toItemModel() =
    ItemModel(falta, calificacion, puntos, sansion, infraccion, monto, accionPreventiva)
