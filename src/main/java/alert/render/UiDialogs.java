/*
 * Builds and shows the app's alert dialogs, toasts and a custom no-connection snack bar, and turns
 * raw network error text into user-facing Spanish messages. Each display method creates its views
 * fresh from the given context and shows them at once; only the snack bar animations pass through
 * the shared static AnimationState.current. Most dialog titles come from the app name resource,
 * and buttons call back into the listeners passed in.
 */
package alert.render;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.complaint.DialogButtonListener;

import app.ui.clicks.BaseActivity;

import animation.AnimationState;

import com.centinel.ecar.R;
import com.github.chrisbanes.photoview.PhotoView;

import ui.snackbar.ShowListener;
import ui.snackbar.StartAnimationTask;
import ui.snackbar.SnackBarView;

/**
 * Centralised UI dialogs and the human-readable network-error translation
 * used by the app's activities.
 */
public final class UiDialogs {

  /**
   * Maps low-level network error identifiers into messages suitable for
   * showing to the user. Unknown values are returned unchanged.
   */
  public static String translateError(String error) {
    // The substring check runs before the switch, so any error containing that resolver text maps
    // to the no-connection message; a null error throws here.
    if (error.contains("No address associated with hostname")) {
      error = "noInternetConnection";
    }
    // Matching is exact and case-sensitive: timeout maps to its message while Timeout is returned
    // unchanged.
    switch (error) {
      case "timeout":
        return "Se acabó el tiempo";
      case "noInternetConnection":
        return "Verifica tu conexion de internet!";
      default:
        return error;
    }
  }

  public static void showToast(Activity activity, String message) {
    Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
    toast.show();
  }

  public static void showImageDialog(Context context, Bitmap bitmap) {
    // Inflated with no parent, so the root's layout parameters are not applied until the dialog
    // adds the view.
    View view = LayoutInflater.from(context).inflate(R.layout.custom_alert, null);
    PhotoView photoViewImage = view.findViewById(R.id.pv_image_zoom);
    photoViewImage.setImageBitmap(bitmap);
    AlertDialog alertDialog = new AlertDialog.Builder(context)
        .setTitle("SUNARP")
        .setMessage("")
        .setPositiveButton("OK", new DialogButtonListener(1))
        .setView(view)
        .create();
    alertDialog.show();
  }

  /**
   * Shows the app-wide "no internet" notifier as a custom snack bar.
   */
  public static void showNoInternetSnackBar(Activity act) {
    SnackBarView snackBarView = new SnackBarView(act);
    snackBarView.messageView.setText("SIN CONEXIÓN A INTERNET");
    final TextView messageText = snackBarView.messageView;
    messageText.setTextColor(messageText.getContext().getResources().getColor(R.color.white));
    Resources res = snackBarView.snackBarLayout.getContext().getResources();
    snackBarView.snackBarLayout.getBackground().setColorFilter(res.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC);
    final Button actionButton = snackBarView.actionButton;
    actionButton.setTextColor(actionButton.getContext().getResources().getColor(R.color.white));

    View layout = snackBarView.snackBarLayout;
    // The layout is measured so its measured height can serve as the slide distance; for example a
    // measured height of 120 px makes the default show animation start 120 px below its resting
    // place.
    layout.measure(-2, -2);


    // The layout's resource entry name picks the direction; a layout without an id makes
    // getResourceEntryName throw.
    CharSequence layoutId = layout.getResources().getResourceEntryName(layout.getId());

    if (layoutId.equals("minimal_snack_bar_rlv")) {
      // For the minimal layout the show animation runs from 0 to minus the height and the hide
      // animation the reverse; other layouts slide in from below and out downward.
      AnimationState.current = new TranslateAnimation(0,
          0,
          0,
          -layout.getMeasuredHeight());
    } else {
      AnimationState.current = new TranslateAnimation(0,
          0,
          layout.getMeasuredHeight(),
          0);
    }
    AnimationState.current.setDuration(400);
    AnimationState.current.setInterpolator(new AccelerateInterpolator());

    // The show animation is captured here before AnimationState.current is overwritten with the
    // hide animation, which it keeps pointing at afterwards.
    Animation showAnimation = AnimationState.current;


    View layout2 = snackBarView.snackBarLayout;
    layout2.measure(-2, -2);


    CharSequence layoutId2 = layout2.getResources().getResourceEntryName(layout2.getId());

    if (layoutId2.equals("minimal_snack_bar_rlv")) {
      AnimationState.current = new TranslateAnimation(0,
          0,
          -layout2.getMeasuredHeight(),
          0);
    } else {
      AnimationState.current = new TranslateAnimation(0,
          0,
          0,
          layout2.getMeasuredHeight());
    }
    AnimationState.current.setDuration(400);
    AnimationState.current.setInterpolator(new DecelerateInterpolator());

    Animation hideAnimation = AnimationState.current;


    snackBarView.inAnimation = showAnimation;
    snackBarView.outAnimation = hideAnimation;
    // The no-argument Handler binds to the calling thread's looper, so this must run on a looper
    // thread such as the main thread; the task runs 5000 ms later.
    new Handler().postDelayed(new StartAnimationTask(snackBarView), 5000);
    // The listener is attached before startAnimation so it is in place when the animation starts.
    snackBarView.inAnimation.setAnimationListener(new ShowListener(snackBarView));
    //Show snackbar
    snackBarView.view.startAnimation(snackBarView.inAnimation);

  }





  public static void showInfoDialog(Activity activity, String mensaje) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle(activity.getString(R.string.app_name));
    builder.setMessage(mensaje);
    // A null listener still lets OK close the dialog, since dialog buttons dismiss it by default.
    builder.setNeutralButton("OK", null);
    builder.setIcon(R.drawable.logo_ecar_nuevo);
    builder.show();
  }

  /**
   * Displays a yes/no confirmation dialog owned by a {@link BaseActivity}.
   */
  public static void showConfirmDialog(BaseActivity activity, String mensaje, DialogInterface.OnClickListener yesClick, DialogInterface.OnClickListener noClick) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle(activity.getString(R.string.app_name));
    builder.setMessage(mensaje);
    builder.setPositiveButton("Si", yesClick);
    builder.setNegativeButton("No", noClick);
    builder.setIcon(R.drawable.logo_ecar_nuevo);
    // Not cancelable, so back presses and outside touches are ignored and the user must pick Si or
    // No.
    builder.setCancelable(false);
    builder.show();
  }
  /**
   * Displays a neutral (OK-only) dialog specific to the verify-user flow.
   */
  public static void showNeutralDialog(Activity activity, String mensaje, DialogInterface.OnClickListener okClick) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle(activity.getString(R.string.app_name));
    builder.setMessage(mensaje);
    builder.setNeutralButton("OK", okClick);
    builder.setIcon(R.drawable.logo_ecar_nuevo);
    // Likewise not cancelable, so OK is the only way out, and it also runs okClick.
    builder.setCancelable(false);
    builder.show();
  }
}
