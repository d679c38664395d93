/*
 * Three small click actions chosen by $r8$classId: going back from the about screen, toggling a
 * collapsible section, and opening settings from the search screen.
 */
package app.about.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import pe.quavenia.ecar.ui.presentation.activity.about.AboutActivity;
import pe.quavenia.ecar.ui.presentation.activity.searchCar.SearchCarActivity;
import pe.quavenia.ecar.ui.presentation.activity.settings.SettingsActivity;

public final class SwitchClickListener implements View.OnClickListener {
    public final int $r8$classId;
    /**
     * Typed as KeyEvent.Callback because both activities and views implement it, so one field can
     * hold either kind of target.
     */
    public final KeyEvent.Callback f$0;

    public SwitchClickListener(KeyEvent.Callback callback, int i) {
        this.$r8$classId = i;
        this.f$0 = callback;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                AboutActivity aboutActivity = (AboutActivity) obj;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                aboutActivity.navigateBack();
                return;
            case 1:
                LinearLayout linearLayout = (LinearLayout) obj;
                Intrinsics.checkNotNullParameter(linearLayout, "$expandible");
                // 0 is View.VISIBLE and 8 is View.GONE. A visible section collapses and takes no
                // space, while INVISIBLE or GONE both expand it.
                if (linearLayout.getVisibility() == 0) {
                    linearLayout.setVisibility(8);
                    return;
                } else {
                    linearLayout.setVisibility(0);
                    return;
                }
            default:
                SearchCarActivity searchCarActivity = (SearchCarActivity) obj;
                Intrinsics.checkNotNullParameter(searchCarActivity, "this$0");
                // Explicit intent with no extras; the settings screen gets no data from the search
                // screen.
                searchCarActivity.startActivity(new Intent(searchCarActivity, SettingsActivity.class));
                return;
        }
    }
}
