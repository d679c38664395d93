/*
 * Handles each login Resource sent to the activity. Loading shows the spinner. Error hides it,
 * clears the session store and shows a retry toast. Success with data hides it, records the
 * session and opens the integrated query screen. A null result does nothing, and so does a success
 * whose data is null.
 */
package app.login

import android.content.Intent
import alert.render.UiDialogs
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.db.test.UserMainResponse
import pe.quavenia.ecar.ui.presentation.activity.integratedQuery.IntegratedQueryActivity
import pe.quavenia.ecar.ui.presentation.activity.login.LoginActivity
import session.SessionStore

class LoginResultHandler(private val activity: LoginActivity) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The result arrives untyped, so it is cast before its status is read.
        val resource = result as Resource<*>?
        if (resource != null) {
            when (resource.status) {
                Status.SUCCESS -> {
                    val response = resource.data as UserMainResponse?
                    if (response != null) {
                        activity.viewLoading.hide()

                        with(activity.environment) {
                            // Stores the logged-in flag, the user id as text and the phone under
                            // the key user_email, applying after each put.
                            SessionStore.editor.putBoolean("is_loggin", true)
                            SessionStore.editor.apply()

                            SessionStore.editor.putString("user_id", response.id.toString())
                            SessionStore.editor.apply()

                            SessionStore.editor.putString("user_email", response.phone)
                            SessionStore.editor.apply()

                        }

                        // The INIT extra tells the next screen it was opened from sign-in;
                        // finishing removes the login screen from the back stack.
                        val intent = Intent (activity, IntegratedQueryActivity::class.java).apply {
                            putExtra("INIT", true)
                        }
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }
                Status.LOADING -> {
                    activity.viewLoading.show()
                }
                Status.ERROR -> {

                    activity.viewLoading.hide()

                    with(activity.environment) {
                        // Clearing drops every stored key, including flags left by an earlier
                        // sign-in.
                        SessionStore.editor.clear().apply()
                    }

                    UiDialogs.showToast(activity,"¡Intenta nuevamente!")
                }
            }
        }
    }
}
