package app.integrated.query;

import android.view.View;

/**
 * Registering this listener leaves the view clickable while a click changes nothing.
 */
public final class ClickHandler implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Only reads the fragment constant; the click has no other effect
        int none = VehicleFragment.NONE;
    }
}
