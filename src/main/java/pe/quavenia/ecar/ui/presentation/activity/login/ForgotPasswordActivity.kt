package pe.quavenia.ecar.ui.presentation.activity.login

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import binding.ActivityForgotPasswordBinding

/**
 * Password reset form, started for result by the login screen once Cognito has sent the code:
 * returns the code ("code") and the new password ("newPass").
 */
class ForgotPasswordActivity : AppCompatActivity() {
    /**
     * Set in onCreate before the click listener exists, so the listener never sees it unset.
     */
    private lateinit var binding: ActivityForgotPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnActionForgot.setOnClickListener {
            // The code is trimmed but the password is kept exactly as typed, spaces included.
            val code = binding.etForgotCode.text.toString().trim()
            val newPass = binding.etForgotPassword.text.toString()
            // Checks run in order and stop at the first failure, so only one field shows an error;
            // nothing is returned until both pass.
            when {
                code.isEmpty() -> binding.etForgotCode.error = "Ingresar código de verificación"
                newPass.length < 8 -> binding.etForgotPassword.error = "La contraseña debe tener al menos 8 caracteres"
                else -> {
                    // The caller reads the result under these exact keys.
                    setResult(RESULT_OK, Intent().putExtra("newPass", newPass).putExtra("code", code))
                    finish()
                }
            }
        }
    }
}
