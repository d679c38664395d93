/*
 * Declares the widgets shared by the authorization screens on top of VisaNetBaseAuthBActivity and
 * adds no behaviour. The fields are package-private and stay null until a subclass or code in the
 * same package assigns them.
 */
package lib.visanet.com.pe.visanetlib.presentation.ui;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableRow;
import android.widget.TextView;

import lib.visanet.com.pe.visanetlib.presentation.ui.custom.VisaNetAutoCompleteInputField;
import lib.visanet.com.pe.visanetlib.presentation.ui.custom.VisaNetInputField;

abstract class VisaNetBaseAuthAActivity extends VisaNetBaseAuthBActivity {

    /**
     * Payment action buttons; this class sets no listeners on them.
     */
    Button payButton;
    Button payYape;
    Button addCard;
    /**
     * Form inputs; dateInput is declared alongside the split dateInputMM and dateInputYY fields.
     */
    VisaNetInputField emailPagoEfectivoInput;
    TextView label_yape_phone;
    TextView label_yape_approval;
    TextView label_yape_info;
    VisaNetInputField yape_phone_vi;
    VisaNetInputField yape_approval_vi;
    LinearLayout layout_form_yape;
    RadioButton rb_payment_method_yape_button;
    LinearLayout rb_payment_method_yape;
    LinearLayout rb_payment_method_efective;
    VisaNetInputField nameInput;
    VisaNetInputField lastNameInput;
    VisaNetInputField emailInput;
    VisaNetInputField frequencyInput;
    VisaNetInputField rememberInput;
    VisaNetInputField cardInput;
    VisaNetInputField dateInput;
    VisaNetInputField dateInputMM;
    VisaNetInputField dateInputYY;

    VisaNetInputField cvvInput;
    VisaNetAutoCompleteInputField countryInput;
    VisaNetInputField cityInput;
    VisaNetInputField recurrenceAmountInput;
    Button payPagoefectivoButton;
    VisaNetInputField phoneInput;
    VisaNetInputField installmentInput;
    /**
     * Rows of the form's table layout; each can be handled as one view, for example to change the
     * visibility of the whole row.
     */
    TableRow rowCard;
    TableRow rowLabelCard;
    TableRow rowNameLastname;
    TableRow rowDateCVV;
    TableRow rowCountry;
    TableRow rowLabelCountry;
    TableRow rowInstallments;
    TableRow rowLabelInstallments;
    TableRow rowEmail;
    TableRow rowLabelEmail;
    TableRow rowRemember;
    TableRow rowLogo;
    TableRow rowLabelNameLastname;
    TableRow rowLabelDateCVV;
    TableRow rowMultimarcaOn;
    TableRow rowMultimarcaOff;
    TableRow rowMessage;
    TableRow rowMessage2;


}
