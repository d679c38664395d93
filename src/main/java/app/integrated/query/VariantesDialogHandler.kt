package app.integrated.query

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.complaints.VariantAdapter
import logging.AppLogger
import app.integrated.query.VariantLogger
import com.centinel.ecar.R
import androidx.appcompat.app.AlertDialog
import repository.ItemModel

/**
 * Handler para mostrar los resultados de búsqueda de variantes de infracciones.
 * 
 * Esta clase se encarga de mostrar un diálogo con la lista de variantes de infracciones
 * encontradas cuando se busca una infracción que no tiene un código exacto.
 */
class VariantesDialogHandler(
  private val owner: VehicleFragment,
  private val query: String,
) : (List<ItemModel>) -> Unit {
  /**
   * Shows a dialog when the list has items; otherwise shows a short toast naming the query.
   */
  override fun invoke(variantes: List<ItemModel>) {
    if (variantes.isNotEmpty()) {
      val activity = owner.parentActivity
      val view = android.view.View.inflate(activity, R.layout.dialog_variantes, null)
      // Inflar la vista del header personalizado
      val headerView = android.view.View.inflate(activity, R.layout.dialog_custom_header, null)
      
      val rv: RecyclerView = view.requireViewById(R.id.rv_variantes)
      rv.layoutManager = LinearLayoutManager(owner.parentActivity)
      
      // Log para verificar si hay datos
      if (variantes.isNotEmpty()) {
        AppLogger.d("Mostrando ${variantes.size} variantes en el RecyclerView")
        rv.adapter =
          VariantAdapter(variantes) { falta ->
            VariantLogger(falta)
          }
      } else {
        AppLogger.w("No hay variantes para mostrar en el RecyclerView")
      }

      val builder =
        AlertDialog.Builder(owner.parentActivity).apply {
          setCustomTitle(headerView)
          // The dialog cannot be cancelled by back press or an outside tap, so the header close
          // icon is the only way out.
          setCancelable(false)
          setView(view)
        }
      // The dialog is created before the close listener is attached because the listener has to
      // capture alertDialog.
      val alertDialog = builder.create()
      
      // Configurar el botón de cierre en la cabecera
      val btnClose = headerView.requireViewById<android.widget.ImageView>(R.id.iv_close)
      // cancel() dismisses the dialog and, unlike dismiss(), also fires any cancel listener.
      btnClose.setOnClickListener { alertDialog.cancel() }

      alertDialog.show()
    } else {
      // Reached only when the observed prefix search returns an empty list.
      Toast.makeText(
        owner.parentActivity, "No se encontraron variantes para $query", Toast.LENGTH_SHORT,
      )
        .show()
    }
  }
}
