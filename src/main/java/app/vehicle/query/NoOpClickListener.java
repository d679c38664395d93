/*
 * Click listener whose handler ignores every click, leaving the view inert.
 */
package app.vehicle.query;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // intentionally does nothing
    }
}
