/*
 * Turns the states of a loading result into the debtor card of a RedamBinding. On success with
 * state "OK" and a payload, it first sends a tracking event through the presenter's activity with
 * redamId. It then reads the untyped payload again as a RedamResponse through a Gson JSON tree and
 * fills the binding from the first debtor. When there is no debtor or no payload,
 * MessageResolver.resolve receives both layouts with their target visibilities and the response,
 * and its result is written to notFoundText.
 */
package app.integrated.query

import android.view.View
import android.widget.LinearLayout
import alert.render.EcarUtil
import app.binding.RedamBinding
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import app.common.MessageResolver
import org.json.JSONObject
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse
import pe.quavenia.ecar.ui.data.sources.local.models.redam.RedamResponse

class RedamResultObserver(
    private val binding: RedamBinding,
    private val emptyLayout: LinearLayout,
    private val contentLayout: LinearLayout,
    private val redamId: String,
    private val presenter: VehicleFragment,

    ) : (Resource<*>?) -> Unit {
    /**
     * A null resource changes nothing.
     */
    override fun invoke(resource: Resource<*>?): Unit {
        resource?.let {
            when (resource.status) {
                // resource.data is ignored on error, and a fixed message is shown instead.
                Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    emptyLayout.visibility = View.VISIBLE
                    contentLayout.visibility = View.GONE
                    binding.notFoundText.text = "Problemas con el servidor"
                }

                Status.SUCCESS -> {
                    // With null data the branch is skipped and the progress bar stays visible.
                    val data = resource.data as MensajeResponse?
                    data?.let {
                        // The content is shown before the payload is checked, and the branches
                        // below hide it again when nothing is found.
                        contentLayout.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                        val hasInfo = data.state == "OK"
                        val mensaje = binding.notFoundText
                        if (hasInfo) {
                            if (data.data != null) {
                                // The event is sent as soon as a payload exists, before it is
                                // known to hold a debtor, so "Positive" true is logged even when
                                // the debtor list turns out empty.
                                val jObj = JSONObject()
                                jObj.put("Id", redamId)
                                jObj.put("Positive", true)
                                presenter.parentActivity.trackEvent(jObj, "Redam")

                                // The payload must be a LinkedTreeMap; converting it to a JSON
                                // tree and back lets Gson bind it by RedamResponse's field
                                // mapping.
                                val map = data.data as LinkedTreeMap<*, *>
                                val json = Gson().toJsonTree(map).asJsonObject
                                val result = Gson().fromJson(json, RedamResponse::class.java)
                                // Only the first debtor is shown. An empty list falls back to the
                                // empty layout.
                                val deudor = result.data.firstOrNull()
                                if (deudor == null) {
                                    mensaje.text = MessageResolver.resolve(
                                        contentLayout,
                                        View.GONE,
                                        emptyLayout,
                                        View.VISIBLE,
                                        data
                                    )
                                    // This is a non-local return through the inline let, so it
                                    // leaves invoke and skips filling the debtor fields.
                                    return
                                }
                                binding.dniText.text = deudor.deudorDNI
                                binding.nameText.text = deudor.deudorNombre
                                binding.districtText.text = deudor.descDistritoJudicial
                                binding.jurisdictionText.text = deudor.organoJurisdiccional
                                // Surrounding whitespace is stripped from the case number.
                                binding.processText.text = deudor.expediente.trim()

                                // Only the first solicitudBean entry is shown, and an empty list
                                // throws here.
                                binding.demandingText.text = deudor.solicitudBean[0].nombreCompleto
                                // The image is hidden first, so a debtor without a photo does not
                                // show a bitmap left from an earlier result.
                                binding.photoImage.visibility = View.GONE
                                deudor.deudorFoto?.let {
                                    binding.photoImage.visibility = View.VISIBLE
                                    binding.photoImage.setImageBitmap(EcarUtil.base64ToBitmap(it))
                                }
                            } else {
                                mensaje.text = MessageResolver.resolve(
                                    contentLayout,
                                    View.GONE,
                                    emptyLayout,
                                    View.VISIBLE,
                                    data
                                )
                            }
                        } else {
                            // Any state other than "OK" shows the fixed server-problem text.
                            contentLayout.visibility = View.GONE
                            emptyLayout.visibility = View.VISIBLE
                            mensaje.text = "Problemas con el servidor"
                        }
                    }
                }

                // While loading, only the progress bar is visible.
                Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                    contentLayout.visibility = View.GONE
                    emptyLayout.visibility = View.GONE
                }
            }
        }
        return Unit
    }
}
