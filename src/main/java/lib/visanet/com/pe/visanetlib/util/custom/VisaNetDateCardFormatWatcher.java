package lib.visanet.com.pe.visanetlib.util.custom;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Formats a TextEdit on change to MM/AA
 */

public class VisaNetDateCardFormatWatcher implements TextWatcher {

    /**
     * Static, so once any watcher sees a slash, trailing slashes are removed for all instances
     * until the process restarts.
     */
    private static boolean formatDate = true;
    private static final char space = '-';

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if(s.toString().contains("/")){
            formatDate = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Order matters: B may lengthen "5" to "05", which D then turns into "0/5".
        evaluateA(s);
        evaluateB(s);
        evaluateC(s);
        evaluateD(s);
    }

    /**
     * Removes a trailing slash once a slash has been seen in the text.
     */
    public void evaluateA(Editable s) {
        if (s.length() > 0) {
            char lastChar = s.charAt(s.length() - 1);
            if (formatDate==false && '/' == lastChar) {
                s.delete(s.length() - 1, s.length());
            }
        }
    }

    /**
     * Prefixes '0' to first digit of MM in case of entering value greater than 1.
     * For instance, If 2 is entered prefix 0 -> 02
     */
    public void evaluateB(Editable s) {
        if(s.length() == 1) {
            if(Character.getNumericValue(s.charAt(0)) > 1) {
                // Example: typing "3" becomes "03"; "0" or "1" is left for a second month digit.
                s.insert(0,"0");
            }
        }
    }

    /**
     * Removes a trailing slash when the length is a multiple of 3.
     */
    public void evaluateC(Editable s) {
        if (s.length() > 0 && (s.length()%3 == 0)) {
            final char c = s.charAt(s.length() - 1);
            if ('/' == c) {
                s.delete(s.length() - 1, s.length());
            }
        }
    }

    /**
     * Inserts a slash before the third character.
     */
    public void evaluateD(Editable s) {
        // Only length 3 qualifies, e.g. "123" becomes "12/3"; the split check skips text that
        // already has two or more slashes.
        if (s.length() > 0 && (s.length()<4) && (s.length()%3 == 0)) {
            final char c = s.charAt(s.length() - 1);
            // Only if a digit is where the slash should be, insert a slash
            if (Character.isDigit(c)
                    && TextUtils.split(s.toString(), "/").length<=2) {
                s.insert(s.length() - 1, "/");
            }
        }
    }
}
