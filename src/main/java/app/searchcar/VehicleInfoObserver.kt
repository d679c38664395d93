/*
 * Observes a Resource carrying a MensajeResponse for a vehicle lookup and fills a detail screen.
 * With state "OK" and a map payload, an image under "data" that decodes takes priority: it shows
 * the picture, a formatted update date and an optional model year. Otherwise a "data2" map fills
 * the text fields through the setAndNext chain and joins the owner names from "listProp". A
 * missing payload or a non-OK state shrinks the layout and shows a not-found text. Errors show the
 * payload's message when there is one.
 */
package app.searchcar

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import alert.render.EcarUtil

import com.github.chrisbanes.photoview.PhotoView
import com.google.gson.internal.LinkedTreeMap
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import app.about.ui.PlanClickListener
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

class VehicleInfoObserver(
    val progressBar: ProgressBar,
    val layoutContent: RelativeLayout,
    val errorLayout: RelativeLayout,
    val notFoundMessage: TextView,
    val imageView: PhotoView,
    val textLastDate: TextView,
    val textModelLabel: TextView,
    val textModelo: TextView,
    val textPlaca: TextView,
    val textTipoVehiculo: TextView,
    val textAnho: TextView,
    val textMarca: TextView,
    val textModelo2: TextView,
    val textColor: TextView,
    val textVin: TextView,
    val textNciMotor: TextView,
    val textNciSerie: TextView,
    val textCombustible: TextView,
    val textEstado: TextView,
    val textPropietarios: TextView
) : (Any?) -> Unit {

  override fun invoke(res: Any?) {
    val resource = res as Resource<*>? ?: return

    when (resource.status) {
      Status.SUCCESS -> {
        progressBar.visibility = View.GONE
        val response = resource.data as MensajeResponse? ?: return

        if (response.state == "OK") {

          // Height goes back to wrap content here because the not-found paths shrink it to a fixed
          // value from EcarUtil.getDensityScale().
          layoutContent.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT

          val dataMap =
              response.data as LinkedTreeMap<Any, Any>?
                  ?: run {
                    // With no map payload the layout is shrunk and the not-found text shown before
                    // leaving the observer.
                    layoutContent.layoutParams.height = EcarUtil.getDensityScale().toInt()
                    notFoundMessage.visibility = View.VISIBLE
                    notFoundMessage.text = "NO ENCONTRADO"
                    return
                  }

          // String templates turn missing keys into the text "null", so imageBase64 is never null
          // and always reaches the decoder.
          val placa = "${dataMap["placa"]}"
          val imageBase64 = "${dataMap["data"]}"
          val dataInfo = dataMap["data2"]
          // These values are null when missing; the casts throw if "lastdate" is not a number or
          // "anhoFab" is not a string.
          val fechaActualizacion = dataMap["lastdate"] as Double?
          val anioModelo = dataMap["anhoFab"] as String?

          when {

            // The image is decoded twice, once for this test and once below. A string that fails
            // to decode falls through to the data2 branch.
            EcarUtil.decodeBase64Image(imageBase64) != null -> {
              layoutContent.visibility = View.VISIBLE
              errorLayout.visibility = View.GONE
              val bitmap = EcarUtil.decodeBase64Image(imageBase64)
              imageView.setImageBitmap(bitmap)

              // This cast throws if "lastdate" is missing while the image decodes. The number is
              // read as seconds: 1700000000.0 becomes 1700000000000 ms before it is formatted as
              // day-month-year.
              val unixTimestamp = fechaActualizacion as Double
              val formattedDate =
                  SimpleDateFormat("dd-MM-yyyy")
                      .format(Date(unixTimestamp.toLong() * 1000))
              textLastDate.text = formattedDate

              imageView.setOnClickListener(PlanClickListener(2, imageBase64))
              // The model year row stays hidden when the string is missing or empty.
              if (!anioModelo.isNullOrEmpty()) {
                textModelLabel.visibility = View.VISIBLE
                textModelo.visibility = View.VISIBLE
                textModelo.text = "Año Modelo : $anioModelo"
              }
            }
            // Without a usable image, the data2 details are shown: the image layout is hidden and
            // errorLayout made visible.
            dataInfo != null -> {
              layoutContent.visibility = View.GONE
              errorLayout.visibility = View.VISIBLE

              // These casts throw if data2 or listProp has a different shape, and a missing
              // listProp also throws.
              val info = dataInfo as LinkedTreeMap<Any, Any>

              // Filled in a chain: each call returns the value passed on to the next one.
              var value = setAndNext(textPlaca, "${info["numPlaca"]}", info, "descTipoVeh")
              value = setAndNext(textTipoVehiculo, value, info, "anoFab")
              value = setAndNext(textAnho, value, info, "marca")
              value = setAndNext(textMarca, value, info, "modelo")
              value = setAndNext(textModelo2, value, info, "color")
              value = setAndNext(textColor, value, info, "noVin")
              value = setAndNext(textVin, value, info, "numMotor")
              value = setAndNext(textNciMotor, value, info, "numSerie")
              value = setAndNext(textNciSerie, value, info, "descTipoComb")
              value = setAndNext(textCombustible, value, info, "estado")
              textEstado.text = value

              val list = info["listProp"] as ArrayList<LinkedTreeMap<Any, Any>>
              var prop = ""
              list.forEach {

                // With more than one owner every name, the last included, ends in a newline, so
                // two owners give "A\nB\n". A single owner gets no newline.
                prop += "${it["propietario"]}${if (list.size > 1) "\n" else ""}"
              }
              textPropietarios.text = prop
            }
            else -> {
              // Reached when the image does not decode and data2 is absent; the layouts keep the
              // visibility they already had.
              notFoundMessage.visibility = View.VISIBLE
              notFoundMessage.text = "SIN INFORMACIÓN"
            }
          }

        } else {

          layoutContent.layoutParams.height = EcarUtil.getDensityScale().toInt()
          notFoundMessage.visibility = View.VISIBLE
          notFoundMessage.text = "NO ENCONTRADO"
        }
      }
      Status.ERROR -> {
        progressBar.visibility = View.GONE
        layoutContent.visibility = View.GONE
        errorLayout.visibility = View.GONE
        // Without a MensajeResponse payload only the views are hidden and no message appears.
        val res = resource.data as MensajeResponse?

        if (res != null) {
          notFoundMessage.apply {
            visibility = View.VISIBLE
            text = res.message
          }
        }
      }
      Status.LOADING -> {
        // Loading hides every result view, so content from an earlier response is not shown while
        // waiting.
        progressBar.visibility = View.VISIBLE
        notFoundMessage.visibility = View.GONE
        layoutContent.visibility = View.GONE
        errorLayout.visibility = View.GONE
      }
    }
  }
}

/** Shows [text] in [view] and hands back [info]'s value under [key] for the next view of the chain. */
private fun setAndNext(view: TextView, text: String, info: Map<Any, Any>, key: String): String {
    view.text = text
    // A missing key gives the string "null", which the next view in the chain then displays.
    return "${info[key]}"
}
