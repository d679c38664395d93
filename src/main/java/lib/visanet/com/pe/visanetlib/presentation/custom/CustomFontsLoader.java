package lib.visanet.com.pe.visanetlib.presentation.custom;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a font resource chosen by the caller (VisaNetViewAuthorizationCustom); the default
 * typeface when the id is 0 or not a font.
 */
public class CustomFontsLoader {

    public static Typeface getTypeface(Context context, int fontResource) {
        try {
            // A non-positive id means "keep the default", so no lookup is made for 0.
            Typeface typeface = fontResource > 0 ? ResourcesCompat.getFont(context, fontResource) : null;
            return typeface != null ? typeface : Typeface.DEFAULT;
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }
}
