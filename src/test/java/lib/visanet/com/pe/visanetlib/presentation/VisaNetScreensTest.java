/*
 * Drives the payment and card-validation screens the way a caller does. A plain activity calls
 * VisaNet.authorization or VisaNet.validate, and the test takes the intent that call started for a
 * result and builds the screen from it. It then types into the fields, clicks, and reads the
 * result code and extras. Every request goes to the NiubizGateway from SharedBackend, whose static
 * approve flag decides whether a payment succeeds; tearDown resets that flag. Waiting is done by
 * polling, with the main looper idled between checks.
 */
package lib.visanet.com.pe.visanetlib.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import lib.visanet.com.pe.visanetlib.R;
import lib.visanet.com.pe.visanetlib.VisaNet;
import lib.visanet.com.pe.visanetlib.data.custom.Channel;
import lib.visanet.com.pe.visanetlib.presentation.custom.VisaNetViewValidateCustom;
import lib.visanet.com.pe.visanetlib.presentation.ui.VisaNetAuthorizationActivity;
import lib.visanet.com.pe.visanetlib.presentation.ui.VisaNetValidateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ecar.stub.SharedBackend;
import stub.niubiz.NiubizGateway;

/** The payment screen, started as a caller starts it, against the Niubiz stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VisaNetScreensTest {

    /**
     * Set again before each test; its url() and securityPayload() go into the checkout maps so the
     * screens talk to it.
     */
    private NiubizGateway gateway;

    @Before
    public void setUp() throws Exception {
        gateway = SharedBackend.gateway();
    }

    @After
    public void tearDown() {
        // Puts the shared static flag back to declining, which
        // cardPaymentComesBackUnpaidUntilApproved and yapeOfferedOnRequestAndDeniedByDefault start
        // from.
        NiubizGateway.setApprove(false);
    }

    /** What the plans screen hands to VisaNet.authorization. */
    private Map<String, Object> checkout() {
        // A new map on each call, so a test that adds VISANET_CARD_NUMBER or VISANET_SHOW_YAPE
        // leaves other tests unchanged.
        Map<String, Object> data = new HashMap<>();
        data.put(VisaNet.VISANET_CHANNEL, Channel.MOBILE);
        data.put(VisaNet.VISANET_COUNTABLE, true);
        data.put(VisaNet.VISANET_MERCHANT, NiubizGateway.MERCHANT_ID);
        data.put(VisaNet.VISANET_PURCHASE_NUMBER, "2024001");
        data.put(VisaNet.VISANET_AMOUNT, 19.9);
        data.put(VisaNet.VISANET_ENDPOINT_URL, gateway.url());
        data.put(VisaNet.VISANET_SECURITY_TOKEN, "access-token");
        data.put(VisaNet.VISANET_USER_TOKEN, "user@ecar.pe");
        return data;
    }

    /**
     * Polls up to 1000 times with 10 ms sleeps, about ten seconds, idling the main looper each
     * round so posted callbacks run. On timeout it returns quietly and leaves the verdict to the
     * caller's assertions.
     */
    private static void waitFor(Activity activity, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private ActivityController<VisaNetAuthorizationActivity> openPayment() throws InterruptedException {
        return openPayment(checkout());
    }

    private ActivityController<VisaNetAuthorizationActivity> openPayment(Map<String, Object> data) throws InterruptedException {
        // VisaNet.authorization only starts the screen for a result, so the screen is built by
        // hand from the captured intent and carries the extras the caller put in it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VisaNet.authorization(caller, data);
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        ActivityController<VisaNetAuthorizationActivity> screen = Robolectric.buildActivity(VisaNetAuthorizationActivity.class, started).setup();
        // Ready once the merchant's configuration has arrived: it labels the Yape button "Yapear".
        waitFor(screen.get(), () -> ((android.widget.TextView) screen.get().findViewById(R.id.payYape)).getText().toString().startsWith("Yapear"));
        return screen;
    }

    /**
     * Fills every field of the payment form with a fixed expiry, CVV, name and email, so only the
     * card number differs between tests.
     */
    private static void typeCard(Activity a, String number) {
        ((EditText) a.findViewById(R.id.card)).setText(number);
        ((EditText) a.findViewById(R.id.date)).setText("12/30");
        ((EditText) a.findViewById(R.id.cvv)).setText("123");
        ((EditText) a.findViewById(R.id.name)).setText("Ana");
        ((EditText) a.findViewById(R.id.last_name)).setText("Quispe");
        ((EditText) a.findViewById(R.id.email)).setText("ana@ecar.pe");
    }

    @Test
    public void cardPaymentComesBackUnpaidUntilApproved() throws Exception {
        ActivityController<VisaNetAuthorizationActivity> screen = openPayment();
        VisaNetAuthorizationActivity a = screen.get();
        typeCard(a, "4111111111111111");
        // The gateway declines by default, so the screen finishes with a keyError extra and
        // RESULT_CANCELED.
        a.findViewById(R.id.pay).performClick();
        waitFor(a, a::isFinishing);
        assertTrue(a.isFinishing());
        assertNotNull(shadowOf(a).getResultIntent().getStringExtra("keyError"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());

        // Once approval is switched on, a new screen with another card comes back RESULT_OK, and
        // its keySuccess text mentions Authorized.
        NiubizGateway.setApprove(true);
        VisaNetAuthorizationActivity paid = openPayment().get();
        typeCard(paid, "5555555555554444");
        paid.findViewById(R.id.pay).performClick();
        waitFor(paid, paid::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(paid).getResultCode());
        assertTrue(shadowOf(paid).getResultIntent().getStringExtra("keySuccess").contains("Authorized"));
    }

    @Test
    public void cardNumberFromTheCallerStaysOutOfThePreferencesFile() throws Exception {
        Map<String, Object> data = checkout();
        data.put(VisaNet.VISANET_CARD_NUMBER, "4111111111111111");
        VisaNetAuthorizationActivity a = openPayment(data).get();
        // Checks that the number is not the whole of any stored value under any key of
        // visanet_paramenters.
        assertFalse(a.getSharedPreferences("visanet_paramenters", 0).getAll().containsValue("4111111111111111"));
    }

    @Test
    public void cardFailingLuhnIsRefusedOnScreen() throws Exception {
        VisaNetAuthorizationActivity a = openPayment().get();
        // Only the last digit differs from the accepted card. For 4111111111111111 the Luhn sum is
        // 8 from the doubled 4, plus 14 from the seven other doubled 1s, plus 8 from the undoubled
        // 1s, 30 in all. A final 2 makes it 31, which is not a multiple of ten.
        typeCard(a, "4111111111111112");
        a.findViewById(R.id.pay).performClick();
        // The screen is expected never to finish here, so this wait runs its full ten seconds
        // before the assertion checks that the pay button is still clickable.
        waitFor(a, a::isFinishing);
        assertTrue(!a.isFinishing() && a.findViewById(R.id.pay).isClickable());
    }

    @Test
    public void englishOptionShowsEnglishTexts() throws Exception {
        VisaNetAuthorizationActivity a = openPayment().get();
        // One looper pass is needed before the relabelled views are read.
        a.findViewById(R.id.txt_eng).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Card number", ((android.widget.TextView) a.findViewById(R.id.label_card)).getText().toString());
        assertTrue(((android.widget.TextView) a.findViewById(R.id.pay)).getText().toString().startsWith("Pay"));
    }

    @Test
    public void yapeOfferedOnRequestAndDeniedByDefault() throws Exception {
        Map<String, Object> data = checkout();
        // The option is requested with VISANET_SHOW_YAPE. With approval left off, the payYape
        // click must end in a dialog while the screen stays open.
        data.put(VisaNet.VISANET_SHOW_YAPE, true);
        VisaNetAuthorizationActivity a = openPayment(data).get();
        assertTrue(a.findViewById(R.id.rb_payment_method_yape).isShown());
        a.findViewById(R.id.rb_payment_method_yape_button).performClick();
        ((EditText) a.findViewById(R.id.yape_phone_vi)).setText("912345678");
        ((EditText) a.findViewById(R.id.yape_approval_vi)).setText("123456");
        a.findViewById(R.id.payYape).performClick();
        // Waits for the newest dialog that holds a msgYape view, so a dialog without that view
        // does not end the wait.
        waitFor(a, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.msgYape) != null);
        Dialog denied = ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.TextView) denied.findViewById(R.id.msgYape)).getText().toString().contains("no aprobó"));
        assertFalse(a.isFinishing());
    }

    /** Opens the validation screen, types the card digit by digit as a user does, and registers it. */
    private VisaNetValidateActivity validateCard(String digits, String cvv) throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> data = checkout();
        // Validation needs a security payload from the same gateway on top of the checkout map.
        data.put(VisaNet.VISANET_SECURITY_PAYLOAD, gateway.securityPayload());
        VisaNet.validate(caller, data, new VisaNetViewValidateCustom());
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        VisaNetValidateActivity a = Robolectric.buildActivity(VisaNetValidateActivity.class, started).setup().get();
        // Typing starts only once loading_view is hidden.
        waitFor(a, () -> false == a.findViewById(R.id.loading_view).isShown());
        // Appending one digit at a time fires the card field's text watchers on each keystroke, as
        // a user would, instead of a single setText.
        for (char digit : digits.toCharArray()) ((EditText) a.findViewById(R.id.card)).append(String.valueOf(digit));
        ((android.widget.TextView) a.findViewById(R.id.date_mm)).setText("12");
        ((android.widget.TextView) a.findViewById(R.id.date_yy)).setText("30");
        ((EditText) a.findViewById(R.id.cvv)).setText(cvv);
        // Every other required field gets 12345678, except email, which gets an address.
        for (int id : new int[]{R.id.name, R.id.last_name, R.id.email, R.id.phone, R.id.documentType, R.id.documentNumber}) {
            ((EditText) a.findViewById(id)).setText(id == R.id.email ? "ana@ecar.pe" : "12345678");
        }
        // Returns right after the click without waiting, so each caller decides whether to wait
        // for finishing or to check the state at once.
        a.findViewById(R.id.register).performClick();
        return a;
    }

    @Test
    public void validationScreenValidatesTypedCard() throws Exception {
        VisaNetValidateActivity a = validateCard("4111111111111111", "123");
        waitFor(a, a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getStringExtra("keySuccess").contains("Verified"));
    }

    /** A card failing Luhn, or a missing CVV, is refused on the screen: nothing is sent. */
    @Test
    public void validationScreenRefusesCardFailingLuhnOrWithoutCvv() throws Exception {
        VisaNetValidateActivity a = validateCard("4111111111111112", "123");
        assertEquals("Número no valido", ((EditText) a.findViewById(R.id.card)).getError().toString());
        // Because validateCard does not wait, a hidden loading view right after the click shows
        // that no request was started.
        assertFalse(a.findViewById(R.id.loading_view).isShown());
        // A Luhn-valid number with an empty CVV must be stopped the same way.
        assertFalse(validateCard("4111111111111111", "").findViewById(R.id.loading_view).isShown());
    }
}
