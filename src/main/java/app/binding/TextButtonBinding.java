/*
 * Pairs a text view with an image button; the constructor takes the text first, the reverse of
 * field order.
 */
package app.binding;

import android.widget.ImageButton;
import android.widget.TextView;

public final class TextButtonBinding {
    public final ImageButton button;
    public final TextView text;

    public TextButtonBinding(TextView text, ImageButton button) {
        this.text = text;
        this.button = button;
    }
}
