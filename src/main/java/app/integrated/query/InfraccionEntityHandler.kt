package app.integrated.query

import logging.AppLogger
import pe.quavenia.ecar.data.local.entity.InfraccionesEntity

/**
 * Handler para procesar resultados de búsqueda de infracciones por código.
 * 
 * Esta clase maneja dos escenarios:
 * 1. Cuando se encuentra una infracción exacta por código
 * 2. Cuando no se encuentra una infracción exacta, en cuyo caso se buscan variantes
 */
class InfraccionEntityHandler(
  private val owner: VehicleFragment, 
  private val query: String
) : (InfraccionesEntity?) -> Unit {
  /**
   * A non-null entity means an exact code match exists; null falls back to a prefix search for
   * variants.
   */
  override fun invoke(falta: InfraccionesEntity?) {
    if (falta != null) {
      AppLogger.i("Codigo de falta: $query--")

      InfractionDialogShower(owner)(falta)
    } else {
      // The prefix results go to VariantesDialogHandler, which handles both the empty and the
      // non-empty case.
      owner.infraccionViewModel
        .searchByPrefix(query)
        .observe(owner.viewLifecycleOwner, VehicleFragment.ObserverWrapper(VariantesDialogHandler(owner, query)))
    }
  }
}
