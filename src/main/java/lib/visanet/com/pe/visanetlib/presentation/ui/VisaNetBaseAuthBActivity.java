/*
 * Holds only package-private view references, with no logic of its own, for the payment-method
 * choice, the tokenization and payment form layouts, and a list of saved cards. Being abstract, it
 * is reached only through subclasses in this package. It extends VisaNetBaseAuthCActivity, which
 * extends VisaNetBaseAuthDActivity and then VisaNetBaseActivity.
 */
package lib.visanet.com.pe.visanetlib.presentation.ui;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import lib.visanet.com.pe.visanetlib.presentation.ui.custom.VisaNetInputField;

abstract class VisaNetBaseAuthBActivity extends VisaNetBaseAuthCActivity {
    TextView label_payment_method;
    RadioButton rb_payment_method_card;
    RadioButton rb_payment_method_cash;
    TableRow row_payment_method;
    TableLayout formTokenization;
    TableLayout layout_form_payment_basic;
    TableLayout layout_form_payment_pagoefectivo;
    TextView label_pe_text2_form2;
    TextView label_pe_question_form2;
    TextView label_pe_email_form2;
    TextView label_pe_text3_form2;
    TextView label_pe_text4_form2;
    TableRow rowTokenization;
    /**
     * Fields ending in 1, 2 and 3 form seven parallel groups of three (row, radio button, logo,
     * number, trash icon, CVV input and CVV row), so changing how many saved cards are shown means
     * touching every group.
     */
    TableRow rowCardTokenization1;
    TableRow rowCardTokenization2;
    TableRow rowCardTokenization3;
    RadioButton cardRadio1;
    RadioButton cardRadio2;
    RadioButton cardRadio3;
    ImageView cardLogo1;
    ImageView cardLogo2;
    ImageView cardLogo3;
    TextView cardNumber1;
    TextView cardNumber2;
    TextView cardNumber3;
    ImageView cardTrash1;
    ImageView cardTrash2;
    ImageView cardTrash3;
    VisaNetInputField cvvInput1;
    VisaNetInputField cvvInput2;
    VisaNetInputField cvvInput3;
    TableRow rowCardCVV1;
    TableRow rowCardCVV2;
    TableRow rowCardCVV3;

    public VisaNetBaseAuthBActivity() {}
}
