/*
 * Turns the states of a reward search result into the found and not-found cards of a
 * RewardsBinding. On success, a non-empty content list sends a tracking event with searchName and
 * fills the found card from the first entry only, decoding its base64 photo. An empty list shows
 * the not-found card instead.
 */
package app.integrated.query

import android.graphics.Bitmap
import android.view.View
import alert.render.EcarUtil
import app.binding.RewardsBinding
import org.json.JSONObject
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.rewards.RewardsResponse

class RewardsResultObserver(
    private val binding: RewardsBinding,
    private val searchName: String,
    private val presenter: VehicleFragment
) : (Resource<*>?) -> Unit {
    override fun invoke(resource: Resource<*>?): Unit {
        resource?.let {
            when (resource.status) {
                Status.LOADING -> {
                    // The cards keep their previous visibility while loading.
                    binding.progressBar.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    // cardNotFound is left as it was on error.
                    binding.cardFound.visibility = View.GONE
                }
                Status.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    // The found card is shown before the data is checked, and the branches below
                    // settle which card stays.
                    binding.cardFound.visibility = View.VISIBLE
                    val data: RewardsResponse? = resource.data as RewardsResponse?
                    data?.let {
                        // Only content[0] is displayed, however many matches arrive.
                        val isWanted = data.content.isNotEmpty()
                        if (isWanted) {
                            val jObj = JSONObject()
                            jObj.put("Name", searchName)
                            jObj.put("Positive", true)
                            presenter.parentActivity.trackEvent(jObj, "SearchPersonActivity")

                            binding.cardFound.visibility = View.VISIBLE
                            binding.cardNotFound.visibility = View.GONE
                            data.content[0].let {
                                binding.nameText.text = it.nombreCompleto.uppercase()
                                // The prefix "S/" has no space, and montoRecompensaSpace is used
                                // as is.
                                binding.amountText.text = "S/${it.montoRecompensaSpace}"
                                binding.crimeText.text = it.delito
                                // EcarUtil.base64ToBitmap decodes the base64 photo into the bitmap
                                // shown.
                                val b: Bitmap = EcarUtil.base64ToBitmap(it.foto)
                                binding.imageView.setImageBitmap(b)
                            }
                        } else {
                            binding.cardFound.visibility = View.GONE
                            binding.cardNotFound.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        return Unit
    }
}
