package app.ui.clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import alert.render.UiDialogs;
import com.centinel.ecar.R;
import kotlin.jvm.internal.Intrinsics;
import pe.quavenia.ecar.ui.presentation.activity.searchPerson.SearchPersonActivity;

/**
 * The int at construction picks the branch: 1 the drawer's sign-out (asks first), 2 the person
 * search, 3 the WhatsApp chat; f$0 is the screen.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Object f$0;
    public final int $r8$classId;

    public NavigationClickListener(Object obj, int i) {
        this.f$0 = obj;
        this.$r8$classId = i;
    }

    @Override
    public final void onClick(View view) {
        // Every branch uses the screen, so f$0 has to be a BaseActivity; any other object fails
        // this cast with a ClassCastException before the id is read.
        BaseActivity activity = (BaseActivity) this.f$0;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        switch (this.$r8$classId) {
            case 1:
                UiDialogs.showConfirmDialog(activity, "¿Deseas cerrar sesión?", (dialog, which) -> activity.signOut(), null);
                return;
            case 2:
                activity.startActivity(new Intent(activity, SearchPersonActivity.class));
                return;
            // Any id other than 1 or 2 lands here, not only 3.
            default:
                // Opens the chat with ECar's support line.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://wa.me/" + activity.getString(R.string.whatsapp_number))));
                return;
        }
    }
}
