package listeners

import alert.render.UiDialogs
import android.view.View
import app.ui.clicks.BaseActivity

/**
 * The drawer's sign-out button (kind 1): asks for confirmation, then ends the session.
 */
class DialogCloseListener(private val activity: BaseActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Sign-out runs only from the confirm choice; no handler is passed for the other choice.
        UiDialogs.showConfirmDialog(activity, "¿Deseas cerrar sesión?", { _, _ -> activity.signOut() }, null)
    }
}
