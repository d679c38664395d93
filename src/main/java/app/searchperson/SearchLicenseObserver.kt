/*
 * Shows a driver-license lookup in the license card of SearchPersonActivity. LOADING shows the
 * progress bar and hides the card. SUCCESS turns the payload into an MtcLicenciaResponse through
 * Gson, then fills the license fields, switches to the not-found card, or passes a message to
 * SearchPersonActivity.showMessage. ERROR only shows a server-problem message. Field texts are not
 * cleared on loading, so they keep their old values until a found license writes over them.
 */
package app.searchperson

import android.view.View
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse
import pe.quavenia.ecar.ui.data.rest.response.mtcLicencia.MtcLicenciaResponse
import pe.quavenia.ecar.ui.presentation.activity.searchPerson.SearchPersonActivity
import com.centinel.ecar.R

class SearchLicenseObserver(
        private val activity: SearchPersonActivity
) : (Resource<MensajeResponse>?) -> Unit {

    override operator fun invoke(resource: Resource<MensajeResponse>?) {
        if (resource==null) return
        when(resource.status){
            Status.SUCCESS-> {
                activity.binding.include.layoutCardLic.progressBar.visibility = View.GONE
                activity.binding.include.layoutCardLic.carView.visibility = View.VISIBLE

                // Null data returns once the progress bar is hidden and the card is shown again.
                val data = resource.data ?: return
                // A non-"OK" state leaves the card contents as they were and only shows a message.
                if(data.state == "OK"){
                    // The untyped map is turned into a typed object through a JSON tree, the same
                    // way as in the DNI observer.
                    val `object` = data.data as LinkedTreeMap<*, *>
                    val jsonObject = Gson().toJsonTree(`object`).asJsonObject
                    val response = Gson().fromJson(jsonObject, MtcLicenciaResponse::class.java)

                    // A false success flag means the server replied but the lookup failed; its
                    // message is shown as it came.
                    if(response.success){
                        val licencia = response.licencia
                        // The elvis fallback runs only when licencia is null, because the block
                        // ends in an assignment and so returns Unit, which is never null.
                        licencia?.run {
                            activity.binding.include.layoutCardLic.noFoundCardView.visibility = View.GONE
                            activity.binding.include.layoutCardLic.carView.visibility = View.VISIBLE
                            activity.binding.include.layoutCardLic.typeText.text = tipoDocumento
                            // Class and category are joined with no separator, so clase "A" and
                            // categoria "IIb" give "AIIb", followed by estado.
                            activity.binding.include.layoutCardLic.categoryText.text =
                                activity.getString(R.string.mtc_license_category, "$clase$categoria", estado)
                            activity.binding.include.layoutCardLic.numberText.text = nroLicencia
                            activity.binding.include.layoutCardLic.validText.text = fechaRevalidacion
                            // A null restricciones value is shown as "NO VALIDADO" and not as an
                            // empty field.
                            activity.binding.include.layoutCardLic.restrictionText.text =
                                if(restricciones == null) "NO VALIDADO" else restricciones
                        }?: run {
                            activity.binding.include.layoutCardLic.carView.visibility = View.GONE
                            activity.binding.include.layoutCardLic.noFoundCardView.visibility = View.VISIBLE
                            // Falls back to "No encontrado" when the response carries no message.
                            activity.binding.include.layoutCardLic.responseText.text = response.message?: "No encontrado"
                        }
                    } else {
                        SearchPersonActivity.showMessage(activity, response.message)
                    }
                } else {
                    SearchPersonActivity.showMessage(activity, "No encontrado y/o problemas con el servidor")
                }
            }
            // The card is shown again with the fields it already had, and the failure is only
            // reported as a message.
            Status.ERROR-> {
                activity.binding.include.layoutCardLic.progressBar.visibility = View.GONE
                activity.binding.include.layoutCardLic.carView.visibility = View.VISIBLE
                SearchPersonActivity.showMessage(activity, "Problemas con el servidor")
            }
            // Only the card container is hidden; its texts are left for the next result to write
            // over.
            Status.LOADING-> {
                activity.binding.include.layoutCardLic.progressBar.visibility = View.VISIBLE
                activity.binding.include.layoutCardLic.carView.visibility = View.GONE
            }
        }
    }
}
