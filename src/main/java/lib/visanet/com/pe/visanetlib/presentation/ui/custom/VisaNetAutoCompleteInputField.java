/*
 * Text field with autocomplete that swaps its background among three drawables to show a normal,
 * error or disabled look, and can vibrate the device when an error is shown. Construction keeps a
 * copy of the starting background and loads the error and disabled drawables. After that,
 * enable(boolean) and showError(...) each set one of them, so whichever was called last decides
 * what is shown. The enable flag lives only in this class and never touches the View's own enabled
 * state.
 */
package lib.visanet.com.pe.visanetlib.presentation.ui.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Vibrator;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import androidx.core.content.ContextCompat;

import lib.visanet.com.pe.visanetlib.R;

public class VisaNetAutoCompleteInputField extends AppCompatAutoCompleteTextView {

    /**
     * Kept apart from View.isEnabled(); it starts false even though the field shows its original
     * background until enable(false) is called.
     */
    private boolean enable = false;
    Drawable drawableOriginal;
    Drawable drawableError;
    Drawable drawableEnable;

    public VisaNetAutoCompleteInputField(Context context) {
        super(context);
        init();
    }

    public VisaNetAutoCompleteInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VisaNetAutoCompleteInputField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A new drawable from the constant state gives a separate copy of the starting background,
        // so it can be put back after the error or disabled drawable replaces it; each constructor
        // calls init() after super so that background already exists.
        drawableOriginal = getBackground().getConstantState().newDrawable();
        drawableError = ContextCompat.getDrawable(getContext(), R.drawable.visanet_rounded_error_corners_bg_white);
        drawableEnable = ContextCompat.getDrawable(getContext(), R.drawable.visanet_rounded_corners_input_disable_gray);
    }

    public void enable(boolean state){
        enable = state;
        if(state)
            setBackground(drawableOriginal);
        else
            setBackground(drawableEnable);
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * Changes only the flag; unlike enable(boolean), the background stays as it is.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void showError(boolean state){
        if(state) {
            setBackground(drawableError);
        } else {
            // Restores the original background even if the field was disabled before, so a caller
            // wanting the gray look again must call enable(false) afterwards.
            setBackground(drawableOriginal);
        }
    }

    /**
     * Same as showError(boolean), but when showing an error it first vibrates for the given
     * milliseconds; a null vibrator just skips the vibration and still sets the error background.
     */
    public void showError(boolean state, Vibrator vibrator, long milliseconds){
        if(state) {
            if(vibrator != null) {
                // From API 26 the vibration goes through VibrationEffect; older versions take the duration
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(android.os.VibrationEffect.createOneShot(milliseconds, android.os.VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(milliseconds);
                }
            }
            setBackground(drawableError);
        } else {
            setBackground(drawableOriginal);
        }

    }
}
