/*
 * Fills the vehicle fields of the register form from a lookup response. While loading, it shows
 * the progress layout and hides the keyboard. On success it copies numMotor, numSerie, marca,
 * modelo, anoFab and color into the form's edit texts. On error it asks the user to enter them
 * manually.
 */
package app.complaint

import android.view.View
import android.widget.LinearLayout
import app.binding.ComplaintSunarpBinding
import logging.AppLogger
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.ComplaintSunarpResponse
import pe.quavenia.ecar.ui.presentation.activity.complaint.ComplaintRegisterActivity
import alert.render.UiDialogs
import util.hideKeyboard

class SunarpObserver(
    private val layout: LinearLayout,
    private val binding: ComplaintSunarpBinding,
    private val activity: ComplaintRegisterActivity
) : (Resource<ComplaintSunarpResponse>?) -> Unit {

    override fun invoke(result: Resource<ComplaintSunarpResponse>?) {
        // A null result is ignored, so the layout keeps its current visibility.
        result?.let { res ->
            when (res.status) {
                Status.SUCCESS -> {
                    layout.visibility = View.GONE
                    val data = res.data
                    AppLogger.info("Data => $data")
                    // A success with null data only hides the layout and leaves whatever the user
                    // already typed in the fields untouched.
                    data?.let {
                        val motor = it.numMotor
                        val serie = it.numSerie
                        val marca = it.marca
                        val modelo = it.modelo
                        val ano = it.anoFab
                        val color = it.color
                        binding.etNumMotor.setText(motor)
                        binding.etNumSerie.setText(serie)
                        binding.etMarca.setText(marca)
                        binding.etModelo.setText(modelo)
                        binding.etAnoFab.setText(ano)
                        binding.etColor.setText(color)
                    }
                }
                Status.ERROR -> {
                    layout.visibility = View.GONE
                    // The translated message is only logged. The dialog always shows the fixed
                    // manual-entry prompt, whatever the error was.
                    val msg = UiDialogs.translateError(res.message)
                    AppLogger.info("Error => $msg")
                    UiDialogs.showInfoDialog(activity, "Ingresar los datos manualmente!!!")
                }
                Status.LOADING -> {
                    layout.visibility = View.VISIBLE
                    AppLogger.info("Loading")
                    activity.hideKeyboard()
                }
            }
        }
    }
}
