/*
 * Edit field that swaps its background among a copy of its starting drawable, an error drawable
 * and a disabled drawable, and reports cut, copy and paste from the text context menu to one
 * optional listener. Construction loads the three drawables, and enable(boolean) and
 * showError(...) set whichever fits, so the latest call wins. Context-menu clicks go through the
 * platform handling in onTextContextMenuItem first, which then calls onCut, onCopy or onPaste.
 * Each of those forwards to the listener stored by setOnTextListener.
 */
package lib.visanet.com.pe.visanetlib.presentation.ui.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Vibrator;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.core.content.ContextCompat;

import lib.visanet.com.pe.visanetlib.R;
import lib.visanet.com.pe.visanetlib.util.VisaNetLog;

public class VisaNetInputField extends AppCompatEditText {

    /**
     * Kept apart from View.isEnabled(); it starts false while the field still shows its original
     * background.
     */
    private boolean enable = false;
    Drawable drawableOriginal;
    Drawable drawableError;
    Drawable drawableEnable;
    private OnTextListener mOnTextListener;
    public VisaNetInputField(Context context) {
        super(context);
        init();
    }

    public VisaNetInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VisaNetInputField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A separate copy of the starting background, so it can be restored after the error or
        // disabled drawable has been shown.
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
     * Changes only the flag; the background is left as it is, unlike enable(boolean).
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void showError(boolean state){
        if(state) {
            setBackground(drawableError);
        } else {
            // Puts back the original background even when the field was disabled, so enable(false)
            // must be called again to show the gray look.
            setBackground(drawableOriginal);
        }
    }

    /**
     * Vibrates for the given milliseconds before showing the error, but only when a vibrator is
     * passed; with null it behaves like showError(boolean).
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

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Super runs first, so the clipboard or text change has already happened when the listener
        // is told. Its result is returned unchanged, so the listener has no say in whether the
        // item counts as handled.
        final boolean consumed = super.onTextContextMenuItem(id);

        // Only the cut, copy and paste ids reach the listener; every other id, select-all for
        // instance, is only passed to VisaNetLog.log.
        switch (id){
            case android.R.id.cut:
                onCut();
            break;
            case android.R.id.copy:
                onCopy();
            break;
            case android.R.id.paste:
                onPaste();
            break;
            default:
                VisaNetLog.log("default");
        }
        return consumed;
    }

    /**
     * Sets a listener for cut, copy and paste actions on the text
     * @param l      The {@link OnTextListener listener}
     *               that will receive callbacks when the text is cut, copied or pasted.
     *               May be null to remove this listener.
     */
    public void setOnTextListener(OnTextListener l) {
        // Only one listener is held; a new call replaces the previous one.
        mOnTextListener = l;
    }

    /**
     * Interface definition for callbacks to be invoked when
     * the text is cut, copied or pasted.
     */
    public interface OnTextListener{

        void onCut();
        void onCopy();
        void onPaste();
    }


    /**
     * Public, so calling it directly also notifies the listener even when no copy took place; with
     * no listener set it does nothing.
     */
    public void onCopy(){
        if(mOnTextListener != null)
            mOnTextListener.onCopy();
    }

    public void onCut(){
        if(mOnTextListener != null)
            mOnTextListener.onCut();
    }

    public void onPaste(){
        if(mOnTextListener != null)
            mOnTextListener.onPaste();
    }
}
