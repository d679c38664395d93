/*
 * Collects a card number, expiry and CVV, checks them on each edit, and hands them with stored
 * registration data to VisaNetValidateActivityPresenter. Callers start it through startVisaNet,
 * which puts "amount" and optionally "custom" into the Intent that onActivityCreated reads back.
 * onFindViews binds the views and wires the watchers and popups; the card and CVV watchers and the
 * month and year pickers call validation(), which enables the register button once every shown
 * field passes. The outcome goes back to the caller as RESULT_OK with "keySuccess" JSON or as
 * RESULT_CANCELED with "keyError".
 */
package lib.visanet.com.pe.visanetlib.presentation.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import lib.visanet.com.pe.visanetlib.R;
import lib.visanet.com.pe.visanetlib.VisaNet;
import lib.visanet.com.pe.visanetlib.data.model.response.AuthorizationResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse.MerchantResponse;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetParameters;
import lib.visanet.com.pe.visanetlib.presentation.custom.VisaNetViewValidateCustom;
import lib.visanet.com.pe.visanetlib.presentation.presenter.VisaNetValidateActivityPresenter;
import lib.visanet.com.pe.visanetlib.presentation.ui.custom.VisaNetInputField;
import lib.visanet.com.pe.visanetlib.util.VisaNetLog;
import lib.visanet.com.pe.visanetlib.util.VisaNetUIHelper;
import lib.visanet.com.pe.visanetlib.util.VisaNetUtil;
import lib.visanet.com.pe.visanetlib.util.custom.VisaNetDateCardFormatWatcher;

/**
 * Implements the presenter's View callbacks. Every widget field below is assigned in onFindViews,
 * and that method also attaches the listeners, so the validators never run before the fields
 * exist.
 */
