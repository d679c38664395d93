/*
 * Turns each state of a driver licence lookup into updates on the licence card of the owning
 * VehicleFragment. Loading shows the spinner and hides the card, and an error restores the card
 * and reports a server problem. An "OK" payload is parsed into MtcLicenciaResponse, and a valid
 * licence fills the card. A success with no licence swaps in the not-found panel. Other failures
 * are reported through owner.showMessage and leave the card as it is.
 */
package app.integrated.query

import android.view.View
import com.centinel.ecar.R
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse
import pe.quavenia.ecar.ui.data.rest.response.mtcLicencia.MtcLicenciaResponse

class LicenciaResultHandler(
  private val owner: VehicleFragment
) : (Resource<*>?) -> Unit {
  override fun invoke(resource: Resource<*>?) {
    resource?.let {
      when (it.status) {
        Status.SUCCESS -> {
          owner.binding.layoutCardLic.progressBar.visibility = View.GONE
          owner.binding.layoutCardLic.carView.visibility = View.VISIBLE
          val mensajeResponse = it.data as MensajeResponse?

          if (mensajeResponse != null) {
            when (mensajeResponse.state) {
              "OK" -> {
                // The payload arrives as a LinkedTreeMap; it is reserialized and parsed into
                // MtcLicenciaResponse. A null payload shows the server message instead.
                val licData = mensajeResponse.data as LinkedTreeMap<*, *>? ?: return owner.showMessage(mensajeResponse.message)
                val jsonObject = Gson().toJsonTree(licData).asJsonObject
                val licenciaResponse = Gson().fromJson(jsonObject, MtcLicenciaResponse::class.java)

                // There are two levels of success: the envelope state "OK" and the inner success
                // flag. A false flag only shows the inner message.
                if (licenciaResponse.success) {
                  licenciaResponse.licencia?.let { licencia ->
                    owner.binding.layoutCardLic.run {
                      noFoundCardView.visibility = View.GONE
                      carView.visibility = View.VISIBLE
                      // electronica is an integer code: 1 is electronic, 0 physical, -1 undefined,
                      // and any other value shows "Desconocido".
                      typeText.text = when (licencia.electronica) {
                        1 -> "Licencia Electrónica"
                        0 -> "Licencia Física"
                        -1 -> "Licencia No Definida"
                        else -> "Desconocido"
                      }

                      // Class and category are joined before formatting, e.g. clase "A" and
                      // categoria "IIb" give "AIIb", passed with estado into the
                      // mtc_license_category string.
                      categoryText.text = owner.getString(
                        R.string.mtc_license_category,
                        "${licencia.clase}${licencia.categoria}",
                        licencia.estado
                      )
                      numberText.text = licencia.nroLicencia
                      validText.text = licencia.fechaRevalidacion
                      // A null restrictions field shows "NO VALIDADO" rather than a blank.
                      restrictionText.text = licencia.restricciones ?: "NO VALIDADO"
                    }
                  } ?: run {
                    // The data view is replaced by the not-found panel, using the response message
                    // or "No encontrado" when it is null.
                    owner.binding.layoutCardLic.carView.visibility = View.GONE
                    owner.binding.layoutCardLic.noFoundCardView.visibility = View.VISIBLE
                    owner.binding.layoutCardLic.responseText.text = licenciaResponse.message ?: "No encontrado"
                  }
                } else {
                  owner.showMessage(licenciaResponse.message)
                }
              }
              else -> owner.showMessage("No encontrado y/o problemas con el servidor")
            }
          }
        }
        // The card is made visible again, so its fields keep whatever they held from an earlier
        // lookup.
        Status.ERROR -> {
          owner.binding.layoutCardLic.progressBar.visibility = View.GONE
          owner.binding.layoutCardLic.carView.visibility = View.VISIBLE
          owner.showMessage("Problemas con el servidor")
        }
        Status.LOADING -> {
          owner.binding.layoutCardLic.progressBar.visibility = View.VISIBLE
          owner.binding.layoutCardLic.carView.visibility = View.GONE
        }
      }
    }
  }
}
