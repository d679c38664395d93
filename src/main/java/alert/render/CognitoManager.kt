/*
 * Holds one shared Cognito user pool and the user it reports as current, built once with a
 * 30-second connection timeout in the US East 1 region. Callers reach it through getInstance. The
 * nested types declare the result callbacks for sign-in, sign-up, verification and password reset.
 * Handlers such as SignUpCallbackHandler write currentUser back into this shared object.
 */
package alert.render

import android.content.Context
import com.amazonaws.ClientConfiguration
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.regions.Regions

/**
 * Singleton holding the Cognito user pool and the current user.
 * Also declares the callbacks for sign-in, sign-up, verification and password reset.
 */
class CognitoManager(appContext: Context) {

    val userPool: CognitoUserPool
    var currentUser: CognitoUser? = null

    init {
        // Configure AWS SDK
        val clientConfig = ClientConfiguration()
        // The value is in milliseconds, so 30000 is 30 seconds.
        clientConfig.connectionTimeout = 30000
        clientConfig.setCurlLogging(false)

        userPool = CognitoUserPool(
            appContext,
            "YOUR_USER_POOL_ID",
            "YOUR_CLIENT_ID",
            "YOUR_CLIENT_SECRET",
            clientConfig,
            Regions.US_EAST_1
        )

        // This is only the starting value. SignUpCallbackHandler.onSuccess later replaces it with
        // the newly signed-up user.
        currentUser = userPool.currentUser
    }

    companion object {
        private var instance: CognitoManager? = null

        /**
         * Creates the instance lazily on the first call. Only that first context reaches the
         * constructor; contexts passed on later calls are ignored.
         */
        fun getInstance(appContext: Context): CognitoManager {
            if (instance == null) {
                instance = CognitoManager(appContext)
            }
            return instance!!
        }
    }

    /**
     * Because this is an abstract class, an implementer subclasses it and must override all four
     * members.
     */
    abstract class SignInCallback {
        abstract fun onMfaRequired(mfaContinuation: MultiFactorAuthenticationContinuation)
        abstract fun onNewPasswordRequired(newPasswordContinuation: String)
        abstract fun onError(exception: Exception)

        abstract fun onFailure2(exception: Exception)
    }

    interface SignUpCallback {
        fun onSuccess()
        fun onFailure(exception: Exception)
        fun onCodeDelivered(detailMedium: String, destination: String)
    }

    interface VerificationCallback {
        fun onCodeDelivered(detailMedium: String, destination: String)
        fun onFailure(exception: Exception)
    }

    interface ForgotPasswordCallback {
        fun onResetCodeRequired(continuation: ForgotPasswordContinuation)
        fun onFailure(exception: Exception)
        fun onSuccess()
    }
}
