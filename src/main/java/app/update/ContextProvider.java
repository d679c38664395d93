/*
 * Supplies the Context stored in the F field of an ml holder, throwing NullPointerException
 * instead of returning null when that field is empty.
 */
package app.update;

import android.content.Context;

import com.google.android.gms.internal.ads.ml;

public final class ContextProvider implements ic.c_2 {
    public final ml contextHolder;

    public ContextProvider(ml contextHolder) {
        this.contextHolder = contextHolder;
    }

    @Override
    public final Object zza_5() {
        Context context = contextHolder.F;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return context;
    }
}
