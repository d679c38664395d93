/*
 * Shows the login screen and, when the session store already marks the user as logged in, either
 * opens the integrated query screen or blocks the user with a forced-update dialog. onCreate
 * inflates the layout, checks that each needed view exists, builds the binding and attaches one
 * shared click listener to every clickable view. It then loads the session store, Cognito manager
 * and progress dialog before running the logged-in check, and finally builds the view model from a
 * Retrofit-backed helper. A forgot-password result comes back through onActivityResult, which
 * passes the new password and code to the stored continuation. Any touch hides the keyboard, and
 * the back key is ignored.
 */
package pe.quavenia.ecar.ui.presentation.activity.login

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import binding.ActivityLoginBinding
import app.login.LoginResultHandler
import app.login.LoginV3ViewModel

import alert.render.AppUtils
import alert.render.CognitoManager
import alert.render.EcarUtil
import alert.render.PlayStoreClickListener

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation
import com.centinel.ecar.R
import com.google.android.material.button.MaterialButton

import createuser.ClickListener

import kotlin.jvm.internal.FunctionAdapter

import session.SessionStore

import factory.EcarV3ViewModelFactory

import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Helper
import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Service
import pe.quavenia.ecar.ui.data.rest.RetrofitBuilder
import pe.quavenia.ecar.ui.presentation.activity.integratedQuery.IntegratedQueryActivity

import logging.AppLogger

class LoginActivity : AppCompatActivity() {
    lateinit var binding: ActivityLoginBinding
    lateinit var viewModel: LoginV3ViewModel
    lateinit var viewLoading: Dialog
    lateinit var environment: SessionStore
    private var authHelper: CognitoManager? = null

    lateinit var forgotPasswordContinuation: ForgotPasswordContinuation

    private var activity : LoginActivity? = null

    /**
     * One listener instance, built with this activity and the argument 2, serves all six clickable
     * views wired in onCreate.
     */
    private val clickListener = ClickListener(this, 2)

    companion object {
        const val defaultValue = 0
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.activity_login, null, false)
        // Every view of the layout is required; a missing one aborts with its resource name
        fun <T : View> requireView(id: Int): T =
            view.findViewById<T>(id) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        val btnActionLogin = requireView<MaterialButton>(R.id.btn_action_login)
        // The form and scroll container are not kept in the binding, but they must still exist or
        // inflation aborts here.
        requireView<LinearLayout>(R.id.email_login_form)
        val etLoginPassword = requireView<EditText>(R.id.et_login_password)
        val etLoginPhone = requireView<EditText>(R.id.et_login_phone)
        val ivWhatsapp = requireView<ImageView>(R.id.iv_whatsapp)
        val layoutLoginNewUser = requireView<LinearLayout>(R.id.layout_login_new_user)
        requireView<ScrollView>(R.id.login_form)
        val tvLoginContact = requireView<TextView>(R.id.tv_login_contact)
        val tvLoginForgotPassword = requireView<TextView>(R.id.tv_login_forgot_password)
        val tvLoginNewUser = requireView<TextView>(R.id.tv_login_new_user)
        val tvVersionApp = requireView<TextView>(R.id.tv_version_app)
        // The layout root must be a ConstraintLayout; any other root type fails this cast with a
        // ClassCastException.
        binding = ActivityLoginBinding(
            view as ConstraintLayout,
            btnActionLogin,
            etLoginPassword,
            etLoginPhone,
            ivWhatsapp,
            layoutLoginNewUser,
            tvLoginContact,
            tvLoginForgotPassword,
            tvLoginNewUser,
            tvVersionApp
        )
        setContentView(binding.root)

        binding.tvVersionApp.text = "Versión : 4.3.1"

        binding.btnActionLogin.setOnClickListener(clickListener)
        binding.tvLoginContact.setOnClickListener(clickListener)
        binding.tvLoginNewUser.setOnClickListener(clickListener)
        binding.layoutLoginNewUser.setOnClickListener(clickListener)
        binding.tvLoginForgotPassword.setOnClickListener(clickListener)
        binding.ivWhatsapp.setOnClickListener(clickListener)
        AppLogger.debug("Login")
        // These three must be set before auxActionLogin runs, since it reads the lateinit
        // environment and may show or cancel viewLoading later.
        environment = SessionStore.getInstance(this)
        authHelper = CognitoManager.getInstance(this)
        viewLoading = AppUtils.createProgressDialog(this)

