/*
 * Dialog click handler that opens the app's store listing, restricted to the Play Store app by
 * package name.
 */
package alert.render;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import logging.AppLogger;

public final class PlayStoreClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;


    public PlayStoreClickListener(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.centinel.ecar"));
            // If that package is missing, startActivity throws ActivityNotFoundException, which is
            // only logged, so the click does nothing visible.
            intent.setPackage("com.android.vending");
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.logger.logException(e);
        }
    }
}
