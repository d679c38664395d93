package ui.snackbar;

import android.view.View;
import android.view.animation.Animation;

/**
 * Listener that shows the snack bar while animating and hides it when the animation ends.
 */
public final class HideListener implements Animation.AnimationListener
{
    public final SnackBarView snackBar;

    public HideListener(SnackBarView snackbar)
    {
        snackBar = snackbar;
    }

    /**
     * GONE, not INVISIBLE, so the hidden bar takes no layout space.
     */
    @Override
    public final void onAnimationEnd(Animation animation)
    {
        snackBar.view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    /**
     * The view is shown at start so the fade-out is visible.
     */
    @Override
    public final void onAnimationStart(Animation animation)
    {
        snackBar.view.setVisibility(View.VISIBLE);
    }

}
