/*
 * Wraps a single LinearLayout root, stored exactly as passed.
 */
package app.binding;

import android.widget.LinearLayout;

public final class SimpleLayoutBinding {
    public final LinearLayout rootView;

    public SimpleLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }
}
