/*
 * An animation listener that sets the snack bar view to VISIBLE both when an animation starts and
 * when it ends, so the bar stays on screen afterwards.
 */
package ui.snackbar;

import android.view.View;
import android.view.animation.Animation;

/**
 * Listener that keeps the snack bar visible during and after the animation.
 */
public final class ShowListener implements Animation.AnimationListener
{
	public final SnackBarView snackBar;

	public ShowListener(SnackBarView snackbar)
	{
		snackBar = snackbar;
	}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		snackBar.view.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public final void onAnimationStart(Animation animation)
	{
		snackBar.view.setVisibility(View.VISIBLE);
	}
}
