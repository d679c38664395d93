package lib.visanet.com.pe.visanetlib.presentation.custom;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores a second tap within one second, so a pay button can't send the
 * same payment twice.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL_MS = 1000;
    /**
     * Starting one interval in the past lets the first tap through even right after boot: at now =
     * 500 ms, 500 - (-1000) = 1500 is not below 1000.
     */
    private long lastClick = -MIN_INTERVAL_MS;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime does not jump when the wall clock is changed, so the one-second window
        // holds.
        if (now - lastClick < MIN_INTERVAL_MS) return;
        lastClick = now;
        onSingleClick(v);
    }
}
