/*
 * Drives the register screen from the state of a save request. The loading layout is hidden first
 * on every state and shown again only for LOADING. Success shows a toast and returns home after
 * one second, and failure shows a translated error in a toast.
 */
package app.complaint

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import logging.AppLogger
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.request.ComplaintRequest
import pe.quavenia.ecar.ui.presentation.activity.complaint.ComplaintRegisterActivity
import alert.render.UiDialogs

class RegisterObserver(
    private val activity: ComplaintRegisterActivity,
    private val request: ComplaintRequest
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        activity.binding.content.loading.layout.visibility = View.GONE
        when (resource.status) {
            Status.SUCCESS -> {
                Toast.makeText(activity, "Alerta registrada exitosamente.", Toast.LENGTH_SHORT).show()
                // Logs the request given at construction, not the response data.
                AppLogger.info("Datos enviados: $request")
                // Navigation runs on the main looper one second after the toast is shown. The
                // posted callback is not cancelled if the activity finishes earlier.
                Handler(Looper.getMainLooper()).postDelayed({
                    activity.navigateToHome()
                }, 1000)
            }
            Status.ERROR -> {
                activity.binding.content.loading.layout.visibility = View.GONE
                val message = UiDialogs.translateError(resource.message)
                Toast.makeText(activity, "Error: $message", Toast.LENGTH_SHORT).show()
                AppLogger.error("Error al guardar: $message")
            }
            Status.LOADING -> {
                activity.binding.content.loading.layout.visibility = View.VISIBLE
                AppLogger.info("Guardando datos...")
            }
        }
    }
}
