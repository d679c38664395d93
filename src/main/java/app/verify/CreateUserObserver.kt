/*
 * Handles each state of the user-creation resource on VerifyUserActivity. Loading shows the
 * progress view. Success or error hides it, reads activity.environment, clears the session store
 * and shows a neutral dialog whose click listener depends on the outcome.
 */
package app.verify

import alert.render.UiDialogs
import session.SessionStore
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.db.test.UserMainResponse
import pe.quavenia.ecar.ui.presentation.activity.verifyuser.VerifyUserActivity
import logging.AppLogger

class CreateUserObserver(private val activity: VerifyUserActivity): Function1<Resource<UserMainResponse>?, Unit> {

    override fun invoke(res: Resource<UserMainResponse>?) {
        // A null emission is ignored.
        if (res == null) return
        when (res.status) {
            Status.SUCCESS -> {
                // A success without data returns here, so the loading view stays visible and the
                // session is kept.
                val data: UserMainResponse = res.data ?: return
                activity.viewLoading.hide()

                // The environment must be initialized before the session is cleared
                activity.environment
                SessionStore.editor.clear().apply()

                UiDialogs.showNeutralDialog(this.activity, "¡Creamos tu usuarios exitosamente!", SuccessClickListener(this.activity))
            }
            Status.ERROR -> {
                // Only the error message is logged, and the user sees a fixed text.
                AppLogger.logger.log("createUserEcar: -> ${res.message}")

                activity.viewLoading.hide()

                // The environment must be initialized before the session is cleared
                activity.environment
                SessionStore.editor.clear().apply()

                UiDialogs.showNeutralDialog(this.activity, "¡Error al crear el usuario!", ErrorClickListener(this.activity))
            }
            Status.LOADING -> {
                activity.viewLoading.show()
            }
        }
    }
}
