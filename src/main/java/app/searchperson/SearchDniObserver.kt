/*
 * Shows a DNI lookup result in the DNI card of SearchPersonActivity and, when a person is found,
 * starts a rewards search by that person's full name. Each Resource emission is handled by its
 * status. LOADING shows the progress bar and clears the fields. SUCCESS turns the generic payload
 * into a DniResponse through Gson and fills the card. ERROR shows the not-found text. The rewards
 * LiveData is observed with the activity as lifecycle owner, so RewardsCardObserver updates the
 * rewards card on its own after this call returns.
 */
package app.searchperson

import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.request.rewards.PageInfo
import pe.quavenia.ecar.ui.data.rest.request.rewards.RewardsRequest
import pe.quavenia.ecar.ui.data.rest.request.rewards.Search
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse
import pe.quavenia.ecar.ui.data.sources.local.models.DniResponse
import pe.quavenia.ecar.ui.presentation.activity.searchPerson.SearchPersonActivity
import com.centinel.ecar.R

/**
 * A callable used as an observer body; it keeps only the activity and works directly on its
 * binding and viewModel2.
 */
class SearchDniObserver(
        private val activity: SearchPersonActivity
) : (Resource<MensajeResponse>?) -> Unit {

    override operator fun invoke(resource: Resource<MensajeResponse>?) {
        // Null emissions are ignored, so the card keeps whatever it showed before.
        if (resource==null) return
        when(resource.status){
            Status.SUCCESS-> {
                activity.binding.include.layoutCardDni.progressBar.visibility = View.GONE
                activity.binding.include.layoutCardDni.dataLayout.visibility = View.VISIBLE
                // At this point the card has already been made visible, so null data leaves the
                // fields as LOADING cleared them.
                val data = resource.data ?: return

                // Only the exact state "OK" counts as a reply; any other state, including null,
                // falls to the not-found branch below.
                if(data.state == "OK"){
                    if(data.data!=null) {
                        // The payload arrives as Gson's untyped map; writing it back to a JSON
                        // tree and parsing that tree is how it becomes a typed DniResponse.
                        val `object` = data.data as LinkedTreeMap<*, *>
                        val jsonObject = Gson().toJsonTree(`object`).asJsonObject
                        val dniResponse = Gson().fromJson(jsonObject, DniResponse::class.java)

                        // rewards
                        val fullName: String = dniResponse.prenombres +" "+dniResponse.apPrimer+" "+dniResponse.apSegundo
                        // PageInfo keeps its defaults, so the only filter in the search is the
                        // full name, joined with single spaces, for example "ANA ROJAS DIAZ".
                        val pageInfo = PageInfo()
                        val search = Search(name = fullName)
                        val request = RewardsRequest(pageInfo, search)
                        val rewardsBinding = activity.binding.include.layoutCardRewards
                        // The rewards card is reset and both result cards are hidden, so the
                        // result of an earlier search is not shown while the new request runs.
                        rewardsBinding.nameText.text = ""
                        rewardsBinding.amountText.text = ""
                        rewardsBinding.crimeText.text = ""
                        rewardsBinding.imageView.setImageResource(R.drawable.icon_person)
                        rewardsBinding.cardFound.visibility = View.GONE
                        rewardsBinding.cardNotFound.visibility = View.GONE
                        // Every found result sends a new request and attaches a new observer, and
                        // that observer is bound to the activity's lifecycle.
                        val liveData = activity.viewModel2.ecarRewards(
                                request
                            )
                        liveData.observe(activity, Observer(RewardsCardObserver(rewardsBinding, fullName, activity)))


                        activity.binding.include.layoutCardDni.dniText.text = dniResponse.dni
                        activity.binding.include.layoutCardDni.nameText.text = dniResponse.nomCompleto
                        // For example, fecNacimiento "01/02/1990" with edad 34 gives "Fec.Nac
                        // 01/02/1990 (Edad 34)".
                        activity.binding.include.layoutCardDni.birthText.text = "Fec.Nac "+dniResponse.fecNacimiento+" (Edad " + dniResponse.edad + ")"
                        val genero = dniResponse.genero
                        // Only "M" and "F" map to a label; any other value hides the gender row
                        // for this result.
                        activity.binding.include.layoutCardDni.genderText.visibility = View.VISIBLE
                        when (genero) {
                            "M"->
                                activity.binding.include.layoutCardDni.genderText.text = "Género: Masculino"
                            "F"->
                                activity.binding.include.layoutCardDni.genderText.text = "Género: Femenino"
                            else->
                                activity.binding.include.layoutCardDni.genderText.visibility = View.GONE
                        }
                    }else {
                        // The state is OK but there is no payload, so the server's message takes
                        // the name line and the other fields are emptied.
                        activity.binding.include.layoutCardDni.progressBar.visibility = View.GONE
                        activity.binding.include.layoutCardDni.dataLayout.visibility = View.VISIBLE
                        activity.binding.include.layoutCardDni.nameText.text = data.message
                        activity.binding.include.layoutCardDni.dniText.text = ""
                        activity.binding.include.layoutCardDni.birthText.text = ""
                        activity.binding.include.layoutCardDni.genderText.text = ""
                    }
                }else {
                    // A non-OK state shows the fixed not-found text no matter what message the
                    // server sent.
                    activity.binding.include.layoutCardDni.progressBar.visibility = View.GONE
                    activity.binding.include.layoutCardDni.dataLayout.visibility = View.VISIBLE
                    activity.binding.include.layoutCardDni.nameText.text = "DNI no encontrado"
                    activity.binding.include.layoutCardDni.dniText.text = ""
                    activity.binding.include.layoutCardDni.birthText.text = ""
                    activity.binding.include.layoutCardDni.genderText.text = ""
                }
            }
            // A failed request looks the same on screen as a person who was not found.
            Status.ERROR-> {
                activity.binding.include.layoutCardDni.progressBar.visibility = View.GONE
                activity.binding.include.layoutCardDni.dataLayout.visibility = View.VISIBLE
                activity.binding.include.layoutCardDni.nameText.text = "DNI no encontrado"
                activity.binding.include.layoutCardDni.dniText.text = ""
                activity.binding.include.layoutCardDni.birthText.text = ""
                activity.binding.include.layoutCardDni.genderText.text = ""
            }
            // Hiding the data layout and emptying every field keeps the previous person from
            // showing while the new lookup runs.
            Status.LOADING-> {
                activity.binding.include.layoutCardDni.progressBar.visibility = View.VISIBLE
                activity.binding.include.layoutCardDni.dataLayout.visibility = View.GONE
                activity.binding.include.layoutCardDni.dniText.text = ""
                activity.binding.include.layoutCardDni.nameText.text = ""
                activity.binding.include.layoutCardDni.birthText.text = ""
                activity.binding.include.layoutCardDni.genderText.text = ""
            }
        }
    }
}
