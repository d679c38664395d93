/*
 * Turns each state of an ID lookup into updates on the ID card of the owning VehicleFragment.
 * Loading shows the spinner and blanks the fields, while an error or a non-"OK" response shows
 * "DNI no encontrado". A successful "OK" payload is converted to DniResponse and fills the card.
 * It also starts a rewards search by the person's full name, whose results go to
 * RewardsResultObserver, tied to the fragment's view lifecycle. A null resource, or a success
 * whose MensajeResponse is null, changes nothing beyond the spinner and layout visibility.
 */
package app.integrated.query

import android.view.View
import androidx.lifecycle.Observer
import com.centinel.ecar.R
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.request.rewards.PageInfo
import pe.quavenia.ecar.ui.data.rest.request.rewards.RewardsRequest
import pe.quavenia.ecar.ui.data.rest.request.rewards.Search
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse
import pe.quavenia.ecar.ui.data.sources.local.models.DniResponse

class DniResultHandler(
  private val owner: VehicleFragment,
  query: String,
) : (Resource<*>?) -> Unit {
  override fun invoke(resource: Resource<*>?) {
    resource?.let {
      when (it.status) {
        Status.SUCCESS -> {
          // Visibility is switched before the response is inspected, so every success reveals the
          // data layout, even one whose body turns out to be null or not "OK".
          owner.binding.layoutCardDni.progressBar.visibility = View.GONE
          owner.binding.layoutCardDni.dataLayout.visibility = View.VISIBLE

          val mensajeResponse = it.data as MensajeResponse?
          if (mensajeResponse != null) {
            when (mensajeResponse.state) {
              "OK" -> {
                mensajeResponse.data?.let { resultData ->
                  val jsonObject = Gson().toJsonTree(resultData as LinkedTreeMap<*, *>).asJsonObject
                  val dniResponse = Gson().fromJson(jsonObject, DniResponse::class.java)

                  // Given names come first, then both surnames, e.g. "ANA", "LOPEZ", "RUIZ" gives
                  // "ANA LOPEZ RUIZ", which is the name searched in rewards.
                  val nombreCompleto = dniResponse.run {
                    "$prenombres $apPrimer $apSegundo"
                  }

                  val requestSat = RewardsRequest(
                    pageInfo = PageInfo(),
                    search = Search(name = nombreCompleto)
                  )

                  // The rewards card is cleared and both result panels hidden before the new
                  // search, so a previous person's result is not shown while this one runs.
                  val rewardsCard = owner.binding.layoutCardRewards
                  rewardsCard.nameText.text = ""
                  rewardsCard.amountText.text = ""
                  rewardsCard.crimeText.text = ""
                  rewardsCard.imageView.setImageResource(R.drawable.icon_person)
                  rewardsCard.cardFound.visibility = View.GONE
                  rewardsCard.cardNotFound.visibility = View.GONE

                  // Observing with viewLifecycleOwner stops updates once the fragment's view is
                  // destroyed, so the observer never touches a dead binding.
                  owner.helperViewModel.ecarRewards(requestSat).observe(
                    owner.viewLifecycleOwner,
                    Observer(RewardsResultObserver(
                      rewardsCard,
                      nombreCompleto,
                      owner
                    ))
                  )

                  owner.binding.layoutCardDni.run {
                    dniText.text = dniResponse.dni
                    nameText.text = dniResponse.nomCompleto
                    // Birth date and age are inserted as received from the response, with no
                    // formatting.
                    birthText.text = "Fec.Nac ${dniResponse.fecNacimiento} (Edad ${dniResponse.edad})"

                    // Any gender value other than "M" or "F" hides the field instead of leaving it
                    // blank, for this result only.
                    genderText.visibility = View.VISIBLE
                    if (dniResponse.genero == "M") genderText.text = "Género: Masculino"
                    else if (dniResponse.genero == "F") genderText.text = "Género: Femenino"
                    else genderText.visibility = View.GONE
                  }
                } ?: run {
                  // Reached when the state is "OK" but data is null: the server message takes the
                  // name field and the other fields are emptied.
                  owner.binding.layoutCardDni.progressBar.visibility = View.GONE
                  owner.binding.layoutCardDni.dataLayout.visibility = View.VISIBLE
                  owner.binding.layoutCardDni.run {
                    nameText.text = mensajeResponse.message
                    dniText.text = ""
                    birthText.text = ""
                    genderText.text = ""
                  }
                }
              }
              else -> {
                // Any state other than "OK" is shown the same way as a request error.
                owner.binding.layoutCardDni.progressBar.visibility = View.GONE
                owner.binding.layoutCardDni.dataLayout.visibility = View.VISIBLE
                owner.binding.layoutCardDni.run {
                  nameText.text = "DNI no encontrado"
                  dniText.text = ""
                  birthText.text = ""
                  genderText.text = ""
                }
              }
            }
          }
        }
        Status.ERROR -> {
          owner.binding.layoutCardDni.progressBar.visibility = View.GONE
          owner.binding.layoutCardDni.dataLayout.visibility = View.VISIBLE
          owner.binding.layoutCardDni.run {
            nameText.text = "DNI no encontrado"
            dniText.text = ""
            birthText.text = ""
            genderText.text = ""
          }
        }
        // Clearing the fields while loading keeps the previous person's data from showing once the
        // layout reappears.
        Status.LOADING -> {
          owner.binding.layoutCardDni.progressBar.visibility = View.VISIBLE
          owner.binding.layoutCardDni.dataLayout.visibility = View.GONE
          owner.binding.layoutCardDni.run {
            dniText.text = ""
            nameText.text = ""
            birthText.text = ""
            genderText.text = ""
          }
        }
      }
    }
  }
}
