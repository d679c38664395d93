package app.settings

import alert.render.EcarUtil
import alert.render.UiDialogs
import android.view.View
import app.binding.IncludeSettingsBinding
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.presentation.activity.settings.SettingsActivity

/**
 * Maneja los diferentes estados de carga (Loading, Success, Error)
 * del recurso de validación SUNARP y actualiza la UI de SettingsActivity.
 *
 * Estados manejados:
 * 1. SUCCESS: Ocultar loading, marcar SUNARP como validado.
 * 2. ERROR: Ocultar loading, marcar SUNARP como no validado.
 * 3. LOADING: Mostrar loading, ocultar teclado.
 */
class ResourceStatusObserver(private val activity: SettingsActivity) : (Resource<Unit>?) -> Unit {

    /**
     * A null resource is ignored, leaving the screen exactly as it was.
     */
    override fun invoke(resource: Resource<Unit>?) {
        if (resource != null) {
            when (resource.status) {
                Status.SUCCESS -> {
                    (activity.binding.include as IncludeSettingsBinding).loadingLayout.root.setVisibility(View.GONE)
                    // The validation flag is stored in the session before the UI updates, so the
                    // stored state matches the shown text.
                    activity.sessionStore.setSunarpValidation(true)
                    (activity.binding.include as IncludeSettingsBinding).tvSunarpUserValidate.setText("USUARIO VALIDADO")
                    (activity.binding.include as IncludeSettingsBinding).swSunarp.setChecked(true)
                    UiDialogs.showInfoDialog(activity, "Usuario validado correctamente")
                }
                // The error branch resets the stored flag to false but leaves the switch as it
                // was.
                Status.ERROR -> {
                    (activity.binding.include as IncludeSettingsBinding).loadingLayout.root.setVisibility(View.GONE)
                    activity.sessionStore.setSunarpValidation(false)
                    (activity.binding.include as IncludeSettingsBinding).tvSunarpUserValidate.setText("USUARIO NO VALIDADO")
                    UiDialogs.showInfoDialog(activity, "Usuario no validado")
                }
                // Loading only shows the overlay and hides the keyboard; success or error must
                // follow to hide it.
                Status.LOADING -> {
                    (activity.binding.include as IncludeSettingsBinding).loadingLayout.root.setVisibility(View.VISIBLE)
                    EcarUtil.hideKeyboard(activity)
                }
            }
        }
    }
}
