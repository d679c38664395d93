/*
 * Forwards the result of a verification-code request to the screen. It splits the delivery details
 * into a medium string and a destination string, and passes failures through unchanged.
 */
package alert.render

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler
import app.verify.VerificationScreenCallback

class VerificationCallbackHandler(
    val callback: VerificationScreenCallback
) : VerificationHandler {
    /**
     * Despite its name, the parameter holds the full delivery details, and both fields are read
     * from it.
     */
    override fun onSuccess(verificationCodeDeliveryMedium: CognitoUserCodeDeliveryDetails) {
        val detailMedium = verificationCodeDeliveryMedium.deliveryMedium
        val destination = verificationCodeDeliveryMedium.destination
        callback.onCodeDelivered(detailMedium, destination)
    }

    override fun onFailure(exception: Exception) {
        callback.onFailure(exception)
    }
}
