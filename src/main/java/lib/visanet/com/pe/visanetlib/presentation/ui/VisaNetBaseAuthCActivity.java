/*
 * Extends the holder chain with package-private references for the PCI logo, two sets of
 * card-brand images, the fixed-amount inputs and the fintrax controls. Like its neighbours, it is
 * abstract and declares no behaviour, so each field stays null until subclass code assigns it.
 */
package lib.visanet.com.pe.visanetlib.presentation.ui;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import lib.visanet.com.pe.visanetlib.presentation.ui.custom.VisaNetInputField;

abstract class VisaNetBaseAuthCActivity extends VisaNetBaseAuthDActivity {

    ImageView ivLogoPci;
    ImageView ivBrandVisa;
    ImageView ivBrandMastercard;
    ImageView ivBrandAmex;
    ImageView ivBrandDinersclub;
    ImageView ivBrandUnionpay;
    // pagoefectivo
    ImageView ivBrandPagoefectivoVisa;
    ImageView ivBrandPagoefectivoMastercard;
    ImageView ivBrandPagoefectivoAmex;
    ImageView ivBrandPagoefectivoDinersclub;
    ImageView ivBrandPagoefectivoUnionpay;
    // fixed
    VisaNetInputField fixedInitialAmountInput;
    VisaNetInputField fixedInitialRecurrenceAmountInput;
    // fintrax
    TableLayout rowFintrax;
    RelativeLayout fintraxBuy1;
    RelativeLayout fintraxBuy2;
    VisaNetInputField frequencyChargeInput;
    VisaNetInputField amountLimitInput;
    RadioButton rbFintraxBuy1;
    RadioButton rbFintraxBuy2;
    TextView tvFintrax1;
    TextView tvFintrax2;
    TextView tvFintrax3;
    TextView tvFintraxContent2;
    TextView tv_fintraxLegend;
    TextView tv_fintrax11;

    public VisaNetBaseAuthCActivity() {}
}
