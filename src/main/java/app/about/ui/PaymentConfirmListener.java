/*
 * Confirms a plan purchase from a payment dialog. It reads which payment radio is selected and
 * requires the terms checkbox, then closes the dialog and passes the plan to authorizePlan with a
 * flag that tells the two payment kinds apart. The card path also needs a network connection;
 * without one it shows a separate platform alert, while the other path skips that check. A
 * selection matching neither id does nothing.
 */
package app.about.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.centinel.ecar.R;

import alert.render.NetworkUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import pe.quavenia.ecar.ui.data.rest.response.PlanResponse;
import pe.quavenia.ecar.ui.presentation.activity.about.AboutActivity;

public final class PaymentConfirmListener implements View.OnClickListener {
    public final AboutActivity f$0;
    public final CheckBox f$1;
    public final Context f$2;
    public final PlanResponse f$3;
    public final androidx.appcompat.app.AlertDialog f$4;
    public final TextView f$5;
    /**
     * Mutable holder of the selected radio id, shared with whoever updates it; it is read at click
     * time, so the latest selection counts.
     */
    public final Ref.IntRef f$6;

    /**
     * Arguments arrive in a different order from the field numbers; the last one is stored as a
     * plain Context and used only for a string lookup.
     */
    public PaymentConfirmListener(Ref.IntRef intRef, CheckBox checkBox, androidx.appcompat.app.AlertDialog alertDialog, AboutActivity aboutActivity, PlanResponse planResponse, TextView textView, AboutActivity context) {
        this.f$6 = intRef;
        this.f$1 = checkBox;
        this.f$4 = alertDialog;
        this.f$0 = aboutActivity;
        this.f$3 = planResponse;
        this.f$5 = textView;
        this.f$2 = context;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.f$6, "$checkedRadioButtonId");
        CheckBox checkBox = this.f$1;
        Intrinsics.checkNotNullParameter(checkBox, "$cbTerms");
        androidx.appcompat.app.AlertDialog alertDialog = this.f$4;
        AboutActivity aboutActivity = this.f$0;
        Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
        PlanResponse planResponse = this.f$3;
        Intrinsics.checkNotNullParameter(planResponse, "$plan");
        TextView textView = this.f$5;
        Intrinsics.checkNotNullParameter(textView, "$tvError");
        Context context = this.f$2;
        Intrinsics.checkNotNullParameter(context, "$context");
        int age = R.id.rb_card;
        Ref.IntRef intRef = this.f$6;
        // The card case is the else-branch below. This side handles the second radio id, and any
        // other id, such as no selection, falls through to a silent return.
        if (age != intRef.element) {
            int intValue = R.id.rb_yape;
            if (intValue == intRef.element) {
                if (checkBox.isChecked()) {
                    alertDialog.dismiss();
                    // true marks this second payment kind; the card path passes false.
                    aboutActivity.authorizePlan(planResponse, true);
                    return;
                }
                // 0 is View.VISIBLE; the payment dialog stays open so the user can tick the terms
                // and try again.
                textView.setVisibility(0);
                return;
            }
            return;
        } else if (NetworkUtil.isNetworkConnected(aboutActivity)) {
            if (checkBox.isChecked()) {
                alertDialog.dismiss();
                aboutActivity.authorizePlan(planResponse, false);
                return;
            }
            textView.setVisibility(0);
        } else {
            // Offline: a new android.app.AlertDialog, not the androidx dialog held in f$4, opens
            // over the still-open payment dialog; its OK button has no listener, so it only
            // closes.
            String string = context.getString(R.string.app_name);
            AlertDialog.Builder builder = new AlertDialog.Builder(aboutActivity);
            builder.setTitle(string);
            builder.setMessage("Necesitas conexión a internet");
            builder.setNeutralButton("OK", null);
            builder.setIcon(R.drawable.logo_ecar_nuevo);
            builder.show();
        }
    }
}
