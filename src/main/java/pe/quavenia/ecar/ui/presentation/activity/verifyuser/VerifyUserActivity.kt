package pe.quavenia.ecar.ui.presentation.activity.verifyuser

import alert.render.AppUtils
import alert.render.CognitoManager
import alert.render.VerificationCallbackHandler
import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.binding.ButtonFormBinding
import app.searchcar.VerifyUserClickListener
import app.ui.clicks.BaseActivity
import app.verify.VerificationScreenCallback
import app.verify.VerifyUserV3ViewModel
import factory.EcarV3ViewModelFactory
import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Helper
import pe.quavenia.ecar.ui.data.rest.RetrofitBuilder

/**
 * Account verification after sign-up: takes the SMS code (VerifyUserClickListener confirms it with
 * Cognito, then VerifyUserCallback creates the user on the backend) and resends it on request.
 * The sign-up screen hands over the new user's "pwd", "phone" and "email".
 */
class VerifyUserActivity : BaseActivity() {
    // lateinit fields are public, as the Java click listener reads them.
    lateinit var binding: ButtonFormBinding
    lateinit var viewLoading: Dialog
    lateinit var viewModelV3: VerifyUserV3ViewModel
    lateinit var cognitoManager: CognitoManager
    var password: String? = null
    var phone: String? = null
    var email: String? = null

    companion object {
        const val ZERO_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ButtonFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each extra is null if the sign-up screen left it out, so these fields stay nullable.
        password = intent.getStringExtra("pwd")
        phone = intent.getStringExtra("phone")
        email = intent.getStringExtra("email")
        cognitoManager = CognitoManager.getInstance(this)
        viewLoading = AppUtils.createProgressDialog(this)
        val factory = EcarV3ViewModelFactory(ApiEcarV3Helper(RetrofitBuilder.apiEcarV3Service))
        // The provider returns the same view model after a configuration change; the factory is
        // used only when none exists yet.
        viewModelV3 = ViewModelProvider(this, factory).get(VerifyUserV3ViewModel::class.java)

        // One listener instance serves both the submit button and the resend label.
        val clickListener = VerifyUserClickListener(1, this)
        binding.submitButton.setOnClickListener(clickListener)
        binding.labelText.setOnClickListener(clickListener)
        trackScreen("VerifyUserActivity")
    }

    /** Asks Cognito to send the code again to the user who just signed up. */
    fun resendCode() {
        viewLoading.show()
        // Prefers the user Cognito already holds; otherwise looks the user up in the pool with the
        // phone as the user name.
        val user = cognitoManager.currentUser ?: cognitoManager.userPool.getUser(phone)
        // Runs in the background; the outcome reaches this screen through
        // VerificationScreenCallback.
        user.resendConfirmationCodeInBackground(VerificationCallbackHandler(VerificationScreenCallback(this)))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the progress dialog if it is still up, so it is not left attached to a finished
        // activity.
        viewLoading.cancel()
    }
}
