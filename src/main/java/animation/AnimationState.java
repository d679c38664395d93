package animation;

import android.view.animation.Animation;

/**
 * Slot for the animation being built by the snack bar code (UiDialogs and SnackBarView build their
 * in and out animations one after the other through it).
 */
public final class AnimationState {
    /**
     * Single shared slot; building the next animation overwrites this one.
     */
    public static Animation current;

    private AnimationState() {
    }
}
