package app.complaint;

import android.content.DialogInterface;

/**
 * Button of a plain dialog (the zoomed image dialog: kind 1): closes the dialog.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    private final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button just closes the dialog; no other action follows.
        dialog.dismiss();
    }
}
