/*
 * Shows a REDAM lookup result in a RedamBinding and switches between a content layout and an error
 * layout that the caller passes in. It accepts a Resource of any type and casts the data to
 * MensajeResponse on success. When a record is found, it first saves a positive search through
 * activity.saveSearchResult, keyed by the dni given at construction. It then turns the payload
 * into a RedamResponse through Gson and shows its first record. During loading both layouts are
 * hidden behind the progress bar.
 */
package app.searchperson

import android.view.View
import android.widget.LinearLayout
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import app.binding.RedamBinding
import org.json.JSONObject
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse
import pe.quavenia.ecar.ui.data.sources.local.models.redam.Data
import pe.quavenia.ecar.ui.data.sources.local.models.redam.RedamResponse
import pe.quavenia.ecar.ui.presentation.activity.searchPerson.SearchPersonActivity
import alert.render.EcarUtil

/**
 * The two layouts sit outside the binding and are passed in on their own; dni is used only in the
 * saved search record.
 */
class SearchRedamObserver(
        private val binding: RedamBinding,
        private val errorLayout: LinearLayout,
        private val contentLayout: LinearLayout,
        private val dni: String,
        private val activity: SearchPersonActivity
) : (Resource<*>?) -> Unit {

    override operator fun invoke(resource: Resource<*>?) {
        if (resource==null) return
        when(resource.status){
            Status.SUCCESS-> {
                // Null data returns before the progress bar is hidden, so the loading state stays
                // on screen.
                val data = resource.data as MensajeResponse? ?: return
                contentLayout.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                if(data.state == "OK"){
                    if(data.data!=null) {
                        // The record holds the constructor's dni and Positive set to true, tagged
                        // "Redam". It is saved before the payload is parsed, once for each found
                        // success emission.
                        val requestJson = JSONObject()
                        requestJson.put("Id", dni)
                        requestJson.put("Positive", true)
                        activity.saveSearchResult(requestJson, "Redam")
                        val `object` = data.data as LinkedTreeMap<*, *>
                        val jsonObject = Gson().toJsonTree(`object`).asJsonObject
                        val redamResponse = Gson().fromJson(jsonObject, RedamResponse::class.java)
                        // Only the first debtor record is shown, and only the first claimant from
                        // its solicitudBean list.
                        val data1: Data = redamResponse.data.get(0)
                        val dniStr: String? = data1.deudorDNI
                        binding.dniText.text = dniStr
                        val name: String? = data1.deudorNombre
                        binding.nameText.text = name
                        val entidad: String? = data1.descDistritoJudicial
                        binding.districtText.text = entidad
                        val organo: String? = data1.organoJurisdiccional
                        binding.jurisdictionText.text = organo
                        // The case number is trimmed of leading and trailing whitespace before it
                        // is shown.
                        val expediente: String = data1.expediente.trim()
                        binding.processText.text = expediente
                        val nombreCompleto: String? = data1.solicitudBean.get(0).nombreCompleto
                        binding.demandingText.text = nombreCompleto
                        // The photo is hidden first and shown again only when a photo string
                        // exists, so an earlier debtor's photo does not stay on screen.
                        binding.photoImage.visibility = View.GONE
                        if(data1.deudorFoto != null){
                            binding.photoImage.visibility = View.VISIBLE
                            binding.photoImage.setImageBitmap(EcarUtil.base64ToBitmap(data1.deudorFoto))
                        }
                    }else {
                        // The state is OK but there is no payload, so the server's message is
                        // shown in the error layout in place of the content.
                        contentLayout.visibility = View.GONE
                        errorLayout.visibility = View.VISIBLE
                        binding.notFoundText.text = data.message
                    }
                }else {
                    // Any state other than "OK" is reported as a server problem, not as a person
                    // who was not found.
                    contentLayout.visibility = View.GONE
                    errorLayout.visibility = View.VISIBLE
                    binding.notFoundText.text = "Problemas con el servidor"
                }
            }
            // The error layout is shown with a fixed server-problem text.
            Status.ERROR-> {
                binding.progressBar.visibility = View.GONE
                errorLayout.visibility = View.VISIBLE
                contentLayout.visibility = View.GONE
                binding.notFoundText.text = "Problemas con el servidor"
            }
            // Both the content and error layouts are hidden, so only the progress bar is visible
            // while the request runs.
            Status.LOADING-> {
                binding.progressBar.visibility = View.VISIBLE
                contentLayout.visibility = View.GONE
                errorLayout.visibility = View.GONE
            }
        }
    }
}
