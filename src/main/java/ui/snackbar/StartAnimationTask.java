package ui.snackbar;

/**
 * Starts the out animation and hides the snack bar when it ends.
 */
public final class StartAnimationTask implements Runnable
{
    public final SnackBarView holder;

    public StartAnimationTask(SnackBarView holder)
    {
        this.holder = holder;
    }

    /**
     * The hide listener is set before starting, so the view becomes GONE when the out animation
     * ends.
     */
    @Override
    public final void run()
    {
        SnackBarView holder = this.holder;
        holder.outAnimation.setAnimationListener(new HideListener(holder));
        holder.view.startAnimation(holder.outAnimation);
    }
}
