/*
 * Routes clicks by view id. The login path checks both fields, then signs in against the Cognito
 * user pool, and only after Cognito succeeds asks the activity's view model to sign in with the
 * backend, handing that result to LoginResultHandler. The loading view is shown before the Cognito
 * call and hidden here only on Cognito failure. onSuccess leaves it shown, so hiding it then falls
 * to whatever observes the backend result.
 */
package createuser

import alert.render.AppUtils
import alert.render.CognitoManager
import alert.render.EcarUtil
import alert.render.UiDialogs
import android.content.Intent
import android.net.Uri
import android.view.View
import com.amazonaws.mobileconnectors.cognitoidentityprovider.AuthenticationDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.centinel.ecar.R
import app.login.ForgotPasswordScreenCallback
import app.login.LoginResultHandler
import logging.AppLogger
import pe.quavenia.ecar.ui.presentation.activity.login.LoginActivity

/**
 * The one click listener of the login screen's views (kind 2): the login button signs in with
 * Cognito and then with the backend; the contact text and the WhatsApp icon open the support
 * chat; "new user" opens the sign-up screen.
 */
class ClickListener(private val activity: LoginActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // An id with no branch falls through and nothing happens.
        when (view.id) {
            R.id.btn_action_login -> login()
            R.id.tv_login_contact, R.id.iv_whatsapp -> openWhatsapp()
            R.id.tv_login_forgot_password -> ForgotPasswordScreenCallback.start(activity)
            // Started by name: the sign-up screen is registered in the manifest.
            R.id.tv_login_new_user, R.id.layout_login_new_user -> activity.startActivity(
                Intent().setClassName(activity, "pe.quavenia.ecar.ui.presentation.activity.createuser.CreateUserActivity")
            )
        }
    }

    /**
     * The phone is trimmed, but the password is taken exactly as typed, so spaces count. Each
     * check marks the first empty field, focuses it and returns before any network call. For
     * example, if both fields are empty, only the phone error appears.
     */
    private fun login() {
        val binding = activity.binding
        val phone = binding.etLoginPhone.text.toString().trim()
        val password = binding.etLoginPassword.text.toString()
        if (phone.isEmpty()) {
            binding.etLoginPhone.error = "Ingresa tu número de celular"
            binding.etLoginPhone.requestFocus()
            return
        }
        if (password.isEmpty()) {
            binding.etLoginPassword.error = "Ingresa tu contraseña"
            binding.etLoginPassword.requestFocus()
            return
        }
        // Both steps happen before the asynchronous sign-in starts; only onFailure below hides the
        // loading view again.
        EcarUtil.hideKeyboard(activity)
        activity.viewLoading.show()
        val cognitoManager = CognitoManager.getInstance(activity)
        // The phone number, trimmed, serves as the Cognito user name.
        val user = cognitoManager.userPool.getUser(phone)
        user.getSessionInBackground(object : AuthenticationHandler {
            // Cognito calls this when it needs credentials. The details carry the phone and
            // password with no validation data, and continueTask resumes the sign-in.
            override fun getAuthenticationDetails(continuation: AuthenticationContinuation, userId: String?) {
                continuation.setAuthenticationDetails(AuthenticationDetails(phone, password, null))
                continuation.continueTask()
            }

            // Cognito accepted the password: the backend's sign-in by phone gives the session.
            override fun onSuccess(userSession: CognitoUserSession?, newDevice: CognitoDevice?) {
                // Recorded on the shared CognitoManager instance returned by getInstance.
                cognitoManager.currentUser = user
                // The value is a lowercase "basic " followed by AppUtils.encodeCredentials of the
                // phone and password. Observing with the activity as lifecycle owner stops
                // delivery once the activity is destroyed.
                val credentials = "basic " + AppUtils.encodeCredentials(phone, password)
                activity.viewModel.login(phone, credentials)
                    .observe(activity, LoginActivity.ObserverAdapter(LoginResultHandler(activity)))
            }

            override fun onFailure(exception: Exception) {
                activity.viewLoading.hide()
                AppLogger.error(exception)
                // Errors are matched by substring of the message, so a null message becomes empty
                // and falls through to translateError. A wrong password and an unknown user get
                // the same text.
                val message = exception.message.orEmpty()
                UiDialogs.showInfoDialog(
                    activity, when {
                        message.contains("NotAuthorizedException") || message.contains("UserNotFoundException") ->
                            "Número de celular o contraseña incorrectos"
                        message.contains("UserNotConfirmedException") -> "Tu cuenta aún no ha sido verificada"
                        else -> UiDialogs.translateError(message)
                    }
                )
            }

            // The user pool asks for no second factor nor custom challenge.
            override fun getMFACode(continuation: MultiFactorAuthenticationContinuation) {}

            // Neither continuation is resumed, so such a request would leave the sign-in waiting
            // with the loading view still shown.
            override fun authenticationChallenge(continuation: ChallengeContinuation) {}
        })
    }

    private fun openWhatsapp() {
        // The number comes from a string resource, and the link opens in whatever app handles
        // ACTION_VIEW for it. If no app handles it, startActivity throws
        // ActivityNotFoundException.
        val url = "https://wa.me/" + activity.getString(R.string.whatsapp_number)
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
