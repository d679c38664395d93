/*
 * Static helpers for payment-card screens: card-number grouping and Luhn check digits, expiry,
 * name and email checks, HTML-to-text conversion, unit conversion, drawable colouring, vibration
 * and RSA encryption of a string. Most methods stand alone and keep no state. MAX_YEAR is shared
 * by the two year checks. Some methods build on others: luhnCheck calls calculateCheckDigit,
 * htmlToString calls noTrailingwhiteLines, customDrawable uses instanceOfGradientDrawable and
 * colorResourceString, and encryptRsa reads its cipher name through VisaNetUtil.getProperty. The
 * four slide methods are instance methods and the rest are static; several branch on
 * Build.VERSION.SDK_INT to use the newer platform call where the device has it.
 */
package lib.visanet.com.pe.visanetlib.util;

import androidx.core.text.HtmlCompat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Vibrator;
import android.text.Html;
import android.text.Spanned;
import android.text.format.Formatter;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Adapter;
import android.widget.ListView;

import androidx.annotation.ColorRes;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Random;

import javax.crypto.Cipher;

import lib.visanet.com.pe.visanetlib.R;



public class VisaNetUIHelper {

    // Cards are issued for up to 20 years from now.
    private static final int MAX_YEAR = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 20;
    private static final String TAG = "VisaNetUIHelper";

    /**
     * Inserts a hyphen after every full group of four characters except a group that ends the
     * string; null passes through as null.
     */
    public static String formatCard(String string) {
        if (string == null) return null;
        // The lookahead (?!$) stops a hyphen at the very end: "4111111111111111" becomes
        // "4111-1111-1111-1111", and "41111" becomes "4111-1".
        return string.replaceAll(".{4}(?!$)", "$0-");
    }

    /**
     * Returns the argument cast when it is a GradientDrawable and null otherwise; customDrawable
     * needs a non-null result here.
     */
    public static GradientDrawable instanceOfGradientDrawable(Object o) {
        if (o instanceof GradientDrawable) {
            return (GradientDrawable) o;
        }
        return null;
    }

    /**
     * Encodes the bytes as a base-36 string through BigInteger; arrayBytes must not be null.
     */
    public static String bytesToString(byte[] arrayBytes) {
        // A leading 0x01 byte keeps the value positive and preserves leading zero bytes
        byte[] prefixedBytes = new byte[arrayBytes.length + 1];
        prefixedBytes[0] = 0x01;
        System.arraycopy(arrayBytes, 0, prefixedBytes, 1, arrayBytes.length);
        BigInteger bigInteger = new BigInteger(prefixedBytes);
        // For input {0x00} the prefixed array is {0x01, 0x00} = 256, which in base 36
        // (Character.MAX_RADIX) is "74"; an empty array gives 1, printed as "1".
        return bigInteger.toString(java.lang.Character.MAX_RADIX);
    }

