/*
 * Click listener whose behaviour is chosen by an int kind set at construction. Kind 0 dismisses
 * the AlertDialog held as target, and every other kind calls onActionClick on a
 * PapeletasMTCActivity target. The target's runtime type must match the kind, or the cast throws
 * ClassCastException on the first click.
 */
package app.searchcar;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import pe.quavenia.ecar.ui.presentation.activity.searchCar.SearchCarActivity;
import pe.quavenia.ecar.ui.presentation.webview.PapeletasMTCActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickListener(
            int kind,
            Object target
    ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AlertDialog dialog = (AlertDialog) target;
                int i = SearchCarActivity.ZERO_VALUE;
                dialog.dismiss();
            } break;
            default: {
                PapeletasMTCActivity papeletasMTCActivity = (PapeletasMTCActivity) target;
                int i2 = PapeletasMTCActivity.ZERO_VALUE;
                // A null activity target makes this check throw before onActionClick is reached.
                Intrinsics.checkNotNullParameter(papeletasMTCActivity, "this$0");
                papeletasMTCActivity.onActionClick();
            } break;
        }
    }
}
