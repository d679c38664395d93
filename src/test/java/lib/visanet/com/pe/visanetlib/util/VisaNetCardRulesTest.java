/*
 * Checks the card check-digit and expiry rules in VisaNetUIHelper with fixed inputs, under
 * Robolectric with a plain Application.
 */
package lib.visanet.com.pe.visanetlib.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Card rules the payment and validation screens check before any call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VisaNetCardRulesTest {

    @Test
    public void luhnCheckDigit() {
        assertTrue(VisaNetUIHelper.luhnCheck("4111111111111111"));
        assertTrue(VisaNetUIHelper.luhnCheck("5555555555554444"));
        // Under the Luhn rule, the first number's digits sum to 30; changing the last digit to 2
        // gives 31, which is not a multiple of ten.
        assertFalse(VisaNetUIHelper.luhnCheck("4111111111111112"));
    }

    @Test
    public void expiryMonthAndYearRange() {
        int yy = Calendar.getInstance().get(Calendar.YEAR) % 100;
        // yy is the current two-digit year: month 12 six years ahead must pass, while month 13 and
        // last year must both fail.
        assertTrue(VisaNetUIHelper.isValidExpiration(String.format("12/%02d", yy + 6)));
        assertFalse(VisaNetUIHelper.isValidExpiration(String.format("13/%02d", yy + 1)));
        assertFalse(VisaNetUIHelper.isValidExpiration(String.format("12/%02d", yy - 1)));
    }
}