    /**
     * From Android N on, the configuration holds a locale list and the first entry is the primary
     * one; older versions expose a single locale field.
     */
    public static Locale getCurrentLocale(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        } else {
            return context.getResources().getConfiguration().locale;
        }
    }

    public static Spanned fromHtml(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(text);
        }
    }

    /**
     * Walks the interfaces and their addresses in enumeration order and returns the first
     * non-loopback IPv4 address as dotted text, or null when there is none.
     */
    public static String getIPAddress() {
        String myAddress = null;
        try {
            for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = (NetworkInterface) en.nextElement();
                for (Enumeration enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof java.net.Inet4Address) {
                        myAddress = inetAddress.getHostAddress();
                        return myAddress;
                    }
                }
            }
        } catch (SocketException sex) {
            // A failure to list interfaces is only logged, and the method then returns null like
            // the no-address case.
            Log.e(TAG, sex.toString());
        }
        return null;
    }

    /**
     * Decodes Base64 text into image bytes. BitmapFactory returns null when the bytes are not a
     * supported image, and Base64.decode throws IllegalArgumentException on malformed input.
     */
    public static Bitmap stringToBitmap(String imageEncoded) {
        byte[] decodedImage = Base64.decode(imageEncoded, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.length);
    }

    /**
     * Computes the Luhn check digit for a number without its check digit. For "7992739871",
     * doubling every second digit from the right and folding results of 10 or more gives digits
     * that sum to 67, and 67 * 9 = 603 gives "3".
     */
    public static String calculateCheckDigit(String number) {
        if (number == null) return null;
        int[] digits = new int[number.length()];
        for (int i = 0; i < number.length(); i++) {
            digits[i] = Character.getNumericValue(number.charAt(i));
        }
        // Doubling starts at the rightmost digit because the check digit will be appended to its
        // right; 9 doubled is 18, and subtracting 9 gives 9, its digit sum.
        for (int i = digits.length - 1; i >= 0; i -= 2)  {
            digits[i] += digits[i];
            if (digits[i] >= 10) {
                digits[i] = digits[i] - 9;
            }
        }
        int sum = 0;
        for (int digit : digits) {
            sum += digit;
        }
        // The last digit of sum * 9 equals (10 - sum mod 10) mod 10, the digit that brings the
        // total to a multiple of ten: for 67 that is 3.
        sum = sum * 9;
        String checkDigit = sum + "";
        return checkDigit.substring(checkDigit.length() - 1);
    }

    /**
     * Recomputes the check digit from all but the last character and compares it with the last
     * one, so "79927398713" passes. The input must be non-empty.
     */
    public static boolean luhnCheck(String ccNumber) {
        if (ccNumber == null) return false;
        return ccNumber.charAt(ccNumber.length() - 1) == calculateCheckDigit(ccNumber.substring(0, ccNumber.length() - 1)).charAt(0);
    }

    /**
     * Maps a lower-case brand key to its logo drawable id; an unknown key is logged and gives 0. A
     * null key throws NullPointerException, since a switch on a String dereferences it.
     */
    public static int logoCard(String pan) {
        switch (pan) {
            case "visa":
                return R.drawable.logo3visa;
            case "mastercard":
                return R.drawable.logo3mc;
            case "amex":
                return R.drawable.logo2_amex;
            case "dinersclub":
                return R.drawable.logo2_dinners;
            case "unionpay":
                return R.drawable.ic_vector_unionpay;
            default:
                VisaNetLog.log("default");
        }
        return 0;
    }
    /**
     * Builds a number from 0 to 998 followed by a lower-case letter (97 is 'a'), e.g. "512k". The
     * generator is seeded with the current time, so calls within the same millisecond return the
     * same value.
     */
    public static String randomAlphanumeric(){
        Random rand = new Random(System.currentTimeMillis());
        char letter = (char) (rand.nextInt(26) + 97);
        String numberOrder = rand.nextInt(999) + "";
        return numberOrder + "" + letter;
    }

    /**
     * Left-pads with zeros to at least the given width: (7, 3) gives "007", and a number already
     * wider is kept whole.
     */
    public static String formatWithZeros(int number, int digits){
        return String.format("%0" + digits + "d", number);
    }

    /**
     * Moves the view right by its own width over 500 ms; setFillAfter keeps the final offset, and
     * the view is set to GONE right after the animation starts, not when it ends.
     */
    public void slideToRight(View view) {
        TranslateAnimation animate = new TranslateAnimation(0, view.getWidth(), 0, 0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        view.setVisibility(View.GONE);
    }

    /**
     * Same as slideToRight, moving left by the view's width.
     */
    public void slideToLeft(View view) {
        TranslateAnimation animate = new TranslateAnimation(0, -view.getWidth(), 0, 0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        view.setVisibility(View.GONE);
    }

    /**
     * Same pattern, moving down by the view's height.
     */
    public void slideToBottom(View view) {
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, view.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        view.setVisibility(View.GONE);
    }

    /**
     * Same pattern, moving up by the view's height.
     */
    public void slideToTop(View view) {
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, -view.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        view.setVisibility(View.GONE);
    }

    /**
     * Accepts exactly two characters holding a month from 01 to 12. Non-digit text throws
     * NumberFormatException, and null throws NullPointerException.
     */
    public static boolean isValidExpirationMount(String expiration) {
        if (expiration.length() == 2) {
            int monthInt = Integer.parseInt(expiration);
            final Calendar calendar = Calendar.getInstance();
            calendar.get(Calendar.MONTH);
            return 1 <= monthInt && monthInt <= 12;
        } else {
            return false;
        }
    }

    /**
     * Reads a two-digit year as 20YY ("30" becomes 2030) and accepts it from the current year up
     * to MAX_YEAR, which is fixed when the class loads.
     */
    public static boolean isValidExpirationYear(String expiration) {
        if (expiration.length() == 2) {
            int yearInt = Integer.parseInt(expiration) + 2000;
            final Calendar calendar = Calendar.getInstance();
            calendar.get(Calendar.MONTH);
            int currentYear = calendar.get(Calendar.YEAR);
            return currentYear <= yearInt && yearInt <= MAX_YEAR;
        } else {
            return false;
        }
    }

    /**
     * Accepts only "MM/YY" of exactly five characters, with the same month and year ranges as the
     * separate checks, and also rejects a month already past in the current year.
     */
    public static boolean isValidExpiration(String expiration) {
        if (expiration.length() == 5) {
            final String[] split = expiration.split("/");
            if (split.length == 2) {
                String month = split[0];
                String year = split[1];
                int monthInt = Integer.parseInt(month);
                int yearInt = Integer.parseInt(year) + 2000;
                final Calendar calendar = Calendar.getInstance();
                // Calendar.MONTH counts from 0, so it is shifted by one before comparing with the
                // 1-based month.
                int currentMonth = calendar.get(Calendar.MONTH);
                int currentYear = calendar.get(Calendar.YEAR);
                // If the current month is June (Calendar.MONTH 5), "05/YY" for the current year
                // fails because 5 < 6, while "06/YY" passes.
                if (monthInt < 1 || monthInt > 12 || yearInt < currentYear || yearInt > MAX_YEAR ||
                        yearInt == currentYear && monthInt < currentMonth + 1) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Only ASCII letters match, so spaces, accents and digits are rejected; because of the *
     * quantifier an empty string passes.
     */
    public static boolean isValidName(String name) {
        String patron = "^[a-zA-Z]*$";
        return name.matches(patron);
    }

    /**
     * Parses HTML into styled text, then drops the newlines that parsing leaves at the end, e.g.
     * after a closing paragraph.
     */
    public static CharSequence htmlToString(String str) {
        CharSequence chars;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            chars = HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY);
        } else {
            chars = Html.fromHtml(str);
        }
        return noTrailingwhiteLines(chars);
    }

    /**
     * Strips only trailing '\n' characters, one per pass, so "Hi\n\n" becomes "Hi"; spaces or '\r'
     * end the loop, and an all-newline text becomes empty.
     */
    public static CharSequence noTrailingwhiteLines(CharSequence text) {
        while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
            text = text.subSequence(0, text.length() - 1);
        }
        return text;
    }

    /**
     * Uses the system display density and truncates, so 10 dp at density 2.625 gives 26 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static String noNullString(String str) {
        return str == null ? "" : str;
    }

    /**
     * Divides by scaledDensity, which includes the user's font scale, so the same pixels give
     * fewer sp when the font scale is larger.
     */
    public static float pixelsToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
    }

    /**
     * Takes the text before the first space as the installment count, with "Sin" or "No" meaning
     * 1: "3 cuotas" gives "3" and "Sin cuotas" gives "1". A leading space gives an empty first
     * token, returned as "".
     */
    private static String menuInstallmentNumber(String installment) {
        String str = installment.split(" ")[0];
        if (str.equals("Sin") || str.equals("No")) {
            str = "1";
        } else {
            str = str.trim();
        }
        return str;
    }

    public static String menuInstallment(String installment) {
        return menuInstallmentNumber(installment);
    }

    /**
     * Sets the list's height to the sum of all item heights plus the dividers between them, so the
     * list can sit inside another scrolling container without scrolling itself; a list with no
     * adapter is left unchanged.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        Adapter adapter = listView.getAdapter();
        if (adapter == null) {
            // pre-condition
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each item reports its natural height
            // regardless of the list's width.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers appear only between items, hence count - 1 of them: three 40 px items with 2 px
        // dividers give 124.
        int height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        params.height = height;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * API 26 and newer need a VibrationEffect; older versions take the duration directly. A null
     * vibrator is ignored.
     */
    public static void errorVibrate(Vibrator vibrator, long milliseconds) {
        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(android.os.VibrationEffect.createOneShot(milliseconds, android.os.VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(milliseconds);
            }
        }
    }

    public static String colorResourceString(Context context, @ColorRes int resource) {
        // getColor gives an ARGB int, and %08X prints it as eight hex digits including alpha, e.g.
        // opaque red 0xFFFF0000 becomes "#FFFF0000", a form Color.parseColor accepts.
        return "#" + String.format("%08X", context.getColor(resource));
    }

    /**
     * Colours a drawable resource that must be a GradientDrawable. strokeColor and backgroundColor
     * are colour resource ids, not colour values, and a strokeColor of 0 means no stroke.
     */
    public static Drawable customDrawable(Context context, int strokeColor, int backgroundColor, int strokeWidth, int drawableResource) {
        // A background id of zero or less falls back to the medium grey colour resource.
        if (backgroundColor <= 0) {
            backgroundColor = R.color.visanet_gray_medium;
        }
        Drawable drawable = context.getDrawable(drawableResource);
        GradientDrawable gradientDrawable = instanceOfGradientDrawable(drawable);
        if (strokeColor != 0) {
            gradientDrawable.setStroke(strokeWidth, context.getResources().getColor(strokeColor));
        }
        gradientDrawable.setColor(Color.parseColor(colorResourceString(context, backgroundColor)));
        // The returned drawable is the same object that gradientDrawable points to, so the stroke
        // and colour changes show through it.
        return drawable;
    }

    /**
     * Encrypts the text with an RSA public key given as Base64 of an X.509 SubjectPublicKeyInfo
     * encoding and returns the ciphertext as single-line Base64. Any failure is logged and gives
     * an empty string.
     */
    public static String encryptRsa(Context context, String publicKey, String plainText) {
        String encrypted = "";
        try {
            byte[] publicKeyBytes = Base64.decode(publicKey.trim(), Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
            PublicKey publicKeyObj = KeyFactory.getInstance("RSA").generatePublic(keySpec);

            // The transformation string, such as the padding mode, is read from the "cipher_rsa"
            // entry of visanet.properties on each call.
            Cipher cipher = Cipher.getInstance(VisaNetUtil.getProperty(context, "cipher_rsa"));
            cipher.init(Cipher.ENCRYPT_MODE, publicKeyObj);
            // getBytes() without a charset uses the platform default charset.
            byte[] encryptedString = cipher.doFinal(plainText.getBytes());
            encrypted = Base64.encodeToString(encryptedString, Base64.DEFAULT);

        } catch (Exception e) {
            Log.e(TAG, "encryptRsa: ", e);
        }
        // Base64.DEFAULT wraps its output with line breaks, so they are removed here to give one
        // continuous Base64 line.
        return encrypted.replaceAll("([\\r\\n])", "");
    }
}
