/*
 * Fluent builder for a non-cancelable AlertDialog. get(context) creates an instance, and each
 * setter stores one value (title, centered title view, message, image, button labels and
 * listeners) and returns this for chaining. Nothing is built until show(), so setters can be
 * called in any order, and calling the same setter again replaces the earlier value.
 */
package lib.visanet.com.pe.visanetlib.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.visanet.com.pe.visanetlib.R;

public class VisaNetDialogBuilder {
    private Context mContext;
    private String mTitle;
    private String mMessage;
    private String mPositiveLabel;
    private String mNegativeLabel;
    private DialogInterface.OnClickListener mNegativeClickListener;
    private DialogInterface.OnClickListener mPositiveClickListener;
    private TextView tvTitle;
    /**
     * Drawable resource id; the default 0 means no image, which show() checks with > 0.
     */
    private int imageView;

    /**
     * Private, so get(context) is the only way to obtain a builder and always sets the context.
     */
    private VisaNetDialogBuilder() {
        super();
    }

    public static VisaNetDialogBuilder get(Context context) {
        VisaNetDialogBuilder dialogBuilder = new VisaNetDialogBuilder();
        dialogBuilder.mContext = context;
        return dialogBuilder;
    }

    public VisaNetDialogBuilder setImageView(int res){
        this.imageView = res;
        return this;
    }

    public VisaNetDialogBuilder setMessage(String message) {
        this.mMessage = message;
        return this;
    }

    /**
     * Sets the label without a listener; the button then only dismisses the dialog, as AlertDialog
     * buttons do.
     */
    public VisaNetDialogBuilder setNegativeLabel(String negativeLabel) {
        this.mNegativeLabel = negativeLabel;
        return this;
    }

    public VisaNetDialogBuilder setNegativeListener(String negativeLabel,
                                                    DialogInterface.OnClickListener negativeClickListener) {
        // Overwrites any label stored earlier by setNegativeLabel.
        this.mNegativeLabel = negativeLabel;
        this.mNegativeClickListener = negativeClickListener;
        return this;
    }

    public VisaNetDialogBuilder setPositiveListener(String positiveLabel,
                                                    DialogInterface.OnClickListener positiveClickListener) {
        this.mPositiveLabel = positiveLabel;
        this.mPositiveClickListener = positiveClickListener;

        return this;
    }

    public VisaNetDialogBuilder setTitle(String title){
        this.mTitle = title;
        return this;
    }

    public VisaNetDialogBuilder setTitleCenter(String text){

        // Builds the title view right away from the context given to get(); the padding is in
        // pixels and the text size of 20 is in sp.
        TextView tvTitle = new TextView(this.mContext);
        tvTitle.setText(text);
        tvTitle.setPadding(10, 10, 10, 10);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTypeface(null, Typeface.BOLD);
        tvTitle.setTextSize(20);
        this.tvTitle = tvTitle;
        return this;
    }

    public void show(){

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Back presses and outside taps cannot close the dialog, so the user has to press a
        // button.
        builder.setCancelable(false);
        builder.setMessage(mMessage);
        if(mTitle != null) {
            builder.setTitle(mTitle);
        }
        if(tvTitle != null) {
            // Applied after the plain title, so when both were set the centered view is the one
            // shown.
            builder.setCustomTitle(tvTitle);
        }

        if(imageView>0) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Inflated with a null parent because setView hands it to the dialog; the layout must
            // hold an ImageView with id imageCard.
            View view = inflater.inflate(R.layout.dialog_image, null);
            ImageView image = view.findViewById(R.id.imageCard);
            image.setImageResource(imageView);
            builder.setView(view);
        }

        // The negative button appears only when a label was stored.
        if(mNegativeLabel != null)
            builder.setNegativeButton(mNegativeLabel, mNegativeClickListener);

        // The positive button is always added with whatever label and listener were stored, both
        // null if setPositiveListener was never called.
        builder.setPositiveButton(mPositiveLabel, mPositiveClickListener);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
