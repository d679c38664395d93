/*
 * Drives AboutActivity, the plans screen, under Robolectric against the shared BackendStub and the
 * NiubizGateway used by the VisaNet payment screen. Each test signs a user in by writing the
 * session preferences and opens the screen with open, which polls until both backend answers are
 * shown. Purchases go through buyBasic, which fills the buy dialog. payByCard goes further: it
 * runs the VisaNetAuthorizationActivity that the plans screen starts for a result and hands that
 * result back. Gateway approval is a static flag, which the approved-payment test sets and
 * @AfterClass resets.
 */
package pe.quavenia.ecar.ui.presentation.activity.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import ecar.stub.BackendStub;
import ecar.stub.SharedBackend;
import lib.visanet.com.pe.visanetlib.R;
import lib.visanet.com.pe.visanetlib.VisaNet;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetParameters;
import lib.visanet.com.pe.visanetlib.presentation.ui.VisaNetAuthorizationActivity;
import stub.niubiz.NiubizGateway;

/** The plans screen against the backend stand-in: plans, current plan and the purchase and its checks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AboutActivityTest {
    /**
     * Used to read and change the backend's store from the tests: the plan's query count and
     * marking an order as paid.
     */
    private static BackendStub stub;
    private static NiubizGateway gateway;

    @BeforeClass
    public static void startBackend() throws Exception {
        stub = SharedBackend.get();
        gateway = SharedBackend.gateway();
    }

    @AfterClass
    public static void stopBackend() {
        // Resets the static approval flag that the approved-payment test sets.
        NiubizGateway.setApprove(false);
    }

    @Test
    public void plansAndCurrentPlanShowFromTheBackend() {
        AboutActivity about = open("987654321", "1");
        assertEquals("50 consultas", text(about, R.id.tv_plan_basic_count));
        assertEquals("S/ 14.90", text(about, R.id.tv_plan_economic_amount));
        assertEquals("Vigencia: 30 días", text(about, R.id.tv_plan_control_validity));
        assertEquals(View.VISIBLE, about.cvPlanCurrent.getVisibility());
        assertEquals("Plan actual: Control", about.tvPlanName.getText().toString());
        // The expected counter is built from the store rather than fixed, so a currentqueries of
        // 12 must show as 12/150.
        int used = stub.store().userByPhone("987654321").getAsJsonObject("plan").get("currentqueries").getAsInt();
        assertEquals(used + "/150", about.tvPlanCurrent.getText().toString());
        assertEquals("Válido hasta: 31/12/2030", about.tvPlanDatevalid.getText().toString());
    }

    @Test
    public void buyingWithoutTheTermsShowsTheErrorAndPaysNothing() {
        AboutActivity about = open("912345678", "2");
        Dialog dialog = buyBasic(about, false);
        assertTrue(dialog.isShowing());
        // The dialog stays open with its error shown, and no payment screen was started for a
        // result.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_error).getVisibility());
        assertNull(shadowOf(about).getNextStartedActivityForResult());
    }

    @Test
    public void unpaidGatewayEndsInTheErrorAndLeavesThePlan() {
        AboutActivity about = open("912345678", "2");
        // Nothing happens while paying: the order is never marked paid, and this test does not
        // approve the gateway, so the purchase must end in the error dialog.
        payByCard(about, () -> { });
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("No se pudo completar el pago"));
        // Reopening the screen reads the plan from the backend again, so the old plan still
        // showing proves nothing was bought.
        assertEquals("Plan actual: Bono", open("912345678", "2").tvPlanName.getText().toString());
    }

    @Test
    public void approvedPaymentIsConfirmedByTheOrderCheckAndThePlanShowsAsBought() {
        AboutActivity about = open("912345678", "2");
        // The test's own calls: the gateway approves, and the backend records the order as paid.
        NiubizGateway.setApprove(true);
        // whilePaying runs after the payment screen was started, so the purchase number is set by
        // then. The stub marks that order as paid for the order check that follows.
        payByCard(about, () -> stub.setOrderPaid(VisaNetParameters.getPurchaseNumber(RuntimeEnvironment.getApplication())));
        waitFor(about::isFinishing);
        // After a confirmed purchase the plans screen finishes and starts itself again.
        assertEquals(AboutActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        AboutActivity reloaded = open("912345678", "2");
        assertEquals("Plan actual: Básico", reloaded.tvPlanName.getText().toString());
        // The new plan shows with its counter at zero of 50.
        assertEquals("0/50", reloaded.tvPlanCurrent.getText().toString());
    }

    /** Opens the screen as the given user and waits for both backend answers. */
    private static AboutActivity open(String phone, String id) {
        // Writes to the preferences file the app reads; mode 0 is MODE_PRIVATE. The user is
        // written on every open, so reopening with the same arguments keeps that user.
        RuntimeEnvironment.getApplication().getSharedPreferences("ecar_session", 0).edit()
                .putString("user_email", phone).putString("user_id", id).commit();
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        // A hidden loader alone is not enough. The plan name must also be filled, showing that
        // both the plans and the user's current plan arrived.
        waitFor(() -> about.layoutLoading.getVisibility() == View.GONE && about.tvPlanName.length() > 0);
        return about;
    }

    /** Taps "buy" on the basic plan and "pay" in the dialog, with or without accepting the terms. */
    private static Dialog buyBasic(AboutActivity about, boolean acceptTerms) {
        about.findViewById(R.id.btn_buy_basic).performClick();
        // The latest dialog is taken to be the one the buy button opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.cb_terms)).setChecked(acceptTerms);
        dialog.findViewById(R.id.btn_pay).performClick();
        return dialog;
    }

    /**
     * Buys the basic plan by card: the order is opened, the VisaNet payment screen started by the
     * plans screen pays it at the gateway stand-in, and its result comes back to the plans screen.
     */
    private static void payByCard(AboutActivity about, Runnable whilePaying) {
        buyBasic(about, true);
        // peek leaves the recorded start in place. The next line's getNextStartedActivityForResult
        // then consumes it.
        waitFor(() -> shadowOf(about).peekNextStartedActivityForResult() != null);
        IntentForResult started = shadowOf(about).getNextStartedActivityForResult();
        // The payment screen must be started under VisaNet.VISANET_AUTHORIZATION, the code its
        // result comes back with.
        assertEquals(VisaNet.VISANET_AUTHORIZATION, started.requestCode);
        // Runs after the order is opened and before the payment screen is created, so changes made
        // here are in place when that screen pays.
        whilePaying.run();
        VisaNetAuthorizationActivity screen = Robolectric.buildActivity(VisaNetAuthorizationActivity.class, started.intent).setup().get();
        // Ready once the merchant's configuration has arrived: it labels the Yape button "Yapear".
        waitFor(() -> ((TextView) screen.findViewById(R.id.payYape)).getText().toString().startsWith("Yapear"));
        ((EditText) screen.findViewById(R.id.card)).setText("4111111111111111");
        ((EditText) screen.findViewById(R.id.date)).setText("12/30");
        ((EditText) screen.findViewById(R.id.cvv)).setText("123");
        ((EditText) screen.findViewById(R.id.name)).setText("Jose");
        ((EditText) screen.findViewById(R.id.last_name)).setText("Rios");
        ((EditText) screen.findViewById(R.id.email)).setText("jose.rios@example.pe");
        screen.findViewById(R.id.pay).performClick();
        waitFor(screen::isFinishing);
        // The finished screen's result code and intent are delivered to the plans screen by hand,
        // and idling then lets it process them.
        shadowOf(about).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the requests run on IO threads). */
    private static void waitFor(BooleanSupplier condition) {
        // Up to 400 checks 25 ms apart, about 10 s in all. The final assertTrue fails the test if
        // the condition never held.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure rather than a checked exception.
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
