package common;

import android.app.Dialog;
import android.view.View;

/**
 * Closes a dialog from a button inside its own view (the Sutran records dialog, the ECar GO
 * history dialog). The int is the id of the merged lambda the callers name; every id dismisses.
 */
public final class DismissClickListener implements View.OnClickListener {
    private final Dialog dialog;

    /**
     * id is not kept: every caller gets the same behaviour.
     */
    public DismissClickListener(Dialog dialog, int id) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored; any button wired here closes the dialog.
        dialog.dismiss();
    }
}
