/*
 * Reads and trims the four fields, then checks them in order and stops at the first one that
 * fails, marking that field with an error and giving it focus. A valid form shows the progress
 * dialog and starts an asynchronous Cognito sign-up. The handler passes the result to
 * SignUpScreenCallback, which gets this activity, the tapped view, the password, the phone holder
 * and the e-mail. The progress dialog is cancelled when the activity is destroyed.
 */
package pe.quavenia.ecar.ui.presentation.activity.createuser

import alert.render.AppUtils
import alert.render.CognitoManager
import alert.render.EcarUtil
import alert.render.SignUpCallbackHandler
import android.app.Dialog
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import app.ui.clicks.BaseActivity
import binding.ActivityCreateUserBinding
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes
import createuser.SignUpScreenCallback
import kotlin.jvm.internal.Ref

/**
 * Sign-up form: name, phone, e-mail and password. A valid form signs the user up in the Cognito
 * user pool with the phone as user name; SignUpScreenCallback then opens the code verification.
 */
class CreateUserActivity : BaseActivity() {
    lateinit var binding: ActivityCreateUserBinding
    lateinit var viewLoading: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewLoading = AppUtils.createProgressDialog(this)
        binding.btnActionCreate.setOnClickListener { signUp(it) }
        trackScreen("CreateUserActivity")
    }

    private fun signUp(view: View) {
        val name = binding.etCreateName.text.toString().trim()
        // The phone is kept in a Ref holder because it is handed to SignUpScreenCallback in that
        // form.
        val phone = Ref.ObjectRef<String>()
        phone.element = binding.etCreatePhone.text.toString().trim()
        val email = binding.etCreateEmail.text.toString().trim()
        // The password is not trimmed, so leading or trailing spaces count toward its eight
        // characters.
        val password = binding.etCreatePassword.text.toString()
        when {
            name.isEmpty() -> return invalid(binding.etCreateName, "Ingresa tu nombre")
            // A valid phone is nine digits starting with 9: 987654321 passes, while +51987654321
            // and 98765432 fail.
            !phone.element.matches(Regex("9\\d{8}")) -> return invalid(binding.etCreatePhone, "Ingresa un número de celular válido")
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> return invalid(binding.etCreateEmail, "Ingresa un correo válido")
            password.length < 8 -> return invalid(binding.etCreatePassword, "La contraseña debe tener al menos 8 caracteres")
        }
        EcarUtil.hideKeyboard(this)
        viewLoading.show()
        val attributes = CognitoUserAttributes()
        attributes.addAttribute("name", name)
        attributes.addAttribute("email", email)
        // Cognito keeps phone numbers in E.164 form (Peru +51).
        attributes.addAttribute("phone_number", "+51" + phone.element)
        val cognitoManager = CognitoManager.getInstance(this)
        // The user name is the bare nine-digit phone, and only the phone_number attribute carries
        // the +51 prefix.
        cognitoManager.userPool.signUpInBackground(phone.element, password, attributes, null,
            SignUpCallbackHandler(cognitoManager, SignUpScreenCallback(this, view, password, phone, email)))
    }

    private fun invalid(field: EditText, message: String) {
        field.error = message
        field.requestFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the progress dialog, which is still showing if the sign-up has not answered yet.
        viewLoading.cancel()
    }
}
