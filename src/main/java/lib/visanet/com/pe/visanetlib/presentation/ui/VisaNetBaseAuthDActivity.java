/*
 * Forms the base of the three abstract holder classes and sits directly on VisaNetBaseActivity. It
 * adds package-private references for header texts and the fixed, pay-limit and phone rows. It
 * also keeps plain state with no behaviour: three saved cards, a selected card, two currency
 * conversions and four pay and subscribe caption strings.
 */
package lib.visanet.com.pe.visanetlib.presentation.ui;

import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import lib.visanet.com.pe.visanetlib.data.model.CardRetrieve;
import lib.visanet.com.pe.visanetlib.data.model.temp.CurrencyConversion;

abstract class VisaNetBaseAuthDActivity extends VisaNetBaseActivity {
    TextView txtClose;
    TextView txtEsp;
    TextView txtEng;
    TextView logoText;
    TextView logoTextFull1;
    TextView logoTextFull2;
    TextView logoTextFull3;
    LinearLayout logoTextFull;
    // fixed
    TableRow rowFixed;
    TableRow rowFixedInitial1;
    TableRow rowFixedInitial2;
    // payLimit
    TableRow rowPayLimit;
    TableRow rowLabelPhone;

    TextView labelEmail;
    TextView labelLastName;
    TextView labelCountry;

    TextView labelInstallments;

    CardRetrieve cardTokenization1;
    CardRetrieve cardTokenization2;
    CardRetrieve cardTokenization3;

    /**
     * Kept as its own reference; nothing in this class ties it to one of the three slots above.
     */
    CardRetrieve cardTokenizationSelected;

    CurrencyConversion currencyConversion;
    CurrencyConversion currencyConversionTemp;

    TableRow rowPhone;
    TextView labelPhone;
    TextView labelPaySuscribe;
    TableRow rowLabelPay;
    String payButtonEn;
    String payButtonEs;
    String subscribeButtonEn;
    String subscribeButtonEs;

    public VisaNetBaseAuthDActivity() {}
}
