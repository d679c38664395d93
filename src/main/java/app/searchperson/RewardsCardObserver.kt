/*
 * Renders each update of a rewards lookup into the rewards card. LOADING shows the card's progress
 * bar, and ERROR hides that bar and the found card. SUCCESS shows either the first match or the
 * not-found card. A positive match first sends a tracking event with the person's name, then fills
 * the card's name, amount, crime and photo.
 */
package app.searchperson

import android.view.View
import app.binding.RewardsBinding
import alert.render.EcarUtil
import org.json.JSONObject
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.rewards.RewardsResponse
import pe.quavenia.ecar.ui.presentation.activity.searchPerson.SearchPersonActivity

// Rewards card observer
class RewardsCardObserver(
        private val binding: RewardsBinding,
        private val personName: String,
        private val activity: SearchPersonActivity,
) : (Resource<RewardsResponse>?) -> Unit {
    override fun invoke(dniRespuesta: Resource<RewardsResponse>?) {
        dniRespuesta?.let {
            when (dniRespuesta.status) {
                Status.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    val tempData = dniRespuesta.data
                    tempData?.let {
                        // Only the first entry of content is displayed; any further matches are
                        // not shown.
                        if (tempData.content.isNotEmpty()) {
                            val properties = JSONObject()
                            // The tracked name is the personName passed to this observer, not the
                            // name from the response.
                            properties.put("Name", personName)
                            properties.put("Positive", true)
                            activity.trackEvent(properties, "SearchPersonActivity")
                            binding.cardFound.visibility = View.VISIBLE
                            binding.cardNotFound.visibility = View.GONE
                            // The name from the response is shown in uppercase.
                            binding.nameText.text =
                                    tempData.content[0].nombreCompleto.uppercase()
                            // The amount text is "S/" joined directly to montoRecompensaSpace,
                            // with nothing in between.
                            binding.amountText.text =
                                    "S/" + tempData.content[0].montoRecompensaSpace
                            binding.crimeText.text = tempData.content[0].delito
                            // The photo field is decoded from base64 into a bitmap for the image
                            // view.
                            binding.imageView.setImageBitmap(
                                    EcarUtil.base64ToBitmap(tempData.content[0].foto)
                            )
                        } else {
                            binding.cardFound.visibility = View.GONE
                            binding.cardNotFound.visibility = View.VISIBLE
                        }
                    }
                }
                // On error the not-found card keeps its current visibility; only the progress bar
                // and the found card are hidden.
                Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    binding.cardFound.visibility = View.GONE
                }
                Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        }
    }
}
