/*
 * Passes the context to its superclass and builds an IntentFilter for the Play Core install-status
 * action.
 */
package app.update;

import android.content.Context;
import android.content.IntentFilter;

public final class AppUpdateListenerRegistry extends ic.k_2 {
	public AppUpdateListenerRegistry(Context context) {
		super(context);
		new ic.l_2("AppUpdateListenerRegistry");
		new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
	}
}
