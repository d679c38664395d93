/*
 * Builds a snack bar overlay for an activity. It inflates the layout into the activity's content
 * view, hidden, looks up the message text and action button, and prepares 300 ms fade-in and
 * fade-out animations for callers to start.
 */
package ui.snackbar;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import animation.AnimationState;

import com.centinel.ecar.R;

import androidx.core.view.ViewCompat;

public final class SnackBarView
{
    public View view;
    public RelativeLayout snackBarLayout;
    public TextView messageView;
    public Button actionButton;
    public ViewGroup parent;

    public Animation inAnimation;
    public Animation outAnimation;

    public SnackBarView(Activity activity)
    {
        View snackBarContainer = activity.findViewById(android.R.id.content);
        LayoutInflater mInflater = (LayoutInflater) snackBarContainer.getContext().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        parent = (ViewGroup) snackBarContainer;
        // No parent is passed at inflate time; addView below supplies full-width, wrap-content
        // layout params.
        view = mInflater.inflate(R.layout.layout_snack_normal, null);
        view.setVisibility(View.GONE);
        // Raising Z to 999 draws the bar above its sibling views.
        ViewCompat.setZ(view, 999);
        // Index 1 places the bar right after the content view's first child, so that child must
        // already exist for addView to accept the index.
        parent.addView(view, 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        snackBarLayout = (RelativeLayout) view.findViewById(R.id.normal_snack_bar_rlv);
        messageView = (TextView) view.findViewById(R.id.snack_bar_txt_message);
        actionButton = (Button) view.findViewById(R.id.snack_bar_btn_action);

        // AnimationState.current is one static slot reused for both animations. The instance
        // fields keep their own references, so later writes to the slot leave these unchanged.
        AnimationState.current = new AlphaAnimation(0.0f, 1.0f);
        // Both fades last 300 ms with an accelerating interpolator, so each change speeds up
        // toward its end.
        AnimationState.current.setDuration(300);
        AnimationState.current.setInterpolator(new AccelerateInterpolator());
        inAnimation = AnimationState.current;

        AnimationState.current = new AlphaAnimation(1.0f, 0.0f);
        AnimationState.current.setDuration(300);
        AnimationState.current.setInterpolator(new AccelerateInterpolator());
        outAnimation = AnimationState.current;
    }
}
