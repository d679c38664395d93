/*
 * Turns taps on a TextView's left or right compound drawable into callbacks on a
 * DrawableClickListener. onTouch drops events arriving within 1000 ms of the last accepted one and
 * acts only on ACTION_DOWN. handleTouchRoot then picks a branch by which drawables exist (array
 * index 0 is left, 2 is right).
 */
package lib.visanet.com.pe.visanetlib.util.custom;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class VisaNetCustomOnTouchListener implements View.OnTouchListener {

    final DrawableClickListener mListener;
    final TextView mTextViewText;

    private long lastClickTime = 0;

    public VisaNetCustomOnTouchListener(final TextView pTextView,
                                        final DrawableClickListener pListener) {
        this.mListener = pListener;
        this.mTextViewText = pTextView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Ignore touches arriving less than a second after the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return false;
        }

        // The timestamp is reset by every event that gets past the throttle, not just ACTION_DOWN.
        // So an ACTION_MOVE arriving 1200 ms after a down also restarts the one-second window.
        lastClickTime = SystemClock.elapsedRealtime();

        boolean consumed = false;
        // A null event is never consumed, and false is returned.
        boolean actionDown = motionEvent != null && MotionEvent.ACTION_DOWN == motionEvent.getAction();
        if (actionDown) {
            consumed = true;
            handleTouchRoot(motionEvent);
        }

        return consumed;
    }

    private void handleTouchRoot(MotionEvent motionEvent){
        if(mTextViewText.getCompoundDrawables()[0] != null &&
                mTextViewText.getCompoundDrawables()[2] != null){
            handleBothDrawables(motionEvent);
        }else if(mTextViewText.getCompoundDrawables()[0] != null){
            // Compares the view-local X with the drawable width.
            if (motionEvent.getX() <= mTextViewText.getCompoundDrawables()[0].getBounds().width()) {
                handleLeftClick();
            }
        }else if(mTextViewText.getCompoundDrawables()[2] != null){
            // RawX is in screen coordinates while getRight() is relative to the parent. For
            // example, with getRight() 500 and drawable width 40, the tap counts when rawX is at
            // least 460.
            if (motionEvent.getRawX() >= (mTextViewText.getRight()
                    - mTextViewText.getCompoundDrawables()[2].getBounds().width())) {
                handleRightClick();
            }
        }
    }

    private void handleBothDrawables(MotionEvent motionEvent){
        // The left test runs first and uses a strict <, whereas the left-only branch uses <=.
        if (motionEvent.getX() < mTextViewText.getCompoundDrawables()[0].getBounds().width()) {
            handleLeftClick();
        }else if (motionEvent.getRawX() >= (mTextViewText.getRight()
                - mTextViewText.getCompoundDrawables()[2].getBounds().width())) {
            handleRightClick();
        }
    }

    private void handleLeftClick(){
        if (mListener != null) {
            mListener.onLeftItemClickListener();
        }
    }

    private void handleRightClick(){
        if (mListener != null) {
            mListener.onRightItemClickListener();
        }
    }

    public interface DrawableClickListener {
        void onLeftItemClickListener();
        void onRightItemClickListener();
    }
}
