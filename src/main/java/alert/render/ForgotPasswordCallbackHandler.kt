/*
 * Adapts the Cognito forgot-password handler to a screen callback, passing success, the reset-code
 * request and failures through unchanged.
 */
package alert.render

import app.login.ForgotPasswordScreenCallback
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler

class ForgotPasswordCallbackHandler(
    val callback: ForgotPasswordScreenCallback
) : ForgotPasswordHandler {
    override fun onSuccess() {
        callback.onSuccess()
    }

    /**
     * The continuation is handed on so the screen can supply the code and new password and resume
     * the flow.
     */
    override fun getResetCode(continuation: ForgotPasswordContinuation) {
        callback.onResetCodeRequired(continuation)
    }

    override fun onFailure(exception: Exception) {
        callback.onFailure(exception)
    }
}