        activity = this
        auxActionLogin()

        val apiService: ApiEcarV3Service = RetrofitBuilder.apiEcarV3Service
        val apiHelper = ApiEcarV3Helper(apiService)
        val factory = EcarV3ViewModelFactory(apiHelper)
        // The view model is still created when auxActionLogin has already called finish, because
        // finish does not stop the rest of onCreate.
        viewModel = ViewModelProvider(this,factory).get(LoginV3ViewModel::class.java)
    }

    // A logged-in user goes straight to the main screen unless a forced update is pending
    private fun auxActionLogin() {
        // When the flag is absent or false, nothing happens here and the login form stays on
        // screen.
        if (environment.getBoolean("is_loggin", false)) {
            // From Android P the full long version code is read, and older releases widen the int
            // versionCode. Any lookup failure is logged and yields 0.
            val longVersionCode: Long = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageManager.getPackageInfo(packageName, 0).longVersionCode
                } else {
                    packageManager.getPackageInfo(packageName, 0).versionCode.toLong()
                }
            } catch (e: Exception) {
                AppLogger.error(e)
                0L
            }
            AppLogger.info("currentVersionApp -> $longVersionCode")
            AppLogger.info("minimumVersionApp -> ${environment.getLong("minimum_version_code", 1L)}")
            var updateRequired = false
            // A dialog appears only when both conditions hold. For example, a stored minimum of 40
            // against an installed 38 blocks navigation. A failed lookup gives 0, which is below
            // the default minimum of 1, so it also triggers the dialog whenever force_update is
            // set.
            if (environment.getBoolean("force_update", false) &&
                environment.getLong("minimum_version_code", 1L) > longVersionCode
            ) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(getString(R.string.app_name) + " Nueva Versión")
                builder.setMessage("Actualiza y conoce las mejoras que hemos implementado en Ecar!!!")
                builder.setNeutralButton("Actualizar ahora", PlayStoreClickListener(this))
                builder.setIcon(R.drawable.logo_ecar_nuevo)
                // Back presses and outside touches cannot dismiss the dialog, so the update button
                // is the only way out.
                builder.setCancelable(false)
                builder.show()
                updateRequired = true
            }
            if (!updateRequired) {
                // The activity finishes after starting the next screen, so back does not return to
                // login.
                startActivity(Intent(this, IntegratedQueryActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Adapts a LoginResultHandler into a LiveData Observer. onChanged forwards each value to the
     * captured function, and equals and hashCode both use that function. As a result, two adapters
     * wrapping the same handler compare equal and hash alike.
     */
    class ObserverAdapter(capture: LoginResultHandler) : Observer<Any?>, FunctionAdapter {
        private val function: (Any?) -> Unit
        override fun onChanged(o: Any?) {
            function(o)
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun getFunctionDelegate(): (Any?) -> Unit {
            return function
        }

        override fun equals(obj: Any?): Boolean {
            return obj is Observer<*> && obj is FunctionAdapter &&
                    function == obj.getFunctionDelegate()
        }

        init {
            function = capture
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the progress dialog so it does not outlive the window it was created for.
        viewLoading.cancel()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The keyboard is hidden on every touch while any view has focus. The event is still
        // passed to super, so normal touch handling continues.
        if (this.currentFocus != null) EcarUtil.hideKeyboard(this)
        return super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 300 is handled. Within it, a non-OK result is just logged.
        if (requestCode == 300) {
            if (resultCode == RESULT_OK) {
                val newPassword = data?.getStringExtra("newPass")
                val confirmationCode = data?.getStringExtra("code")
                // The continuation runs only when both extras are present and non-empty; otherwise
                // the result is silently dropped and no progress dialog appears.
                if (newPassword != null && confirmationCode != null &&
                    newPassword.isNotEmpty() && confirmationCode.isNotEmpty()
                ) {
                    viewLoading.show()
                    forgotPasswordContinuation.setPassword(newPassword)
                    forgotPasswordContinuation.setVerificationCode(confirmationCode)
                    forgotPasswordContinuation.continueTask()
                }
            } else {
                AppLogger.info("REQUEST_FORGOT => result cancel")
            }
        }
    }

    /**
     * The empty body consumes the back key, so this screen cannot be left with back.
     */
    override fun onBackPressed() {}
}
