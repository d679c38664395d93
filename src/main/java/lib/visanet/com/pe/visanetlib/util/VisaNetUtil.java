/*
 * Reads configuration values from the bundled visanet.properties asset and offers checked casts
 * from Object to specific types. Each instanceOf helper returns its argument cast when it has the
 * expected runtime type and otherwise a fallback, which is null for every helper except the
 * Boolean and String ones. The helpers hold no state and may be called in any order.
 */
package lib.visanet.com.pe.visanetlib.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Vibrator;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

import lib.visanet.com.pe.visanetlib.data.custom.Channel;
import lib.visanet.com.pe.visanetlib.data.custom.DocumentType;
import lib.visanet.com.pe.visanetlib.data.custom.RecurrenceFrequency;
import lib.visanet.com.pe.visanetlib.data.custom.RecurrenceType;
import lib.visanet.com.pe.visanetlib.data.model.request.SessionTokenRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.SessionTokenWithoutMaxAmountRequest;
import lib.visanet.com.pe.visanetlib.presentation.custom.VisaNetViewAuthorizationCustom;
import lib.visanet.com.pe.visanetlib.presentation.custom.VisaNetViewValidateCustom;

public class VisaNetUtil {

    /**
     * Opens and parses the asset on every call, so repeated lookups re-read the file. A missing
     * asset throws IOException, and a missing key returns null.
     */
    public static String getProperty(Context context, String key) throws IOException {
        Properties properties = new Properties();
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = assetManager.open("visanet.properties");
        properties.load(inputStream);
        return properties.getProperty(key);
    }

    public static LinearLayout.LayoutParams instanceOfLinearLayout(Object o) {
        if (o instanceof LinearLayout.LayoutParams) {
            return (LinearLayout.LayoutParams) o;
        }
        return null;
    }

    public static Double instanceOfDouble(Object o) {
        if (o instanceof Double) {
            return (Double) o;
        }
        return null;
    }

    /**
     * Falls back to Boolean.FALSE, not null, so callers can unbox the result without a null check.
     */
    public static Boolean instanceOfBoolean(Object o) {
        if (o instanceof Boolean) {
            return (Boolean) o;
        }
        return Boolean.FALSE;
    }

    /**
     * Falls back to an empty string, not null, for anything that is not a String, including null.
     */
    public static String instanceOfString(Object o) {
        if (o instanceof String) {
            return (String) o;
        }
        return "";
    }

    /**
     * Only the HashMap type is checked; because of type erasure the keys and values are not, so a
     * map with non-String entries passes here and fails later when an entry is read as a String.
     * Subclasses such as LinkedHashMap also pass.
     */
    public static HashMap<String, String> instanceOfHashMap(Object o) {
        if (o instanceof HashMap<?, ?>) {
            return (HashMap<String, String>) o;
        }
        return null;
    }

    public static VisaNetViewAuthorizationCustom instanceOfVisaNetViewAuthorizationCustom(Object o) {
        if (o instanceof VisaNetViewAuthorizationCustom) {
            return (VisaNetViewAuthorizationCustom) o;
        }
        return null;
    }

    public static VisaNetViewValidateCustom instanceOfVisaNetViewValidateCustom(Object o) {
        if (o instanceof VisaNetViewValidateCustom) {
            return (VisaNetViewValidateCustom) o;
        }
        return null;
    }

    /**
     * Returns a DocumentType despite the name; non-matching input gives null.
     */
    public static DocumentType instanceOfRecurrenceDocumentType(Object o) {
        if (o instanceof DocumentType) {
            return (DocumentType) o;
        }
        return null;
    }

    public static SessionTokenWithoutMaxAmountRequest instanceOfSessionTokenWithoutMaxAmountRequest(Object o) {
        if (o instanceof SessionTokenWithoutMaxAmountRequest) {
            return (SessionTokenWithoutMaxAmountRequest) o;
        }
        return null;
    }

    public static SessionTokenRequest instanceOfSessionTokenRequest(Object o) {
        if (o instanceof SessionTokenRequest) {
            return (SessionTokenRequest) o;
        }
        return null;
    }

    public static RecurrenceType instanceOfRecurrenceType(Object o) {
        if (o instanceof RecurrenceType) {
            return (RecurrenceType) o;
        }
        return null;
    }

    public static RecurrenceFrequency instanceOfRecurrenceFrequency(Object o) {
        if (o instanceof RecurrenceFrequency) {
            return (RecurrenceFrequency) o;
        }
        return null;
    }

    public static Channel instanceOfChannel(Object o) {
        if (o instanceof Channel) {
            return (Channel) o;
        }
        return null;
    }

    public static InputMethodManager instanceOfInputMethodManager(Object o) {
        if (o instanceof InputMethodManager) {
            return (InputMethodManager) o;
        }
        return null;
    }

    public static Vibrator instanceOfVibrator(Object o) {
        if (o instanceof Vibrator) {
            return (Vibrator) o;
        }
        return null;
    }

}
