/*
 * Renders the vehicle lookup into either a photo panel or a details panel. On an OK response with
 * data, it first tries to decode the "data" entry as a Base64 image. A decodable image shows the
 * photo with its date and an optional model year; otherwise the "data2" map fills the vehicle
 * fields and owner list, and when neither is present an empty message is shown. Non-OK responses,
 * and OK responses without data, set the image layout to a fixed height from
 * EcarUtil.getDensityScale() and show a message, while loading and error states toggle the same
 * panels.
 */
package app.vehicle.query

import alert.render.EcarUtil
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.about.ui.PlanClickListener
import com.github.chrisbanes.photoview.PhotoView
import com.google.gson.internal.LinkedTreeMap
import java.text.SimpleDateFormat
import java.util.Date
import logging.AppLogger
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

class VehicleDetailsObserver(
    private val progressBar: ProgressBar,
    private val imageLayout: RelativeLayout,
    private val contentPropietarioDetails: RelativeLayout,
    private val emptyMessage: TextView,
    private val photo: PhotoView,
    private val photoDate: TextView,
    private val modelYearLabel: TextView,
    private val modelYear: TextView,
    private val vehiclePlate: TextView,
    private val vehicleType: TextView,
    private val yearOfManufacture: TextView,
    private val vehicleBrand: TextView,
    private val vehicleModel: TextView,
    private val vehicleColor: TextView,
    private val vehicleVIN: TextView,
    private val vehicleMotorNumber: TextView,
    private val vehicleSerialNumber: TextView,
    private val vehicleFuel: TextView,
    private val vehicleState: TextView,
    private val propietariosData: TextView
) : (Resource<MensajeResponse>?) -> Unit {

    override fun invoke(resource: Resource<MensajeResponse>?) {
        if (resource == null) return
        when (resource.status) {
            Status.SUCCESS -> {
                // A SUCCESS with null data only hides the progress bar and leaves every panel
                // unchanged.
                progressBar.visibility = View.GONE

                val response = resource.data
                if (response != null) {
                    val state = response.state
                    if ("OK" == state) {
                        // The height is reset to WRAP_CONTENT for OK responses, which undoes the
                        // fixed height that the not-found and non-OK branches may have set on an
                        // earlier emission.
                        imageLayout.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                        if (response.data != null) {
                            val dataCar = response.data as LinkedTreeMap<Any, Any>
                            val placa = dataCar["placa"].toString()
                            // A missing "data" key gives the string "null", which is passed to the
                            // decoder as is.
                            val fotoBase64 = dataCar["data"].toString()
                            val dataVeh = dataCar["data2"]
                            // lastdate and anhoFab are optional; a missing anhoFab reads as empty.
                            val lastDate = dataCar["lastdate"] as? Double
                            val anioModelo = dataCar["anhoFab"] as? String ?: ""

                            val bitmap = EcarUtil.decodeBase64Image(fotoBase64)
                            if (bitmap != null) {
                                imageLayout.visibility = View.VISIBLE
                                contentPropietarioDetails.visibility = View.GONE

                                val bitmapFotoDecode = EcarUtil.decodeBase64Image(fotoBase64)
                                photo.setImageBitmap(bitmapFotoDecode)
                                // lastdate is taken as seconds: toLong drops any fraction, and
                                // multiplying by 1000 gives the milliseconds Date expects, so 90.7
                                // becomes 90000 ms.
                                val ts = lastDate?.toLong()
                                val date = Date((ts ?: 0L) * 1000L)
                                // SimpleDateFormat without a Locale uses the default locale and
                                // time zone, so the shown day depends on the device settings.
                                val sdf = SimpleDateFormat("dd-MM-yyyy")
                                val formattedDate = sdf.format(date)
                                // With no lastdate, the epoch is still formatted but discarded,
                                // and the date text is set empty.
                                photoDate.text = if (ts != null) formattedDate else ""

                                photo.setOnClickListener(PlanClickListener(2, fotoBase64))

                                // An empty model year leaves modelYearLabel and modelYear as they
                                // were, because this is the only place they are made visible.
                                if (anioModelo.isNotEmpty()) {
                                    modelYearLabel.visibility = View.VISIBLE
                                    modelYear.visibility = View.VISIBLE
                                    modelYear.text = "Año Modelo : $anioModelo"
                                }

                            } else {
                                if (dataVeh != null) {
                                    imageLayout.visibility = View.GONE
                                    contentPropietarioDetails.visibility = View.VISIBLE

                                    val vehicleData = dataVeh as LinkedTreeMap<Any, Any>
                                    // Each field calls toString on the map value, so a missing key
                                    // displays as "null" and JSON numbers show in Double form,
                                    // such as 2015.0.
                                    vehiclePlate.text = vehicleData["numPlaca"].toString()
                                    vehicleType.text = vehicleData["descTipoVeh"].toString()
                                    yearOfManufacture.text = vehicleData["anoFab"].toString()
                                    vehicleBrand.text = vehicleData["marca"].toString()
                                    vehicleModel.text = vehicleData["modelo"].toString()
                                    vehicleColor.text = vehicleData["color"].toString()
                                    vehicleVIN.text = vehicleData["noVin"].toString()
                                    vehicleMotorNumber.text = vehicleData["numMotor"].toString()
                                    vehicleSerialNumber.text = vehicleData["numSerie"].toString()
                                    vehicleFuel.text = vehicleData["descTipoComb"].toString()
                                    vehicleState.text = vehicleData["estado"].toString()

                                    // listProp is required here: the non-null cast throws if the
                                    // key is absent or holds something other than a list.
                                    val listProp = vehicleData["listProp"] as ArrayList<LinkedTreeMap<Any, Any>>

                                    AppLogger.e("Nombre $listProp")

                                    // One owner per line
                                    var propietariosText = ""
                                    // Names are joined with a line break between entries and none
                                    // after the last, so owners A and B give two lines. A missing
                                    // propietario adds the text "null".
                                    for ((index, prop) in listProp.withIndex()) {
                                        val nombreProp = prop["propietario"]
                                        propietariosText += nombreProp
                                        if (index < listProp.size - 1) {
                                            propietariosText += "\n"
                                        }
                                    }

                                    AppLogger.e("Nombre $propietariosText")

                                    propietariosData.text = propietariosText

                                } else {
                                    emptyMessage.visibility = View.VISIBLE
                                    emptyMessage.text = "SIN INFORMACIÓN"
                                }
                            }
                        } else {
                            // getDensityScale() is truncated to an Int for the fixed height used
                            // when no vehicle data came back.
                            imageLayout.layoutParams.height = EcarUtil.getDensityScale().toInt()
                            emptyMessage.visibility = View.VISIBLE
                            emptyMessage.text = "NO ENCONTRADO"
                        }
                    } else {
                        imageLayout.layoutParams.height = EcarUtil.getDensityScale().toInt()
                        emptyMessage.visibility = View.VISIBLE
                        // A non-OK state shows the server's own message in the empty-message view.
                        emptyMessage.text = response.message
                    }
                }
            }

            Status.ERROR -> {
                progressBar.visibility = View.GONE
                imageLayout.visibility = View.GONE
                contentPropietarioDetails.visibility = View.GONE
                val responseError = resource.data
                if (responseError != null) {
                    // The message appears only when the Resource carries data, while both panels
                    // are hidden either way.
                    emptyMessage.visibility = View.VISIBLE
                    emptyMessage.text = responseError.message
                }
            }

            Status.LOADING -> {
                progressBar.visibility = View.VISIBLE
                // LOADING hides the message and both panels, so only the progress bar is visible.
                emptyMessage.visibility = View.GONE
                imageLayout.visibility = View.GONE
                contentPropietarioDetails.visibility = View.GONE
            }

            else -> {
            }
        }
    }

}
