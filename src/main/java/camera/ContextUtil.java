/*
 * Builds the context used for attribution: the application context, moved onto the caller's device
 * and given the caller's attribution tag where the platform supports them.
 */
package camera;

import android.content.Context;
import android.os.Build;

import java.util.Objects;

public final class ContextUtil {

    /**
     * Holds the API 34 calls, reached only behind the version check.
     */
    public static final class DeviceApi {

        public static Context deviceContext(Context context, int i) {
            return context.createDeviceContext(i);
        }

        public static int deviceIdOf(Context context) {
            return context.getDeviceId();
        }
    }

    public static Context getAttributionContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 34) {
            int i = DeviceApi.deviceIdOf(context);
            if (i != DeviceApi.deviceIdOf(applicationContext)) {
                applicationContext = DeviceApi.deviceContext(applicationContext, i);
            }
        }
        // Attribution tags exist from API 30; below that the device-adjusted application context
        // is returned as is.
        if (Build.VERSION.SDK_INT < 30) {
            return applicationContext;
        }
        String str = context.getAttributionTag();
        if (Objects.equals(str, applicationContext.getAttributionTag())) {
            return applicationContext;
        }
        return applicationContext.createAttributionContext(str);
    }
}
