package app.complaint;

import android.view.View;

import alert.render.UiDialogs;
import app.ui.clicks.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * The drawer footer's sign-out of the plate search (2) and settings (3) screens: asks first, then
 * ends the session. f$0 is the screen.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object f$0;
    public final int $r8$classId;

    public ActionClickListener(Object obj, int i) {
        this.f$0 = obj;
        this.$r8$classId = i;
    }

    @Override
    public final void onClick(View view) {
        // f$0 must be a BaseActivity, or the click throws ClassCastException. signOut runs only
        // from the dialog's listener.
        BaseActivity activity = (BaseActivity) this.f$0;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        UiDialogs.showConfirmDialog(activity, "¿Deseas cerrar sesión?", (dialog, which) -> activity.signOut(), null);
    }
}