public class VisaNetValidateActivity extends VisaNetBaseActivity
        implements VisaNetValidateActivityPresenter.View {

    Button registerButton;
    ImageView logo;
    TextView labelCard;
    TextView labelName;
    TextView labelLastName;
    TextView labelDocumentType;
    TextView labelDocumentNumber;
    TextView labelEmail;
    TextView labelPhone;
    TextView labelDate;
    TextView labelCVV;
    TableRow rowLogo;
    TextView logoYapeFull1;
    TextView logoYapeFull2;
    TextView logoYapeFull3;
    TextView logoYape1;
    TextView logoYape2;
    TextView logoYape3;
    LinearLayout logoText;
    LinearLayout logoTextFull;
    Toolbar toolbar;
    EditText cardInput;
    VisaNetInputField nameInput;
    VisaNetInputField lastNameInput;
    VisaNetInputField documentTypeInput;
    VisaNetInputField documentNumberInput;
    VisaNetInputField emailInput;
    VisaNetInputField phoneInput;
    VisaNetInputField dateInput;
    TextView dateInputMM;
    TextView dateInputYY;
    EditText cvvInput;
    /**
     * Groups the card number into blocks of four separated by spaces and re-checks the form on
     * every edit. Edits to s inside afterTextChanged fire this watcher again, so each step must do
     * nothing on text that is already formatted.
     */
    private TextWatcher cardTextWatcher = new TextWatcher() {
        private static final char space = ' ';

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // evaluateA runs first, so a separator left at a group boundary is removed before
            // evaluateB decides whether to insert one.
            evaluateA(s);
            evaluateB(s);

            // Luhn is checked only once exactly 16 digits remain after stripping dashes and
            // spaces, as with a full 19-character entry holding three spaces; a failure sets the
            // inline error.
            String cardNumber = s.toString().replace("-", "").replace(" ", "");
            if (cardNumber.length() == 16) {
                if (!VisaNetUIHelper.luhnCheck(cardNumber)) {
                    cardInput.setError("Número no valido");
                }
            }
            if (validation()) {
                registerButton.setEnabled(true);
            }
        }

        // Drops a separator typed at a group boundary
        public void evaluateA(Editable s) {
            // Lengths 5, 10, 15 and 20 are group boundaries. Typing a space after "1234" gives
            // "1234 " (length 5), which is trimmed back to "1234"; backspacing "1234 5" to "1234 "
            // trims the space the same way.
            if (s.length() > 0 && (s.length() % 5) == 0) {
                final char c = s.charAt(s.length() - 1);
                if (space == c) {
                    s.delete(s.length() - 1, s.length());
                }
            }
        }

        // Inserts a space before every fifth character, up to four groups
        public void evaluateB(Editable s) {
            if (s.length() > 0 && (s.length() % 5) == 0) {
                // Typing a fifth digit turns "12345" into "1234 5"; the re-entrant call then sees
                // length 6 and does nothing.
                char c = s.charAt(s.length() - 1);

                // The split count caps insertion at three spaces. "1234 5678 90123" splits into
                // three parts and becomes "1234 5678 9012 3". After a full number, a further digit
                // gives four parts and no space, which keeps 16 digits at the 19 characters
                // validationA expects.
                if (Character.isDigit(c) && TextUtils.split(s.toString(), String.valueOf(space)).length <= 3) {
                    s.insert(s.length() - 1, String.valueOf(space));
                }
            }
        }
    };
    /**
     * Applies no formatting to the CVV; it only re-runs validation() after each edit.
     */
    private TextWatcher cvvTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (validation()) {
                registerButton.setEnabled(true);
            }
        }
    };
    private VisaNetValidateActivityPresenter presenter;
    /**
     * Opens the document-type menu anchored on the tapped view and writes the choice into
     * documentTypeInput; unlike the other pickers, it does not call validation().
     */
    private View.OnClickListener onClickDocumentType = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PopupMenu popup = new PopupMenu(VisaNetValidateActivity.this, v);
            final MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.menu_document_type, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    int itemId = item.getItemId();
                    if (itemId == R.id.option_dni) {
                        documentTypeInput.setText(item.getTitle());
                        return true;
                    } else if (itemId == R.id.option_passport) {
                        documentTypeInput.setText(item.getTitle());
                        return true;
                    } else if (itemId == R.id.option_ce) {
                        // This option writes the fixed text "C.E", whatever the menu item's title
                        // is.
                        documentTypeInput.setText("C.E");
                        return true;
                    }
                    // Any other item is still reported as handled and leaves the field unchanged.
                    return true;
                }
            });
            popup.show();
        }
    };
    /**
     * Expiry-month picker: the chosen item's title becomes the text that validationB then requires
     * to be exactly two characters.
     */
    private View.OnClickListener onClickDateInputMM = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PopupMenu popup = new PopupMenu(VisaNetValidateActivity.this, v);
            final MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.menu_date_mm, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                    }
                    dateInputMM.setText(item.getTitle());
                    // Switches the text to black and clears any earlier error once a value is
                    // picked.
                    dateInputMM.setTextColor(getResources().getColor(R.color.visanet_black));
                    dateInputMM.setError(null);
                    return true;
                }
            });
            popup.show();
            // PopupMenu.show() returns at once, so this check sees the month chosen before this
            // click, not the item about to be picked.
            if (validation()) {
                registerButton.setEnabled(true);
            }
        }
    };
    /**
     * Year counterpart of the month picker, feeding the text that validationC checks.
     */
    private View.OnClickListener onClickDateInputYY = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PopupMenu popup = new PopupMenu(VisaNetValidateActivity.this, v);
            final MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.menu_date_yy, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                    }
                    dateInputYY.setText(item.getTitle());
                    dateInputYY.setTextColor(getResources().getColor(R.color.visanet_black));
                    dateInputYY.setError(null);
                    return true;
                }
            });
            popup.show();
            if (validation()) {
                registerButton.setEnabled(true);
            }
        }
    };
    private View.OnClickListener onClickRegisterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String dateInputG;
            // Builds the expiry from the two pickers, e.g. "07" and "29" give "07/29"; the
            // dateInput field is not read here.
            dateInputG = dateInputMM.getText().toString() + "/" + dateInputYY.getText().toString();

            // Re-validates at click time, so nothing is sent unless every shown field passes now.
            // The card text goes as typed, spaces included, and the holder data comes from
            // VisaNetParameters storage rather than from this screen's name, phone or email
            // inputs.
            if (validation()) {
                presenter.actionValidate(cardInput.getText().toString(), dateInputG, cvvInput.getText().toString(),
                        VisaNetParameters.getRegisterName(getContext()),
                        VisaNetParameters.getRegisterLastname(getContext()),
                        VisaNetParameters.getRegisterPhone(getContext()),
                        VisaNetParameters.getRegisterEmail(getContext()),
                        VisaNetParameters.getRegisterDocumentType(getContext()),
                        VisaNetParameters.getRegisterDocumentId(getContext()));
            }
        }
    };

    /**
     * Only logs the merchant, and only when a custom view object was supplied; no view settings
     * are applied.
     */
    private void ConfigurationViewMerchant(MerchantResponse merchant,
                                           VisaNetViewValidateCustom visaNetViewCustom) {
        if (visaNetViewCustom != null) {
            VisaNetLog.log(merchant.toString());
        }
    }

    /**
     * The "amount" key must match the one onActivityCreated reads with getDoubleExtra.
     */
    private static Intent buildIntent(final Activity activity, final double amount) {
        final Intent intent = new Intent(activity, VisaNetValidateActivity.class);
        intent.putExtra("amount", amount);
        return intent;
    }

    /**
     * Used by the Activity entry point; onActivityCreated reads "custom" back with
     * getParcelableExtra.
     */
    private static Intent buildIntent(final Activity activity, final double amount,
                                      final VisaNetViewValidateCustom custom) {
        final Intent intent = new Intent(activity, VisaNetValidateActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("custom", custom);
        return intent;
    }

    /**
     * VisaNet.VISANET_VALIDATION is the request code, and the caller matches its onActivityResult
     * against it.
     */
    public static void startVisaNet(Activity activity, final double amount,
                                    final VisaNetViewValidateCustom custom) {
        VisaNetBaseActivity.startActivityForResultWithAnimation(activity,
                buildIntent(activity, amount, custom), VisaNet.VISANET_VALIDATION);
    }

    /**
     * Builds the Intent from the host activity, so the fragment must be attached. No "custom"
     * extra is added, so getParcelableExtra("custom") yields null in onActivityCreated.
     */
    public static void startVisaNet(Fragment fragment, final double amount) {
        VisaNetBaseActivity.startActivityForResultWithAnimation(fragment,
                buildIntent(fragment.getActivity(), amount), VisaNet.VISANET_VALIDATION);
    }

    /**
     * The && chain stops at the first failing check, so later validators neither run nor update
     * their error display. For example, with an incomplete card number, validationE to validationJ
     * are skipped and the name, document, phone and email errors keep their previous state. The
     * last term lets a hidden CVV pass and otherwise requires any non-empty text.
     */
    private boolean validation() {
        boolean validation;
        validation = validationA() && validationB() && validationC() &&
                validationD() && validationE() && validationF() && validationG() &&
                validationH() && validationI() && validationJ() &&
                (!cvvInput.isShown() || !cvvInput.getText().toString().isEmpty());
        return validation;
    }

    /**
     * Accepts only 19 characters, the four space-separated groups the card watcher builds, that
     * also pass Luhn after dashes and spaces are stripped. A field that is not shown, because it
     * or an ancestor is not visible, passes. It clears the error on success but never sets one;
     * the card watcher does that.
     */
    private boolean validationA() {
        boolean validate = true;
        if (cardInput.isShown()) {
            if (cardInput.getText().toString().isEmpty() || cardInput.length() != 19) {
                validate = false;
            } else if (!VisaNetUIHelper.luhnCheck(
                    cardInput.getText().toString().replace("-", "").replace(" ", ""))) {
                validate = false;
            } else {
                cardInput.setError(null);
            }
        }
        return validate;
    }

    /**
     * Requires exactly two characters in the month picker. Like validationC, it clears an error on
     * success but shows none on failure.
     */
    private boolean validationB() {
        boolean validate = true;
        if (dateInputMM.isShown()) {
            if (dateInputMM.getText().toString().isEmpty() || dateInputMM.length() != 2) {
                validate = false;
            } else {
                dateInputMM.setError(null);
            }
        }
        return validate;
    }

    private boolean validationC() {
        boolean validate = true;
        if (dateInputYY.isShown()) {
            if (dateInputYY.getText().toString().isEmpty() || dateInputYY.length() != 2) {
                validate = false;
            } else {
                dateInputYY.setError(null);
            }
        }
        return validate;
    }

    /**
     * Expects five characters, such as "07/29"; unlike the picker checks, it toggles showError
     * both ways.
     */
    private boolean validationD() {
        boolean validate = true;
        if (dateInput.isShown()) {
            if (dateInput.getText().toString().isEmpty() || dateInput.length() != 5) {
                validate = false;
                dateInput.showError(true);
            } else {
                dateInput.showError(false);
            }
        }
        return validate;
    }

    /**
     * validationE through validationJ share one shape: a shown VisaNetInputField must be
     * non-empty, and each call sets or clears its showError. A validation() run therefore marks
     * every shown empty field the && chain reaches, including fields the user has not touched yet.
     */
    private boolean validationE() {
        boolean validate = true;
        if (nameInput.isShown()) {
            if (nameInput.getText().toString().isEmpty()) {
                validate = false;
                nameInput.showError(true);
            } else {
                nameInput.showError(false);
            }
        }
        return validate;
    }

    private boolean validationF() {
        boolean validate = true;
        if (lastNameInput.isShown()) {
            if (lastNameInput.getText().toString().isEmpty()) {
                validate = false;
                lastNameInput.showError(true);
            } else {
                lastNameInput.showError(false);
            }
        }
        return validate;
    }

    private boolean validationG() {
        boolean validate = true;
        if (documentTypeInput.isShown()) {
            if (documentTypeInput.getText().toString().isEmpty()) {
                validate = false;
                documentTypeInput.showError(true);
            } else {
                documentTypeInput.showError(false);
            }
        }
        return validate;
    }

    private boolean validationH() {
        boolean validate = true;
        if (documentNumberInput.isShown()) {
            if (documentNumberInput.getText().toString().isEmpty()) {
                validate = false;
                documentNumberInput.showError(true);
            } else {
                documentNumberInput.showError(false);
            }
        }
        return validate;
    }

    private boolean validationI() {
        boolean validate = true;
        if (phoneInput.isShown()) {
            if (phoneInput.getText().toString().isEmpty()) {
                validate = false;
                phoneInput.showError(true);
            } else {
                phoneInput.showError(false);
            }
        }
        return validate;
    }

    private boolean validationJ() {
        boolean validate = true;
        if (emailInput.isShown()) {
            if (emailInput.getText().toString().isEmpty()) {
                validate = false;
                emailInput.showError(true);
            } else {
                emailInput.showError(false);
            }
        }
        return validate;
    }

    /**
     * onFindViews looks up every id in this layout; a missing id leaves a null field, and the
     * first call on it throws.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.activity_visanet_validate;
    }

    /**
     * Creates the presenter and passes it the extras set by buildIntent; a missing "amount"
     * becomes 0.
     */
    @Override
    public void onActivityCreated() {
        presenter = new VisaNetValidateActivityPresenter(this);
        presenter.setAmount(getIntent().getDoubleExtra("amount", 0d));
        presenter.setCustom(
                VisaNetUtil.instanceOfVisaNetViewValidateCustom(
                        getIntent().getParcelableExtra("custom")));
    }

    @Override
    public void onActivityReady(MerchantResponse merchant) {
        // Stores the merchant in the presenter before asking it to customise the view and check
        // the amount.
        presenter.setMerchant(merchant);
        presenter.customView();

        presenter.validateAmount();
    }

    @Override
    public void onActivityViewMerchant(MerchantResponse merchant, Object viewListener) {
        // viewListener is converted to the custom type first, and ConfigurationViewMerchant skips
        // logging when that conversion gives null.
        final VisaNetViewValidateCustom visaNetViewCustom = VisaNetUtil.instanceOfVisaNetViewValidateCustom(viewListener);

        ConfigurationViewMerchant(merchant, visaNetViewCustom);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter exists only after onActivityCreated, which is where it is created.
        presenter.cancel();
    }

    @Override
    public void onError(String messageError) {
        // Ends the screen with RESULT_CANCELED and the message under "keyError". The caller
        // receives it in onActivityResult for request code VisaNet.VISANET_VALIDATION.
        Intent output = new Intent();
        output.putExtra("keyError", messageError);
        setResult(RESULT_CANCELED, output);
        finish();
    }

    @Override
    public void onFindViews() {
        logo = (ImageView) findViewById(R.id.logo);
        labelCard = (TextView) findViewById(R.id.label_card);
        labelDate = (TextView) findViewById(R.id.label_date);
        labelCVV = (TextView) findViewById(R.id.label_cvv);
        labelName = (TextView) findViewById(R.id.label_name);
        labelLastName = (TextView) findViewById(R.id.label_last_name);
        labelDocumentType = (TextView) findViewById(R.id.label_document_type);
        labelDocumentNumber = (TextView) findViewById(R.id.label_document_number);
        labelPhone = (TextView) findViewById(R.id.label_phone);
        labelEmail = (TextView) findViewById(R.id.label_email);
        cardInput = (EditText) findViewById(R.id.card);
        registerButton = (Button) findViewById(R.id.register);

        documentTypeInput = (VisaNetInputField) findViewById(R.id.documentType);
        documentNumberInput = (VisaNetInputField) findViewById(R.id.documentNumber);
        dateInput = (VisaNetInputField) findViewById(R.id.date);
        dateInputMM = (TextView) findViewById(R.id.date_mm);
        dateInputYY = (TextView) findViewById(R.id.date_yy);
        cvvInput = (EditText) findViewById(R.id.cvv);
        nameInput = (VisaNetInputField) findViewById(R.id.name);
        lastNameInput = (VisaNetInputField) findViewById(R.id.last_name);
        emailInput = (VisaNetInputField) findViewById(R.id.email);
        phoneInput = (VisaNetInputField) findViewById(R.id.phone);

        rowLogo = (TableRow) findViewById(R.id.row_logo);
        logoYapeFull1 = (TextView) findViewById(R.id.logo_yape_full_1);
        logoYapeFull2 = (TextView) findViewById(R.id.logo_yape_full_2);
        logoYapeFull3 = (TextView) findViewById(R.id.logo_yape_full_3);
        logoYape1 = (TextView) findViewById(R.id.logo_yape_1);
        logoYape2 = (TextView) findViewById(R.id.logo_yape_2);
        logoYape3 = (TextView) findViewById(R.id.logo_yape_3);
        logoText = (LinearLayout) findViewById(R.id.logo_text);
        logoTextFull = (LinearLayout) findViewById(R.id.logo_text_full);


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // setSupportActionBar must come first so the three display settings below apply to this
        // toolbar.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        // The navigation icon behaves like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Listeners are attached only after every field is bound, because the card and CVV
        // watchers and the date pickers call validation(), which reads all the inputs.
        dateInput.addTextChangedListener(new VisaNetDateCardFormatWatcher());

        registerButton.setOnClickListener(onClickRegisterListener);

        documentTypeInput.setOnClickListener(onClickDocumentType);

        dateInputMM.setOnClickListener(onClickDateInputMM);

        dateInputYY.setOnClickListener(onClickDateInputYY);

        cardInput.addTextChangedListener(cardTextWatcher);

        cvvInput.addTextChangedListener(cvvTextWatcher);


    }

    @Override
    public void onGetJWTSuccess() {
        // Merchant data is requested only after the JWT step reports success.
        presenter.actionGetMerchantData();
    }

    @Override
    public void onValidateSuccess(AuthorizationResponse output) {

        // The response is serialised to JSON with Gson and returned under "keySuccess" with
        // RESULT_OK, so the caller receives a JSON string rather than the object.
        Gson gson = new Gson();
        String response = gson.toJson(output);

        Intent intent = new Intent();
        intent.putExtra("keySuccess", response);
        setResult(RESULT_OK, intent);
        finish();
    }
}
