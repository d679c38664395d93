/*
 * Handles the Cognito sign-up result. It stores the returned user in the shared CognitoManager,
 * then tells the screen either that sign-up is complete or where the confirmation code was sent.
 */
package alert.render

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult
import createuser.SignUpScreenCallback

class SignUpCallbackHandler(
    val cognitoManager: CognitoManager,
    val callback: SignUpScreenCallback
) : SignUpHandler {
    override fun onSuccess(user: CognitoUser?, signUpResult: SignUpResult?) {
        cognitoManager.currentUser = user
        // signUpResult must be non-null, or the assertion throws. A confirmed user needs no code,
        // so only an unconfirmed one is sent down the code-delivery branch.
        if (signUpResult!!.isUserConfirmed) {
            callback.onSuccess()
        } else {
            val cognitoUserCodeDeliveryDetails = signUpResult.codeDeliveryDetails
            val detailMedium = cognitoUserCodeDeliveryDetails.deliveryMedium
            val destination = cognitoUserCodeDeliveryDetails.destination
            callback.onCodeDelivered(detailMedium, destination)
        }
    }

    override fun onFailure(exception: Exception) {
        callback.onFailure(exception)
    }
}
