package ecar.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import ecar.stub.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README "Start"): the backend stand-in on this machine, the app pointed at it
 * (ecar.backend.url), then EcarApplication and the manifest's launcher activity in Robolectric, as
 * Android starts them, and the texts the screen shows. With -Decar.start.login=PHONE:PASSWORD it
 * types them into the login form, taps "Ingresar" and shows the next screen too. Not a test: the
 * name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    static {
        // Runs once, when the class loads, ahead of the test method. Port 0 lets the OS pick a
        // free port.
        try {
            BackendStub backend = BackendStub.start(0);
            System.setProperty("ecar.backend.url", backend.baseUrl());
            System.out.println("Backend stand-in: " + backend.baseUrl());
        } catch (Exception e) {
            // A stub that fails to start fails class initialisation, so no screen is started
            // against a wrong URL.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The manifest's launcher activity, the one Android starts from the home screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = show(launch);
        String login = System.getProperty("ecar.start.login", "");
        // Without a colon, only the first screen is shown.
        if (login.contains(":")) {
            // Limit 2 keeps colons in the password: "900:a:b" gives "900" and "a:b".
            String[] pair = login.split(":", 2);
            ((EditText) activity.findViewById(activity.getResources().getIdentifier("et_login_phone", "id", app.getPackageName()))).setText(pair[0]);
            ((EditText) activity.findViewById(activity.getResources().getIdentifier("et_login_password", "id", app.getPackageName()))).setText(pair[1]);
            System.out.println("> Ingresar como " + pair[0]);
            activity.findViewById(activity.getResources().getIdentifier("btn_action_login", "id", app.getPackageName())).performClick();
            Intent next = null;
            // At most 200 rounds of 25 ms, about 5 s, for the login to start another activity.
            for (int i = 0; i < 200 && next == null; i++) {
                // Runs work posted to the main thread, where the network callbacks arrive.
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null) Thread.sleep(25);
            }
            if (next != null) {
                show(next);
            } else {
                print(activity);
            }
        }
    }

    /** Starts the intent's activity (the launcher's, or the one the app started) and prints it. */
    private static Activity show(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume, as Android does.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // peek leaves the intent queued. It is consumed below only when the activity forwards to
        // it.
        Intent forwarded = shadowOf(activity).peekNextStartedActivity();
        // An activity that finishes and starts another, as an entry screen does, is followed
        // recursively to the screen that stays.
        if (activity.isFinishing() && forwarded != null) {
            System.out.println("== " + type.getSimpleName() + " forwards to " + forwarded.getComponent().getShortClassName());
            shadowOf(activity).getNextStartedActivity();
            return show(forwarded);
        }
        print(activity);
        return activity;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView(), "  ");
        // The latest dialog may already be dismissed, hence the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  [diálogo]");
            print(dialog.getWindow().getDecorView(), "    ");
        }
    }

    /** The texts of the visible views, one a line (an empty field shows its hint in brackets). */
    private static void print(View view, String indent) {
        // A hidden view's whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString();
            if (shown.isEmpty() && text.getHint() != null) shown = "[" + text.getHint() + "]";
            // Buttons are TextViews, so their labels print too. A view with no text and no hint
            // prints nothing.
            if (!shown.isEmpty()) System.out.println(indent + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
