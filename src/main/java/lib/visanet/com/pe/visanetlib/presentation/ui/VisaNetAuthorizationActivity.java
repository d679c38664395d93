package lib.visanet.com.pe.visanetlib.presentation.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import com.solretix.cardinalmobilesdk.models.ValidateResponse;
import com.solretix.cardinalmobilesdk.services.CardinalInitService;
import com.solretix.cardinalmobilesdk.services.CardinalValidateReceiver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import lib.visanet.com.pe.visanetlib.R;
import lib.visanet.com.pe.visanetlib.VisaNet;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.custom.Channel;
import lib.visanet.com.pe.visanetlib.data.custom.RecurrenceFrequency;
import lib.visanet.com.pe.visanetlib.data.custom.RecurrenceType;
import lib.visanet.com.pe.visanetlib.data.model.Address;
import lib.visanet.com.pe.visanetlib.data.model.Antifraud;
import lib.visanet.com.pe.visanetlib.data.model.CardRetrieve;
import lib.visanet.com.pe.visanetlib.data.model.CyberSource;
import lib.visanet.com.pe.visanetlib.data.model.request.CheckRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.SessionTokenRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.SessionTokenWithoutMaxAmountRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.TransactionRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.ValidateRequest;
import lib.visanet.com.pe.visanetlib.data.model.response.AuthorizationResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.CheckResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse.AdditionalParamsMcc;
import lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse.MccRestriction;
import lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse.MerchantResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.MpiInitResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.PagoEfectivoResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.RetrieveListResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.TransactionResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.queryBin.Messages;
import lib.visanet.com.pe.visanetlib.data.model.response.queryBin.QueryBinResponse;
import lib.visanet.com.pe.visanetlib.data.model.temp.CurrencyConversionResponse;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetParameters;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetStorage;
import lib.visanet.com.pe.visanetlib.presentation.custom.CustomFontsLoader;
import lib.visanet.com.pe.visanetlib.presentation.custom.OnSingleClickListener;
import lib.visanet.com.pe.visanetlib.presentation.custom.VisaNetViewAuthorizationCustom;
import lib.visanet.com.pe.visanetlib.presentation.presenter.VisaNetAuthorizationActivityPresenter;
import lib.visanet.com.pe.visanetlib.presentation.ui.custom.VisaNetAutoCompleteInputField;
import lib.visanet.com.pe.visanetlib.presentation.ui.custom.VisaNetInputField;
import lib.visanet.com.pe.visanetlib.util.VisaNetDialogBuilder;
import lib.visanet.com.pe.visanetlib.util.VisaNetLog;
import lib.visanet.com.pe.visanetlib.util.VisaNetUIHelper;
import lib.visanet.com.pe.visanetlib.util.VisaNetUtil;
import lib.visanet.com.pe.visanetlib.util.custom.VisaNetCustomOnTouchListener;
import lib.visanet.com.pe.visanetlib.util.custom.VisaNetDateCardFormatWatcher;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class VisaNetAuthorizationActivity extends VisaNetBaseAuthAActivity implements
        VisaNetAuthorizationActivityPresenter.View {

    /**
     * Tag for the Log.i calls in this class; at 23 characters it stays within the tag length limit
     * older Android releases enforce.
     */
    private static final String TAG = "VisaNetAuthorizationAct";

    /**
     * Milliseconds that onSetupCompleted sleeps with Thread.sleep before it builds and sends the
     * Cardinal check request.
     */
    private static final long SLEEP_CARDINAL = 1000;

    /**
     * Created in onActivityCreated. Every network step and the merchant, amount, custom and BIN
     * state go through it, so any method that touches presenter needs onActivityCreated to have
     * run first.
     */
    private VisaNetAuthorizationActivityPresenter presenter;

    TextView sdkVersion, tvMessage, tvMessage2, tvMsgSecurity;

    ImageView logo;

    TextView labelCard, labelDate, labelCVV, labelName;

    VisaNetInputField labelPayNow;

    /**
     * Recurrence maximum sent with a recurrent transaction: -1 means no limit, a positive value is
     * the cap. evaluateRecurrenceMaxAmount sets it during setup, evaluateAmountLimit resets it at
     * pay time, and onClickInfoMaxAmount uses it to prefill amountLimitInput.
     */
    double MAX_AMOUNT = 0;

    Vibrator vibrator;

    /**
     * True once a BIN query succeeded for the current card. While it is true, the 16-digit
     * branches of onChangeCardInputText skip the currency-conversion query; both BIN error
     * callbacks set it back to false.
     */
    boolean intallments = false;

    /**
     * Expiry hours for the cash payment, taken from the merchant in onActivityReady. It replaces
     * "{hours}" in the cash form text, and refreshViewLanguage rewrites that text only while it is
     * above 0.
     */
    int hoursPay = 0;

    /**
     * BIN-specific banner texts from onQueryBinSuccess. They are kept so the language buttons can
     * redraw tvMessage in the other language, and they are cleared when the card field empties or
     * the BIN query fails.
     */
    Messages messages = null;

    /**
     * Restriction message stored by the MCC checks when the card's BIN type is restricted; the
     * language buttons use it to redraw tvMessage2 in the chosen language.
     */
    AdditionalParamsMcc messagesSecurity = null;

    /**
     * Left drawable of rememberInput toggles the save-card alias field on and off; the right
     * drawable explains it.
     */
    private VisaNetCustomOnTouchListener.DrawableClickListener onClickInfoRemember =
            new VisaNetCustomOnTouchListener.DrawableClickListener() {
                @Override
                public void onLeftItemClickListener() {
                    Drawable unchecked = getContext().getResources().getDrawable(R.drawable.ic_check_box_blue_24dp);
                    Drawable checked = getContext().getResources().getDrawable(R.drawable.ic_check_box_outline_grey_24dp);
                    Drawable info = getContext().getResources().getDrawable(R.drawable.visanet_ic_info);

                    // Unticking removes focus, shows the grey outline box held in the variable
                    // named checked, clears the text and restores the default hint. Because
                    // evaluateE reads rememberInput.isEnable(), no alias is sent after this.
                    if (rememberInput.isEnable()) {
                        rememberInput.setFocusable(false);
                        rememberInput.setFocusableInTouchMode(false);
                        rememberInput.setCompoundDrawablesWithIntrinsicBounds(checked, null, info, null);
                        rememberInput.enable(false);

                        rememberInput.setText("");
                        rememberInput.setHint(getString(R.string.visanet_hint_remember));
                    } else {
                        rememberInput.setFocusable(true);
                        rememberInput.setFocusableInTouchMode(true);
                        rememberInput.setCompoundDrawablesWithIntrinsicBounds(unchecked, null, info, null);
                        rememberInput.enable(true);

                        rememberInput.setHint("Alias");
                        rememberInput.requestFocus();
                    }
                }

                // The right drawable opens an information dialog; its OK handler is empty, so the
                // button only closes the dialog.
                @Override
                public void onRightItemClickListener() {
                    VisaNetDialogBuilder.get(VisaNetAuthorizationActivity.this)
                            .setTitleCenter(getString(R.string.title_remember_description))
                            .setMessage(getString(R.string.remember_description))
                            .setPositiveListener(getString(R.string.visanet_label_text_ok),
                                    new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) { }
                            })
                            .show();
                }
            };

    /**
     * Same enable/disable toggle as the remember field, applied to the recurrence maximum amount
     * field that validationI and evaluateAmountLimit read.
     */
    private VisaNetCustomOnTouchListener.DrawableClickListener onClickInfoMaxAmount =
            new VisaNetCustomOnTouchListener.DrawableClickListener() {
                @Override
                public void onLeftItemClickListener() {
                    Drawable unchecked = getContext().getResources().getDrawable(R.drawable.ic_check_box_blue_24dp);
                    Drawable checked = getContext().getResources().getDrawable(R.drawable.ic_check_box_outline_grey_24dp);
                    Drawable info = getContext().getResources().getDrawable(R.drawable.visanet_ic_info);

                    // Disabling clears the text and restores the hint; validationI then skips the
                    // field and evaluateAmountLimit falls back to the stored recurrence maximum.
                    if (amountLimitInput.isEnable()) {
                        amountLimitInput.setFocusable(false);
                        amountLimitInput.setFocusableInTouchMode(false);
                        amountLimitInput.setCompoundDrawablesWithIntrinsicBounds(checked, null, info, null);
                        amountLimitInput.enable(false);

                        amountLimitInput.setText("");
                        amountLimitInput.setHint(getString(R.string.visanet_hint_amount_limit));
                    } else {
                        amountLimitInput.setFocusable(true);
                        amountLimitInput.setFocusableInTouchMode(true);
                        amountLimitInput.setCompoundDrawablesWithIntrinsicBounds(unchecked, null, info, null);
                        amountLimitInput.enable(true);

                        // On enabling, the field is prefilled from MAX_AMOUNT through string
                        // concatenation: 1500 gives "1500.0" and 0 gives "0.0". Only the -1
                        // no-limit value leaves it empty.
                        if (MAX_AMOUNT > -1) {
                            amountLimitInput.setText("" + MAX_AMOUNT);
                            amountLimitInput.requestFocus();
                        } else {
                            amountLimitInput.setText("");
                            amountLimitInput.requestFocus();
                        }
                    }
                }

                @Override
                public void onRightItemClickListener() {
                    VisaNetDialogBuilder.get(VisaNetAuthorizationActivity.this)
                            .setMessage(getString(R.string.visanet_amount_limit))
                            .setPositiveListener(getString(R.string.visanet_label_text_ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                }
            };

    /**
     * Only the right-hand info icon of recurrenceAmountInput does anything; left-side clicks are
     * ignored.
     */
    private VisaNetCustomOnTouchListener.DrawableClickListener onClickRecurrenceAmountInfo =
            new VisaNetCustomOnTouchListener.DrawableClickListener() {
                @Override
                public void onLeftItemClickListener() {

                }

                @Override
                public void onRightItemClickListener() {
                    VisaNetDialogBuilder.get(VisaNetAuthorizationActivity.this)
                            .setTitle(getString(R.string.title_recurrence_amount))
                            .setMessage(getString(R.string.msg_recurrence_amount))
                            .setPositiveListener(getString(R.string.visanet_label_text_ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                }
            };

    /**
     * CVV help dialog with the card image. It is shared by cvvInput and the three saved-card CVV
     * fields, as wired in onFindViews.
     */
    private VisaNetCustomOnTouchListener.DrawableClickListener onClickCvvInfo =
            new VisaNetCustomOnTouchListener.DrawableClickListener() {
                @Override
                public void onLeftItemClickListener() {

                }

                @Override
                public void onRightItemClickListener() {
                    VisaNetDialogBuilder.get(VisaNetAuthorizationActivity.this)
                            .setTitleCenter("CVV")
                            .setMessage(getString(R.string.visa_cvv_info))
                            .setImageView(R.drawable.cvv_info)
                            .setPositiveListener(getString(R.string.visanet_label_text_ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                }
            };

    /**
     * Info dialog for the initial amount shown in the FIXED_INITIAL and VARIABLE_INITIAL
     * recurrence rows.
     */
    private VisaNetCustomOnTouchListener.DrawableClickListener onClickInitialAmountInfo =
            new VisaNetCustomOnTouchListener.DrawableClickListener() {
                @Override
                public void onLeftItemClickListener() {

                }

                @Override
                public void onRightItemClickListener() {
                    VisaNetDialogBuilder.get(VisaNetAuthorizationActivity.this)
                            .setMessage(getString(R.string.visanet_initial_amount))
                            .setPositiveListener(getString(R.string.visanet_label_text_ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                }
            };

    /**
     * Info dialog for the recurrent amount shown next to the initial amount in the FIXED_INITIAL
     * row.
     */
    private VisaNetCustomOnTouchListener.DrawableClickListener onClickInitialRecurrenceAmountInfo =
            new VisaNetCustomOnTouchListener.DrawableClickListener() {
                @Override
                public void onLeftItemClickListener() {

                }

                @Override
                public void onRightItemClickListener() {
                    VisaNetDialogBuilder.get(VisaNetAuthorizationActivity.this)
                            .setMessage(getString(R.string.visanet_initial_recurrence_amount))
                            .setPositiveListener(getString(R.string.visanet_label_text_ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                }
            };

    /**
     * Opens the month menu under the MM field. The chosen item title is written into dateInputMM,
     * and validationC then requires it to be two characters long and a valid month.
     */
    private View.OnClickListener onClickDateInputMM = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PopupMenu popup = new PopupMenu(VisaNetAuthorizationActivity.this, v);
            SupportMenuInflater inflater = new SupportMenuInflater(VisaNetAuthorizationActivity.this);
            inflater.inflate(R.menu.menu_date_mm, popup.getMenu());

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    dateInputMM.setText(item.getTitle());
                    return true;
                }
            });

            popup.show();
        }
    };

    /**
     * Same popup pattern for the year. validationD then requires two characters that pass
     * isValidExpirationYear.
     */
    private View.OnClickListener onClickDateInputYY = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PopupMenu popup = new PopupMenu(VisaNetAuthorizationActivity.this, v);
            SupportMenuInflater inflater = new SupportMenuInflater(VisaNetAuthorizationActivity.this);
            inflater.inflate(R.menu.menu_date_yy, popup.getMenu());

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    dateInputYY.setText(item.getTitle());
                    return true;
                }
            });

            popup.show();
        }
    };

    /**
     * Handles the Esp and Eng buttons by swapping the pay label, redrawing both banners and
     * reloading every label.
     */
    private View.OnClickListener onClickLanguageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            final int id = v.getId();
            // The current pay label is read before the switch so that languageEsp or languageEng
            // can swap only its label part and keep the amount.
            String s = payButton.getText().toString().trim();
            VisaNetLog.log(s);

            if (id == R.id.txt_esp) {
                languageEsp(s);

                // Banners are redrawn from the stored texts rather than queried again. A missing
                // Spanish or English text in messages becomes an empty banner.
                if (messages != null) {
                    Spanned html = VisaNetUIHelper.fromHtml(messages.getEs() != null ? messages.getEs() : "");
                    tvMessage.setText(html);
                }

                if (messagesSecurity != null) {
                    Spanned html = VisaNetUIHelper.fromHtml(messagesSecurity.getMessageSpanish());
                    tvMessage2.setText(html);
                }

            } else if (id == R.id.txt_eng) {
                languageEng(s);

                if (messages != null) {
                    Spanned html = VisaNetUIHelper.fromHtml(messages.getEn() != null ? messages.getEn() : "");
                    tvMessage.setText(html);
                }

                if (messagesSecurity != null) {
                    Spanned html = VisaNetUIHelper.fromHtml(messagesSecurity.getMessageEnglish());
                    tvMessage2.setText(html);
                }
            }

            // Runs after languageEsp or languageEng has called presenter.changeLanguage, so every
            // label and hint is reloaded from the resources.
            refreshViewLanguage();
        }
    };

    /**
     * Switches from the saved-card list to the new-card form.
     */
    private View.OnClickListener onClickAddCardListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Clearing the selection makes evaluateE take the new-card path instead of paying with
            // a saved token.
            cardTokenizationSelected = null;

            // Slides the saved-card table down by the button's height and fades it out over 300
            // ms. It becomes GONE only in onAnimationEnd, so it keeps its space until then.
            formTokenization.animate().translationY(v.getHeight()).alpha(0.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    formTokenization.setVisibility(View.GONE);
                }
            });

            tvMsgSecurity.setVisibility(View.VISIBLE);
            rowCard.setVisibility(View.VISIBLE);
            rowDateCVV.setVisibility(View.VISIBLE);
            rowEmail.setVisibility(View.VISIBLE);
            // Installments stay hidden until a BIN query for the new card turns them on in
            // onQueryBinSuccess.
            rowInstallments.setVisibility(View.GONE);

            // The name row follows the merchant flag and the remember row follows tokenization,
            // the same rules configurationViewMerchantC uses when there is no user token.
            if (presenter.getMerchant().isShowFirstNameLastNameEnabled()) {
                rowNameLastname.setVisibility(View.VISIBLE);
            } else {
                rowNameLastname.setVisibility(View.GONE);
            }

            if (presenter.getMerchant().isTokenizationEnabled()) {
                rowRemember.setVisibility(View.VISIBLE);
            } else {
                rowRemember.setVisibility(View.GONE);
            }

            // Labels come back only when custom asks for both custom inputs and labels. The name
            // label follows the name row, so it never shows above a hidden row.
            if (presenter.getCustom() != null) {
                if (presenter.getCustom().isInputCustom()) {
                    if (presenter.getCustom().isInputLabel()) {
                        rowLabelCard.setVisibility(View.VISIBLE);
                        rowLabelDateCVV.setVisibility(View.VISIBLE);
                        rowLabelEmail.setVisibility(View.VISIBLE);

                        if (rowNameLastname.getVisibility() == View.VISIBLE) {
                            rowLabelNameLastname.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    };

    /**
     * Yape pay button. The phone is checked first and && stops there, so a bad phone hides any
     * code error. All card arguments go as null, empty or 0; only the phone and the approval code
     * carry data.
     */
    private View.OnClickListener onClickPayYapeListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (evaluatePhone() && evaluateCode()) {
                presenter.actionCreateTransactionYape(null, "", "", "", "", "", "", "", "", "", "",
                        0, 0, yape_phone_vi.getText().toString(), yape_approval_vi.getText().toString()
                );
            }

        }
    };

    /**
     * Card pay button. Its helper methods take each value from the visible field or, when that
     * field is hidden, from the stored VisaNetParameters.
     */
    private View.OnClickListener onClickPayListener = new OnSingleClickListener() {

        // Uses the typed name only when nameInput is shown; otherwise it falls back to the
        // registered name. isShown also needs every ancestor to be visible, so a field inside a
        // hidden row counts as not shown.
        public String evaluateA() {
            if (nameInput.isShown()) {
                return nameInput.getText().toString();
            }
            return VisaNetParameters.getRegisterName(getContext());
        }

        // Same fallback rule for the last name.
        public String evaluateB() {
            if (lastNameInput.isShown()) {
                return lastNameInput.getText().toString();
            }
            return VisaNetParameters.getRegisterLastname(getContext());
        }

        // Same fallback rule for the email.
        public String evaluateC() {
            if (emailInput.isShown()) {
                return emailInput.getText().toString();
            }
            return VisaNetParameters.getRegisterEmail(getContext());
        }

        // Turns the selected menu title into a count through VisaNetUIHelper.menuInstallment and
        // Integer.parseInt. A hidden field or any parse failure gives 0.
        public int evaluateInstallments() {
            if (installmentInput.isShown()) {
                try {
                    return Integer.parseInt(VisaNetUIHelper.menuInstallment(installmentInput.getText().toString()));
                } catch (Exception e) {
                    VisaNetLog.log(e.getMessage());
                }
            }

            return 0;
        }

        // With the custom date combo, the expiry is rebuilt from the two menus; for example "07"
        // and "28" give "07/28". Without the combo, the typed dateInput text passes through
        // unchanged.
        public String evaluateD(String dateExpire) {
            if (presenter.getCustom() != null) {
                if (presenter.getCustom().isInputCustom()) {
                    if (presenter.getCustom().isInputDateCombo()) {

                        dateInput.setVisibility(View.GONE);
                        dateInputMM.setVisibility(View.VISIBLE);
                        dateInputYY.setVisibility(View.VISIBLE);

                        dateExpire = dateInputMM.getText().toString() + "/" + dateInputYY.getText().toString();
                    }
                }
            }

            return dateExpire;
        }

        // Refreshes MAX_AMOUNT from the limit field just before a recurrent payment.
        public void evaluateAmountLimit() {
            try {
                String amountLimit = amountLimitInput.getText().toString().trim();

                if (amountLimitInput.isEnable()) {
                    // Evaluate that it is not empty
                    if (!amountLimit.equals("")) {
                        // Thousands separators are removed before parsing, so "1,500.00" becomes
                        // 1500.0. An enabled but empty field means -1, no limit.
                        String formatString = amountLimit.replace(",","");
                        MAX_AMOUNT = Double.parseDouble(formatString);

                    } else {
                        MAX_AMOUNT = -1;
                    }
                } else {
                    // With the field disabled, the stored recurrence maximum is used. The catch
                    // does the same, so an unparsable entry falls back to the stored value.
                    String formatString = String.valueOf(VisaNetParameters.getRecurrenceMaxAmount(getContext())).replace(",","");
                    MAX_AMOUNT = Double.parseDouble(formatString);
                }
            } catch (Exception e) {
                String formatString = String.valueOf(VisaNetParameters.getRecurrenceMaxAmount(getContext())).replace(",","");
                MAX_AMOUNT = Double.parseDouble(formatString);
            }
        }

        // Returns the first shown CVV, checking the new-card field and then saved-card fields 1 to
        // 3. It returns an empty string when none is shown, for example when the CALLCENTER
        // channel has hidden cvvInput.
        public String evaluateE1() {
            if (cvvInput.isShown())
                return cvvInput.getText().toString();
            if (cvvInput1.isShown()) {
                return cvvInput1.getText().toString();
            }
            if (cvvInput2.isShown()) {
                return cvvInput2.getText().toString();
            }
            if (cvvInput3.isShown()) {
                return cvvInput3.getText().toString();
            }

            return "";
        }

        // Non-recurrent payment: it chooses between the saved-card path and the new-card path.
        public void evaluateE(String name, String lastname, String email, String dateExpire, String amountLimit, int installments) {
            String cvvE = evaluateE1();

            // With a saved card selected, its token drives the transaction and no expiry is sent.
            // validation() still runs because it covers the saved-card CVV fields.
            if (cardTokenizationSelected != null && validation()) {
                // The button is made unclickable before the request so a second tap cannot start
                // another transaction; the success and error callbacks make it clickable again.
                payButton.setClickable(false);
                presenter.actionCreateTransaction(cardTokenizationSelected, cardInput.getText().toString(), "",
                        cvvE, name, lastname, email, amountLimit, countryInput.getText().toString(),
                        cityInput.getText().toString(), "", 0, installments);
            } else {
                // When the alias field is ticked, its text goes in the amountLimit slot of
                // actionCreateTransaction; otherwise the amountLimit argument, which onSingleClick
                // passes as empty, is used.
                String amountLimitFormat = rememberInput.isEnable() ? rememberInput.getText().toString() : amountLimit;

                // The new-card path also blocks cards whose BIN type is on the merchant's MCC
                // restriction list. evaluateMccRestriction shows an alert and returns false for
                // those cards.
                if (validation() && evaluateMccRestriction()) {
                    payButton.setClickable(false);
                    presenter.actionCreateTransaction(null,
                            cardInput.getText().toString(), dateExpire,
                            cvvE, name, lastname, email, amountLimitFormat, countryInput.getText().toString(),
                            cityInput.getText().toString(), "", 0, installments);
                }
            }
        }

        // Collects every value first and only then branches on recurrence, so the name, email and
        // installment fallbacks apply to both paths.
        @Override
        public void onSingleClick(View v) {
            String dateExpire = dateInput.getText().toString();
            String name = evaluateA();
            String lastname = evaluateB();
            String email = evaluateC();
            int installments = evaluateInstallments();

            dateExpire = evaluateD(dateExpire);

            // Recurrent payments send MAX_AMOUNT and the phone. They read cvvInput directly and
            // skip both the saved-card selection and the MCC check.
            if (VisaNetParameters.getRecurrence(getContext())) {
                // MAX_AMOUNT is refreshed from the limit field only while that field is on screen;
                // otherwise it keeps the value set by evaluateRecurrenceMaxAmount during setup.
                if (amountLimitInput.isShown()) {
                    evaluateAmountLimit();
                }

                if (validation()) {
                    payButton.setClickable(false);
                    presenter.actionCreateTransaction(null,
                            cardInput.getText().toString(), dateExpire, cvvInput.getText().toString(),
                            name, lastname, email, "", countryInput.getText().toString(),
                            cityInput.getText().toString(), phoneInput.getText().toString(), MAX_AMOUNT, installments
                    );
                }
            } else {
                evaluateE(name, lastname, email, dateExpire, "", installments);
            }
        }
    };

    /**
     * Cash-payment button: the email must be non-empty and pass isValidEmail before
     * actionPayPagoEfectivo runs.
     */
    private View.OnClickListener onClickPayPagoefectivoListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String emailString = emailPagoEfectivoInput.getText().toString();

            if (!emailString.isEmpty() && VisaNetUIHelper.isValidEmail(emailString)) {
                emailPagoEfectivoInput.showError(false);
                presenter.actionPayPagoEfectivo(emailString);
            } else {
                // On failure, the shared vibrator and a 200 ms duration are passed to showError,
                // the same values every field error in this class uses.
                emailPagoEfectivoInput.showError(true, vibrator, 200L);
            }
        }
    };

    /**
     * Shared by nameInput and lastNameInput to keep only text that passes isValidName.
     */
    TextWatcher onChangeNameInputText = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // If the trimmed text fails isValidName, the last character is deleted. The deletion
            // fires afterTextChanged again, so characters keep being dropped from the end until
            // the text passes or is empty.
            String string = editable.toString().trim();

            if (!VisaNetUIHelper.isValidName(string)) {
                if (editable.length() > 0) {
                    editable.delete(editable.length() - 1, editable.length());
                }
            }
        }
    };

    /**
     * Replaces all of the field's input filters with one length filter, so any other filter on
     * that field is dropped. The card watcher calls it on each change to retune the limits per
     * brand.
     */
    private void setMaxLengthInput(AppCompatEditText editText, int maxLength) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(filterArray);
        editText.setFilters(filterArray);
    }

    /**
     * Limits key input to the characters in valid_digits. Setting a key listener also sets the
     * field's input type from that listener.
     */
    private void setKeyDigits(AppCompatEditText editText, String valid_digits) {
        editText.setKeyListener(DigitsKeyListener.getInstance(valid_digits));
    }

    /**
     * Card number watcher: it picks the brand icon and the length limits from the prefix, runs
     * Luhn checks at full length, triggers BIN and currency-conversion queries, and inserts a dash
     * after every four digits.
     */
    TextWatcher onChangeCardInputText = new TextWatcher() {
        // Separator inserted after every four digits; the name says space but the value is a dash,
        // and the code removes "-" before every length or Luhn check.
        private static final char space = '-';
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Luhn-checks a 14-digit number from the "3" branch and flags the field when the check
        // fails. Any other length clears the error. The text is returned unchanged in every case.
        public String evaluateC1(String cardText) {
            if (cardText.length() == 14) {
                if (!VisaNetUIHelper.luhnCheck(cardText)){
                    cardInput.showError(true, vibrator, 200L);
                    cardInput.setError(null);
                } else {
                    return cardText;
                }
            } else {
                cardInput.showError(false);
                cardInput.setError(null);
            }
            return cardText;
        }

        // Below six digits, the country and installment rows are hidden, since those rows are only
        // shown in response to a BIN query.
        public String evaluateD(String cardText) {
            if (cardText.length() < 6) {
                hideCardComplement();
            }

            return cardText;
        }

        // Queries the BIN with the first eight digits when the count reaches 8 and again at 16;
        // for example "4000123412341234" sends "40001234".
        public String evaluateQueryBin(String cardText) {
            if (cardText.length() == 8 || cardText.length() == 16) {
                presenter.actionQueryBin(cardText.substring(0, 8));
            }

            return cardText;
        }

        // Inserts or removes the dash when the raw length is a multiple of 5. Typing "12345" gives
        // "1234-5": the last character is a digit and there is one group, so "-" goes before it.
        // Backspacing "1234-5" to "1234-" ends in a dash, which is deleted to leave "1234". At
        // most four groups receive a dash, which caps a 19-digit number at 23 characters.
        public void evaluateE(Editable editable) {
            if (editable.length() > 0 && (editable.length() % 5) == 0) {
                char c = editable.charAt(editable.length() - 1);
                if (space == c) {
                    editable.delete(editable.length() - 1, editable.length());
                }
                if (Character.isDigit(c) && TextUtils.split(editable.toString(), String.valueOf(space)).length <= 4) {
                    editable.insert(editable.length() - 1, String.valueOf(space));
                }
            }
        }

        // An emptied field goes back to the plain card icon with no brand logo, and the country
        // and installment rows are hidden.
        public void evaluateF(Editable editable) {
            Drawable logoCard = getContext().getResources().getDrawable(R.drawable.visanet_ic_card);

            if (editable.toString().equals("")) {
                cardInput.setCompoundDrawablesWithIntrinsicBounds(logoCard, null, null, null);
                hideCardComplement();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String cardText;
            Drawable logoCard = getContext().getResources().getDrawable(R.drawable.visanet_ic_card);
            Drawable logoVisa = getContext().getResources().getDrawable(R.drawable.ic_logovisa30x30);
            Drawable logoMC = getContext().getResources().getDrawable(R.drawable.ic_logomc30x30);
            Drawable logoDC = getContext().getResources().getDrawable(R.drawable.ic_vector_diners);
            Drawable logoAmex = getContext().getResources().getDrawable(R.drawable.ic_vector_amex);
            Drawable logoUnion = getContext().getResources().getDrawable(R.drawable.ic_vector_unionpay);

            // Each change first resets the limits to a 3-digit numeric CVV and 19 characters (16
            // digits plus 3 dashes); the brand branches below widen them where needed.
            setMaxLengthInput(cvvInput, 3);
            setMaxLengthInput(cardInput, 19);
            setKeyDigits(cvvInput, getString(R.string.valid_numeric));

            // Card number without separators
            cardText = editable.toString();
            // cardText holds only digits, and every length check below uses it. The startsWith
            // checks read the raw editable, which is equivalent because a dash never comes first.
            cardText = cardText.replace("-", "");

            // A number starting with 4 gets the logoVisa icon. The 2, 3, 5 and 6/8/9 branches run
            // only for a multimarca merchant, so otherwise those numbers keep whatever icon they
            // had.
            if (editable.length() > 0 && editable.toString().startsWith("4")) {
                cardInput.setCompoundDrawablesWithIntrinsicBounds(logoCard, null, logoVisa, null);

                // hideFintrax runs on every change in this branch. It drops any earlier conversion
                // and restores the normal pay label until onCurrencyConversionSuccess shows the
                // options again.
                hideFintrax();
                if (cardText.length() == 16) {

                    // At 16 digits, evaluateMccRestrictionMsg also shows or clears the restriction
                    // banner as a side effect. The error appears only when the Luhn check fails
                    // and that call returned true. Otherwise, unless a BIN query already
                    // succeeded, the first 6 and last 4 digits go to the conversion query;
                    // "4000123412341234" sends "400012" and "1234".
                    boolean isValidNumber = VisaNetUIHelper.luhnCheck(cardText);
                    boolean isRestriction = evaluateMccRestrictionMsg();

                    if (!isValidNumber && isRestriction) {
                        cardInput.showError(true, vibrator, 200L);
                        cardInput.setError(null);
                    } else {
                        if (!intallments) {
                            String subRequest = cardText.substring(0, 6);
                            String bin = cardText.substring(12);

                            presenter.actionQueryBinCurrencyConversion(subRequest, bin);
                        }
                    }
                } else {
                    cardInput.showError(false);
                    cardInput.setError(null);
                }

            } else if (presenter.getMerchant().isMultimarca() && editable.length() > 0 && (editable.toString().startsWith("5") || editable.toString().startsWith("2"))) {
                // Numbers starting with 5 or 2 get the logoMC icon and follow the same 16-digit
                // Luhn and conversion rule, without the restriction banner.
                cardInput.setCompoundDrawablesWithIntrinsicBounds(logoCard, null, logoMC, null);

                hideFintrax();
                if (cardText.length() == 16) {
                    boolean isValidNumber = VisaNetUIHelper.luhnCheck(cardText);
                    if (!isValidNumber) {
                        cardInput.showError(true, vibrator, 200L);
                        cardInput.setError(null);
                    } else {
                        if (!intallments) {
                            String subRequest = cardText.substring(0, 6);
                            String bin = cardText.substring(12);
                            presenter.actionQueryBinCurrencyConversion(subRequest, bin);
                        }
                    }
                } else {
                    cardInput.showError(false);
                    cardInput.setError(null);
                }

            } else if (presenter.getMerchant().isMultimarca() && editable.length() > 0 && editable.toString().startsWith("3")) {
                // A number starting with 3 first gets the logoDC icon and a 14-digit layout: 17
                // characters is 14 digits plus 3 dashes.
                cardInput.setCompoundDrawablesWithIntrinsicBounds(logoCard, null, logoDC, null);
                setMaxLengthInput(cardInput, 17);
                cardText = evaluateC1(cardText);

                // AMEX DETECT
                if (editable.length() > 0 && (editable.toString().startsWith("34") || editable.toString().startsWith("37"))) {
                    // Prefixes 34 and 37 override that with the logoAmex icon, a 4-digit CVV and
                    // 18 characters (15 digits plus 3 dashes), with the Luhn check at 15 digits.
                    cardInput.setCompoundDrawablesWithIntrinsicBounds(logoCard, null, logoAmex, null);
                    setMaxLengthInput(cvvInput, 4);
                    setMaxLengthInput(cardInput, 18);
                    setKeyDigits(cvvInput, getString(R.string.valid_numeric));

                    if (cardText.length() == 15) {
                        boolean isValidNumber = VisaNetUIHelper.luhnCheck(cardText);

                        if (!isValidNumber) {
                            cardInput.showError(true, vibrator, 200L);
                            cardInput.setError(null);
                        }
                    } else {
                        cardInput.showError(false);
                        cardInput.setError(null);
                    }
                }
            } else if (presenter.getMerchant().isMultimarca() && editable.length() > 0 && (editable.toString().startsWith("60") ||
                    editable.toString().startsWith("62") || editable.toString().startsWith("68") || editable.toString().startsWith("69")
                    || editable.toString().startsWith("81") || editable.toString().startsWith("90") ||
                    editable.toString().startsWith("91") || editable.toString().startsWith("94") ||
                    editable.toString().startsWith("95") || editable.toString().startsWith("96") ||
                    editable.toString().startsWith("98") || editable.toString().startsWith("99"))) {
                // These prefixes get the logoUnion icon, a 4-digit CVV and 23 characters (19
                // digits plus 4 dashes), with a Luhn check at 13, 16 or 19 digits and no
                // conversion query.
                cardInput.setCompoundDrawablesWithIntrinsicBounds(logoCard, null, logoUnion, null);
                setMaxLengthInput(cvvInput, 4);
                setMaxLengthInput(cardInput, 23);
                setKeyDigits(cvvInput, getString(R.string.valid_numeric));

                if (cardText.length() == 13 || cardText.length() == 16 || cardText.length() == 19) {
                    boolean isValidNumber = VisaNetUIHelper.luhnCheck(cardText);

                    if (!isValidNumber) {
                        cardInput.showError(true, vibrator, 200L);
                        cardInput.setError(null);
                    }
                } else {
                    cardInput.showError(false);
                    cardInput.setError(null);
                }
            }

            // An emptied field clears both banners and their stored texts, so a new card starts
            // without the previous card's messages.
            if (editable.length() == 0) {
                messages = null;
                messagesSecurity = null;

                rowMessage.setVisibility(View.GONE);
                tvMessage.setText("");

                rowMessage2.setVisibility(View.GONE);
                tvMessage2.setText("");
            }

            // These run for every brand, in this order. evaluateE may insert or remove a dash,
            // which runs this watcher again on the new text.
            evaluateD(cardText);
            evaluateQueryBin(cardText);
            evaluateE(editable);
            evaluateF(editable);
        }
    };

    /**
     * Radio buttons of the saved-card list.
     */
    private View.OnClickListener onClickRadioListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            long id = v.getId();
            // Installments are hidden first; they come back only when the chosen card and the
            // merchant both allow them.
            rowInstallments.setVisibility(View.GONE);

            if (id == R.id.card_radio1) {
                radio1();

            } else if (id == R.id.card_radio2) {
                radio2();

            } else if (id == R.id.card_radio3) {
                radio3();
            }
        }

        // Selects saved card 1, unchecks the other radios and gives only card 1 the active trash
        // icon. The trash listener also requires the matching radio to be checked.
        public void radio1() {
            cardTokenizationSelected = cardTokenization1;

            cardRadio2.setChecked(false);
            cardRadio3.setChecked(false);

            cardTrash1.setImageResource(R.drawable.ic_trash);
            cardTrash2.setImageResource(R.drawable.ic_trash_disable);
            cardTrash3.setImageResource(R.drawable.ic_trash_disable);


            if (cardTokenization1.isHasInstallments() && presenter.getMerchant().isInstallments()) {
                rowInstallments.setVisibility(View.VISIBLE);
                // The saved card's BIN is queried so that onQueryBinSuccess can build the
                // installment menu for it.
                presenter.actionQueryBin(cardTokenization1.getBin() + "");
            }
        }

        // Same as radio1 for card 2; it also hides the three saved-card CVV rows.
        public void radio2() {
            cardTokenizationSelected = cardTokenization2;

            cardRadio1.setChecked(false);
            cardRadio3.setChecked(false);

            cardTrash1.setImageResource(R.drawable.ic_trash_disable);
            cardTrash2.setImageResource(R.drawable.ic_trash);
            cardTrash3.setImageResource(R.drawable.ic_trash_disable);

            rowCardCVV1.setVisibility(View.GONE);
            rowCardCVV2.setVisibility(View.GONE);
            rowCardCVV3.setVisibility(View.GONE);

            if (cardTokenization2.isHasInstallments() && presenter.getMerchant().isInstallments()) {
                rowInstallments.setVisibility(View.VISIBLE);
                presenter.actionQueryBin(cardTokenization2.getBin() + "");
            }
        }

        // Same as radio2 for card 3.
        public void radio3() {
            cardTokenizationSelected = cardTokenization3;

            cardRadio1.setChecked(false);
            cardRadio2.setChecked(false);

            cardTrash1.setImageResource(R.drawable.ic_trash_disable);
            cardTrash2.setImageResource(R.drawable.ic_trash_disable);
            cardTrash3.setImageResource(R.drawable.ic_trash);

            rowCardCVV1.setVisibility(View.GONE);
            rowCardCVV2.setVisibility(View.GONE);
            rowCardCVV3.setVisibility(View.GONE);

            if (cardTokenization3.isHasInstallments() && presenter.getMerchant().isInstallments()) {
                rowInstallments.setVisibility(View.VISIBLE);
                presenter.actionQueryBin(cardTokenization3.getBin() + "");
            }
        }
    };

    /**
     * Handles the two currency-choice boxes that show after a successful conversion query.
     */
    private View.OnClickListener onClickRadioFintraxListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == fintraxBuy1) {
                radio1();
            } else if (v == fintraxBuy2) {
                radio2();
            }
        }

        // Accepts the conversion: it marks currencyConversionTemp as accepted, makes it the
        // conversion later passed to actionAuthorization, and shows the converted amount on both
        // pay buttons.
        public void radio1() {

            String languageLocale = Locale.getDefault().getLanguage();

            VisaNetLog.log("Fintrax -> onclick");

            Drawable backgroundSelector = getResources().getDrawable(R.drawable.visanet_rounded_corners_bg_ambar);
            Drawable backgroundSelectorDisable = getResources().getDrawable(R.drawable.visanet_rounded_corners_fintrax_disable_gray);

            VisaNetLog.log("Fintrax -> buy 1");
            fintraxBuy1.setBackground(backgroundSelector);
            fintraxBuy2.setBackground(backgroundSelectorDisable);

            rbFintraxBuy1.setChecked(true);
            rbFintraxBuy2.setChecked(false);

            currencyConversionTemp.setAccepted(true);
            currencyConversion = currencyConversionTemp;

            String buttonLabel1 = "";
            String buttonLabel2 = "";
            // Only "es" and "en" are matched. Any other default language leaves the label empty,
            // so the button shows only the currency and the amount.
            if (languageLocale.equals("es")) {
                buttonLabel1 = payButtonEs;
                buttonLabel2 = subscribeButtonEs;

            } else if (languageLocale.equals("en")) {
                buttonLabel1 = payButtonEn;
                buttonLabel2 = subscribeButtonEn;
            }

            // For example, a label with "USD" and 1234.5 gives "<label> USD 1,234.50"; Locale.US
            // fixes the separators. Subscriptions show only the subscribe label.
            String amountPayB1 = String.format(Locale.US, "%s %s %,.2f", buttonLabel1, currencyConversion.getCurrencyCodeAlpha(), currencyConversion.getAmount());
            if (presenter.getMerchant().isRecurrencyEnabled() && VisaNetParameters.getRecurrence(getContext())) {
                amountPayB1 = buttonLabel2;
            }
            payButton.setText(amountPayB1);
            payPagoefectivoButton.setText(amountPayB1);
        }

        // Declines the conversion: currencyConversion still points at currencyConversionTemp, but
        // with accepted set to false, and the buttons show the merchant's own amount.
        public void radio2() {
            VisaNetLog.log("Fintrax -> buy 2");

            String languageLocale = Locale.getDefault().getLanguage();

            VisaNetLog.log("Fintrax -> onclick");

            Drawable backgroundSelector = getResources().getDrawable(R.drawable.visanet_rounded_corners_bg_ambar);
            Drawable backgroundSelectorDisable = getResources().getDrawable(R.drawable.visanet_rounded_corners_fintrax_disable_gray);

            fintraxBuy1.setBackground(backgroundSelectorDisable);
            fintraxBuy2.setBackground(backgroundSelector);

            rbFintraxBuy1.setChecked(false);
            rbFintraxBuy2.setChecked(true);

            currencyConversionTemp.setAccepted(false);
            currencyConversion = currencyConversionTemp;

            String buttonLabel1 = "";
            String buttonLabel2 = "";
            if (languageLocale.equals("es")) {
                buttonLabel1 = payButtonEs;
                buttonLabel2 = subscribeButtonEs;

            } else if (languageLocale.equals("en")) {
                buttonLabel1 = payButtonEn;
                buttonLabel2 = subscribeButtonEn;
            }
            // A merchant symbol of "S/" is shown as "PEN"; any other symbol is shown as it is.
            String currency = presenter.getMerchant().getCurrencySymbol().equalsIgnoreCase("S/") ? "PEN" : presenter.getMerchant().getCurrencySymbol();
            String amountPayB1 = String.format(Locale.US,"%s %s %,.2f", buttonLabel1, currency, presenter.getAmount());

            if (presenter.getMerchant().isRecurrencyEnabled() && VisaNetParameters.getRecurrence(getContext())) {
                amountPayB1 = buttonLabel2;
            }

            payButton.setText(amountPayB1);
            payPagoefectivoButton.setText(amountPayB1);
        }
    };

    /**
     * Trash icons of the saved-card list; a confirmed delete goes through trashDeleteAlert.
     */
    private View.OnClickListener onClickTrashListener = new View.OnClickListener() {

        public void evaluate1() {
            // A card slot that was never filled by onRetrieveList is null, so its icon does
            // nothing.
            if (cardTokenization1 != null) {
                trashDeleteAlert(cardTokenization1, 1);
            }
        }

        public void evaluate2() {
            if (cardTokenization2 != null) {
                trashDeleteAlert(cardTokenization2, 2);
            }
        }

        public void evaluate3() {
            if (cardTokenization3 != null) {
                trashDeleteAlert(cardTokenization3, 3);
            }
        }

        @Override
        public void onClick(View v) {
            long id = v.getId();

            // A click counts only when the radio for the same card is checked, matching the single
            // active trash icon set by the radio handlers.
            if (id == R.id.card_trash1 && cardRadio1.isChecked()) {
                evaluate1();
            } else if (id == R.id.card_trash2 && cardRadio2.isChecked()) {
                evaluate2();
            } else if (id == R.id.card_trash3 && cardRadio3.isChecked()) {
                evaluate3();
            }
        }
    };

    //==============================================================================================
    private void AutocompleteCity() {
        // Loads the country list into countryInput; a threshold of 1 starts suggestions after the
        // first typed character.
        String[] country = getResources().getStringArray(R.array.array_country);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(VisaNetAuthorizationActivity.this, android.R.layout.simple_list_item_1, country);
        countryInput.setAdapter(adapter);
        countryInput.setThreshold(1);
    }

    /**
     * The "amount" and "custom" extra keys must match those read in onActivityCreated, which reads
     * custom back with getParcelableExtra.
     */
    private static Intent buildIntent(Activity activity, double amount, VisaNetViewAuthorizationCustom custom) {
        Intent intent = new Intent(activity, VisaNetAuthorizationActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("custom", custom);
        return intent;
    }

    /**
     * A non-multimarca merchant gets the single-brand row, and the cash form shows only the Visa
     * mark.
     */
    private void configurationMultimarca(MerchantResponse merchant) {
        if (merchant.isMultimarca()) {
            evaluateMultimarca(merchant);
        } else {
            rowMultimarcaOn.setVisibility(View.GONE);
            rowMultimarcaOff.setVisibility(View.VISIBLE);

            ivBrandPagoefectivoVisa.setVisibility(View.VISIBLE);
            ivBrandPagoefectivoMastercard.setVisibility(View.GONE);
            ivBrandPagoefectivoDinersclub.setVisibility(View.GONE);
            ivBrandPagoefectivoAmex.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the merchant settings. The order matters: recurrence and channel rules run first,
     * configurationViewMerchantC may then hide the new-card rows for a user with saved cards, and
     * evaluateCustom runs last.
     */
    private void configurationViewMerchant(MerchantResponse response, VisaNetViewAuthorizationCustom custom) {
        evaluatePagoEfectivo(response);
        evaluatePagoYape(response);
        configurationMultimarca(response);
        evaluateRecurrence(response);
        configurationViewMerchantA();
        configurationViewMerchantB(response);
        configurationViewMerchantC(response);

        // Runs last because evaluateView and evaluateView2 copy each row's final visibility onto
        // its label.
        evaluateCustom(custom, response);
    }

    /**
     * The CALLCENTER and RECURRENT channels hide the CVV label and field, which makes validationE
     * and evaluateE1 skip the new-card CVV.
     */
    private void configurationViewMerchantA() {
        Channel channel = Channel.parse(VisaNetParameters.getChannel(getContext()));
        if (channel == Channel.CALLCENTER || channel == Channel.RECURRENT) {
            labelCVV.setVisibility(View.GONE);
            cvvInput.setVisibility(View.GONE);
        }
    }

    private void configurationViewMerchantB(MerchantResponse response) {
        // The name and email rows are needed when the merchant asks for the name or the payment is
        // recurrent; otherwise the rows and the name label are hidden.
        if (response.isShowFirstNameLastNameEnabled() || VisaNetParameters.getRecurrence(getContext())) {
            rowNameLastname.setVisibility(View.VISIBLE);
            rowEmail.setVisibility(View.VISIBLE);
        } else {
            rowLabelNameLastname.setVisibility(View.GONE);
            rowNameLastname.setVisibility(View.GONE);
            rowEmail.setVisibility(View.GONE);
        }
    }

    /**
     * Applies to tokenization merchants only. A stored user token switches the screen to the
     * saved-card list.
     */
    private void configurationViewMerchantC(MerchantResponse response) {
        // Obtener Tokens de tarjetas
        if (response.isTokenizationEnabled()) {
            String userToken = VisaNetParameters.getUserToken(getContext());
            // A non-empty token hides the new-card form, the installment, country, phone and
            // recurrence rows, and requests the card list. onRetrieveList or onRetrieveListError
            // then decides what shows.
            if (!userToken.equals("")) {
                Log.i(TAG, "User Token => [hidden]");
                rowTokenization.setVisibility(View.VISIBLE);
                tvMsgSecurity.setVisibility(View.GONE);

                rowLabelCard.animate().alpha(0.0f).setDuration(2_000);
                rowLabelCard.setVisibility(View.GONE);
                rowCard.setVisibility(View.GONE);
                rowLabelDateCVV.setVisibility(View.GONE);
                rowDateCVV.setVisibility(View.GONE);
                rowLabelNameLastname.setVisibility(View.GONE);
                rowNameLastname.setVisibility(View.GONE);
                rowLabelEmail.setVisibility(View.GONE);
                rowEmail.setVisibility(View.GONE);

                rowLabelInstallments.setVisibility(View.GONE);
                rowInstallments.setVisibility(View.GONE);
                rowCountry.setVisibility(View.GONE);
                rowRemember.setVisibility(View.GONE);
                rowPhone.setVisibility(View.GONE);
                rowFixed.setVisibility(View.GONE);
                rowFixedInitial1.setVisibility(View.GONE);
                rowFixedInitial2.setVisibility(View.GONE);
                rowPayLimit.setVisibility(View.GONE);

                presenter.actionRetrieveList();
            } else {
                // With no token, the name row follows the merchant flag or recurrence, and the
                // remember row needs tokenization without recurrence.
                if (response.isShowFirstNameLastNameEnabled() || VisaNetParameters.getRecurrence(getContext())) {
                    rowNameLastname.setVisibility(View.VISIBLE);
                } else {
                    rowNameLastname.setVisibility(View.GONE);
                }

                if (response.isTokenizationEnabled() && !VisaNetParameters.getRecurrence(getContext())) {
                    rowRemember.setVisibility(View.VISIBLE);
                } else {
                    rowRemember.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Rebuilds the installment popup for the latest BIN answer; for example [3, 6] gives the
     * one-installment entry followed by "3 " and "6 " with the installment word.
     */
    private void crearMenu(final List<Integer> installments) {

        // The click listener is replaced on each call, so the menu lists the values from the most
        // recent onQueryBinSuccess.
        installmentInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(VisaNetAuthorizationActivity.this, v);
                MenuBuilder menu = (MenuBuilder) popup.getMenu();
                menu.add(getString(R.string.visa_menu_one_installment));

                for (int valor : installments) {
                    menu.add(valor + " " + getString(R.string.visa_menu_installment));
                }

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        installmentInput.setText(item.getTitle());
                        return true;
                    }
                });
                popup.show();
            }
        });
    }

    /**
     * Shows the Yape error dialog that onError opens for a 400 response from the Yape service.
     */
    private void dialogYape(String title, String msg) {
        Log.i(TAG, "dialogYape");
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is not cancelable, so the only way out is OK, which dismisses it and returns
        // to the payment-method chooser with the Yape fields cleared.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.yape_dialog);

        TextView titleYape = (TextView) dialog.findViewById(R.id.titleYape);
        titleYape.setText((title));

        TextView msgYape = (TextView) dialog.findViewById(R.id.msgYape);
        msgYape.setText(msg);

        Button okButton = (Button) dialog.findViewById(R.id.yapeErrorBtn);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showPaymentMethod();
            }
        });

        dialog.show();
    }

    /**
     * Checks the BIN type against the merchant's allowed card types. A missing BIN answer or a
     * restriction flag of "0" allows the card; "1" requires a match; any other flag value also
     * allows it.
     */
    private boolean evaluateBinRestriction() {

        if (presenter.getQueryBin() == null) {
            return true;
        }

        String binType = presenter.getQueryBin().getBinType();
        MerchantResponse response = presenter.getMerchant();

        String binRestriction = response.getAdditionalParams().getBinRestriction();
        String cardTypeAllowed = response.getAdditionalParams().getCardTypeAllowed();

        if (binRestriction.equals("0")) {
            return true;
        } else if (binRestriction.equals("1")) {
            // contains is a substring test on cardTypeAllowed, so a binType of "D" is allowed by
            // "C,D". A failed check shows showAlert and hides the keyboard.
            if (!cardTypeAllowed.contains(binType)) {
                showAlert();
                hideSoftKeyboard();
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Used in the recurrence setup: the CALLCENTER channel hides the CVV label and field.
     */
    private void evaluateChannelCallcenter() {
        Channel channel = Channel.parse(VisaNetParameters.getChannel(getContext()));
        if (channel == Channel.CALLCENTER) {
            labelCVV.setVisibility(View.GONE);
            cvvInput.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the optional VisaNetViewAuthorizationCustom. A null custom leaves the layout's
     * default logo area and inputs in place.
     */
    private void evaluateCustom(VisaNetViewAuthorizationCustom custom, MerchantResponse merchant) {
        if (custom != null) {
            evaluateLogo(custom, merchant);
            if (custom.isInputCustom()) {
                // With labels on, every visible row gets its label shown; with labels off, the
                // label above every visible row is hidden. Hidden rows leave their labels as they
                // are in both cases.
                if (custom.isInputLabel()) {
                    evaluateView(rowCard, rowLabelCard);
                    evaluateView(rowDateCVV, rowLabelDateCVV);
                    evaluateView(rowNameLastname, rowLabelNameLastname);
                    evaluateView(rowEmail, rowLabelEmail);
                    evaluateView(rowPhone, rowLabelPhone);
                    evaluateView(rowInstallments, rowLabelInstallments);
                } else {
                    evaluateView2(rowCard, rowLabelCard);
                    evaluateView2(rowDateCVV, rowLabelDateCVV);
                    evaluateView2(rowNameLastname, rowLabelNameLastname);
                    evaluateView2(rowEmail, rowLabelEmail);
                    evaluateView2(rowPhone, rowLabelPhone);
                    evaluateView2(rowInstallments, rowLabelInstallments);
                }

                evaluateDrawable(custom);
                evaluateFont(custom);
                evaluateSize(custom);

                // With the date combo, the single MM/YY field is replaced by the two menu fields,
                // which switches validation from validationB to validationC and validationD.
                if (custom.isInputCustom()) {
                    if (custom.isInputDateCombo()) {
                        dateInput.setVisibility(View.GONE);

                        dateInputMM.setVisibility(View.VISIBLE);
                        dateInputYY.setVisibility(View.VISIBLE);
                    }
                }

                // A value above 0 is a color resource for the pay button; 0 keeps the layout's
                // background.
                if (custom.getButtonColorMerchant() > 0) {
                    Drawable customDrawable = VisaNetUIHelper.customDrawable(this, custom.getButtonColorMerchant(),
                            custom.getButtonColorMerchant(), 0, R.drawable.visanet_rounded_corners_bg_button_pay);
                    payButton.setBackground(customDrawable);
                }
            }
        }
    }

    /**
     * Without left drawables, the left icons are removed, but the CVV info icon and the
     * installment arrows stay on the right, where the touch listeners and the popup look for them.
     */
    private void evaluateDrawable(VisaNetViewAuthorizationCustom custom) {
        if (!custom.isInputDrawableLeft()) {
            Drawable logoCvv = getContext().getResources().getDrawable(R.drawable.visanet_ic_info);
            Drawable imgInstallment = getContext().getResources().getDrawable(R.drawable.ic_up_and_down_arrows);

            dateInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            dateInputMM.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            dateInputYY.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            cvvInput.setCompoundDrawablesWithIntrinsicBounds(null, null, logoCvv, null);
            nameInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            lastNameInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            emailInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            phoneInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            installmentInput.setCompoundDrawablesWithIntrinsicBounds(null, null, imgInstallment, null);
        }
    }

    /**
     * A value above 0 is a font resource applied to every label and input; 0 keeps the default
     * typeface.
     */
    private void evaluateFont(VisaNetViewAuthorizationCustom custom) {
        if (custom.getInputTextFont() > 0) {
            Typeface typeface = CustomFontsLoader.getTypeface(this, custom.getInputTextFont());
            labelCard.setTypeface(typeface);
            labelDate.setTypeface(typeface);
            labelCVV.setTypeface(typeface);
            labelName.setTypeface(typeface);
            labelLastName.setTypeface(typeface);
            labelEmail.setTypeface(typeface);
            labelPhone.setTypeface(typeface);
            labelInstallments.setTypeface(typeface);
            labelCountry.setTypeface(typeface);

            cardInput.setTypeface(typeface);
            dateInput.setTypeface(typeface);
            cvvInput.setTypeface(typeface);
            nameInput.setTypeface(typeface);
            lastNameInput.setTypeface(typeface);
            emailInput.setTypeface(typeface);
            phoneInput.setTypeface(typeface);
            countryInput.setTypeface(typeface);
            cityInput.setTypeface(typeface);
            rememberInput.setTypeface(typeface);
        }
    }

    /**
     * Sets the frequency hints only for ANNUAL. evaluateRecurrence calls all four of these
     * methods, so only the one matching the stored frequency changes anything.
     */
    private void evaluateFrecuencyAnnual() {
        RecurrenceFrequency recurrenceFrequency = RecurrenceFrequency.parse(VisaNetParameters.getRecurrenceFrequency(getContext()));
        if (recurrenceFrequency == RecurrenceFrequency.ANNUAL) {
            frequencyInput.setHint(getString(R.string.visanet_frequency_annual));
            frequencyChargeInput.setHint(getString(R.string.visanet_hint_annual_charge));
        }
    }

    /**
     * Sets the hints only for BIANNUAL.
     */
    private void evaluateFrecuencyBiannual() {
        RecurrenceFrequency recurrenceFrequency = RecurrenceFrequency.parse(VisaNetParameters.getRecurrenceFrequency(getContext()));
        if (recurrenceFrequency == RecurrenceFrequency.BIANNUAL) {
            frequencyInput.setHint(getString(R.string.visanet_frequency_biannual));
            frequencyChargeInput.setHint(getString(R.string.visanet_hint_biannual_charge));
        }
    }

    /**
     * Sets the hints only for MONTHLY.
     */
    private void evaluateFrecuencyMonthly() {
        RecurrenceFrequency recurrenceFrequency = RecurrenceFrequency.parse(VisaNetParameters.getRecurrenceFrequency(getContext()));
        if (recurrenceFrequency == RecurrenceFrequency.MONTHLY) {
            frequencyInput.setHint(getString(R.string.visanet_frequency_monthly));
            frequencyChargeInput.setHint(getString(R.string.visanet_hint_monthly_charge));
        }
    }

    /**
     * Sets the hints only for QUARTERLY.
     */
    private void evaluateFrecuencyQuarterly() {
        RecurrenceFrequency recurrenceFrequency = RecurrenceFrequency.parse(VisaNetParameters.getRecurrenceFrequency(getContext()));
        if (recurrenceFrequency == RecurrenceFrequency.QUARTERLY) {
            frequencyInput.setHint(getString(R.string.visanet_frequency_quaterly));
            frequencyChargeInput.setHint(getString(R.string.visanet_hint_quarterly_charge));
        }
    }

    /**
     * Switch form of the four methods above, used by refreshViewLanguage. A frequency outside the
     * four cases is only logged, and the hints stay as they were.
     */
    private void evaluateFrequency() {
        RecurrenceFrequency recurrenceFrequency = RecurrenceFrequency.parse(VisaNetParameters.getRecurrenceFrequency(getContext()));
        switch (recurrenceFrequency) {
            case MONTHLY:
                frequencyInput.setHint(getString(R.string.visanet_frequency_monthly));
                frequencyChargeInput.setHint(getString(R.string.visanet_hint_monthly_charge));
                break;
            case QUARTERLY:
                frequencyInput.setHint(getString(R.string.visanet_frequency_quaterly));
                frequencyChargeInput.setHint(getString(R.string.visanet_hint_quarterly_charge));
                break;
            case BIANNUAL:
                frequencyInput.setHint(getString(R.string.visanet_frequency_biannual));
                frequencyChargeInput.setHint(getString(R.string.visanet_hint_biannual_charge));
                break;
            case ANNUAL:
                frequencyInput.setHint(getString(R.string.visanet_frequency_annual));
                frequencyChargeInput.setHint(getString(R.string.visanet_hint_annual_charge));
                break;
            default:
                VisaNetLog.log("NO DEFINIDO");
                break;
        }
    }

    /**
     * Re-words a selected installment after a language change. "Sin Cuotas" or "No Installments"
     * become the one-installment string; "3 Cuotas" becomes "3 Installments" under English and the
     * reverse under Spanish.
     */
    private void evaluateInstallment() {
        if (installmentInput.getVisibility() == View.VISIBLE) {
            if (installmentInput.getText().toString().equals("Sin Cuotas") || installmentInput.getText().toString().equals("No Installments")) {
                installmentInput.setText(R.string.visa_menu_one_installment);
            } else {
                String valueInstallment = installmentInput.getText().toString();
                String language = getResources().getConfiguration().locale.getLanguage();
                if (language.equals("es_ES") || language.equals("es") || language.equals("ES")) {
                    valueInstallment = valueInstallment.replace("Installments", "Cuotas");
                } else if (language.equals("en_EN") || language.equals("en") || language.equals("EN")) {
                    valueInstallment = valueInstallment.replace("Cuotas", "Installments");
                }
                installmentInput.setText(valueInstallment);
            }
        }
    }

    /**
     * Chooses between a three-line text logo, a one-line text logo and an image logo, the last of
     * which comes from custom or from the merchant.
     */
    private void evaluateLogo(VisaNetViewAuthorizationCustom custom, MerchantResponse merchant) {
        if (custom.isLogoTextMerchant()) {
            if (custom.isLogoTextMerchantFull()) {

                rowLogo.setVisibility(View.GONE);
                logoTextFull.setVisibility(View.VISIBLE);

                evaluateLogoA(custom);
                evaluateLogoB(custom);
                evaluateLogoC(custom);

                // The typeface and color for all three lines are applied here, after
                // evaluateLogoA, so they take effect even when evaluateLogoA's own font check
                // finds no font.
                Typeface textFont = CustomFontsLoader.getTypeface(this, custom.getLogoTextMerchantTextFont());

                logoTextFull1.setTypeface(textFont);
                logoTextFull1.setTextColor(Color.parseColor(VisaNetUIHelper.colorResourceString(this, custom.getLogoTextMerchantTextColor())));

                logoTextFull2.setTypeface(textFont);
                logoTextFull2.setTextColor(Color.parseColor(VisaNetUIHelper.colorResourceString(this, custom.getLogoTextMerchantTextColor())));

                logoTextFull3.setTypeface(textFont);
                logoTextFull3.setTextColor(Color.parseColor(VisaNetUIHelper.colorResourceString(this, custom.getLogoTextMerchantTextColor())));

            } else {

                logoText.setVisibility(View.VISIBLE);
                logo.setVisibility(View.GONE);

                String textMerchant = custom.getLogoTextMerchantText().trim();
                logoText.setText(textMerchant);

                evaluateLogoD(custom);
                evaluateLogoE(custom);
                evaluateLogoF(custom);
                evaluateLogoG(custom);
                evaluateLogoH(custom);
                evaluateLogoI(custom);
                evaluateLogoJ(custom);
            }

        } else {
            evaluateLogoK(custom, merchant);
        }
    }

    /**
     * Font and size for the three-line logo. The outer lines are 10 smaller than the middle one,
     * so a size of 30 gives 20, 30 and 20.
     */
    private void evaluateLogoA(VisaNetViewAuthorizationCustom custom) {
        if (custom.getLogoTextMerchantTextFont() > 0) {
            Typeface textFont = CustomFontsLoader.getTypeface(this, custom.getLogoTextMerchantTextFont());
            logoTextFull1.setTypeface(textFont);
            logoTextFull2.setTypeface(textFont);
            logoTextFull3.setTypeface(textFont);
        }

        if (custom.getLogoTextMerchantTextSize() > 0) {
            int size1 = custom.getLogoTextMerchantTextSize() - 10;
            int size2 = custom.getLogoTextMerchantTextSize();
            int size3 = custom.getLogoTextMerchantTextSize() - 10;

            logoTextFull1.setTextSize(size1);
            logoTextFull2.setTextSize(size2);
            logoTextFull3.setTextSize(size3);
        }
    }

    /**
     * Converts the custom height from dp to pixels; 60 dp at a density of 2.0 gives 120 px. With
     * no height set, the existing layout params are applied back unchanged.
     */
    private void evaluateLogoB(VisaNetViewAuthorizationCustom custom) {
        ViewGroup.LayoutParams layoutParams = logoTextFull.getLayoutParams();
        if (custom.getLogoTextMerchantHeight() > 0) {
            int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, custom.getLogoTextMerchantHeight(), getResources().getDisplayMetrics());
            layoutParams.height = heightPx;
        }

        logoTextFull.setLayoutParams(layoutParams);
    }

    /**
     * A background is built only when at least one of border color, background or border size is
     * set. All three go to customDrawable, with the rounded logo shape as the base.
     */
    private void evaluateLogoC(VisaNetViewAuthorizationCustom custom) {
        if (custom.getLogoTextMerchantBorderColor() > 0 || custom.getLogoTextMerchantBackground() > 0 ||
                custom.getLogoTextMerchantBorderSize() > 0) {

            Drawable customDrawable = VisaNetUIHelper.customDrawable(this, custom.getLogoTextMerchantBorderColor(),
                    custom.getLogoTextMerchantBackground(), custom.getLogoTextMerchantBorderSize(),
                    R.drawable.visanet_rounded_corners_bg_logo_aut);
            logoTextFull.setBackground(customDrawable);
        }
    }

    /**
     * Font for the one-line text logo, used when a font resource above 0 is given.
     */
    private void evaluateLogoD(VisaNetViewAuthorizationCustom custom) {
        if (custom.getLogoTextMerchantTextFont() > 0) {
            Typeface textFont = CustomFontsLoader.getTypeface(this, custom.getLogoTextMerchantTextFont());
            logoText.setTypeface(textFont);
        }
    }

    /**
     * Text size for the one-line logo; a value of 0 keeps the layout size.
     */
    private void evaluateLogoE(VisaNetViewAuthorizationCustom custom) {
        if (custom.getLogoTextMerchantTextSize() > 0) {
            logoText.setTextSize(custom.getLogoTextMerchantTextSize());
        }
    }

    /**
     * Width for the one-line logo, converted from dp with VisaNetUIHelper.dpToPx.
     */
    private void evaluateLogoF(VisaNetViewAuthorizationCustom custom) {
        if (custom.getLogoTextMerchantWidth() > 0) {
            int widthPx = VisaNetUIHelper.dpToPx(custom.getLogoTextMerchantWidth());
            ViewGroup.LayoutParams layoutParams = logoText.getLayoutParams();
            layoutParams.width = widthPx;
            logoText.setLayoutParams(layoutParams);
        }
    }

    /**
     * Height for the one-line logo, converted the same way.
     */
    private void evaluateLogoG(VisaNetViewAuthorizationCustom custom) {
        if (custom.getLogoTextMerchantHeight() > 0) {
            int heightPx = VisaNetUIHelper.dpToPx(custom.getLogoTextMerchantHeight());
            ViewGroup.LayoutParams layoutParams = logoText.getLayoutParams();
            layoutParams.height = heightPx;
            logoText.setLayoutParams(layoutParams);
        }
    }

    /**
     * Same background rule as evaluateLogoC, applied to the one-line logo.
     */
    private void evaluateLogoH(VisaNetViewAuthorizationCustom custom) {
        if (custom.getLogoTextMerchantBorderColor() > 0 || custom.getLogoTextMerchantBackground() > 0 ||
                custom.getLogoTextMerchantBorderSize() > 0) {

            Drawable customDrawable = VisaNetUIHelper.customDrawable(this,
                    custom.getLogoTextMerchantBorderColor(),
                    custom.getLogoTextMerchantBackground(), custom.getLogoTextMerchantBorderSize(),
                    R.drawable.visanet_rounded_corners_bg_logo_aut);

            logoText.setBackground(customDrawable);
        }
    }

    /**
     * Applies the logo font a second time, with the same check as evaluateLogoD.
     */
    private void evaluateLogoI(VisaNetViewAuthorizationCustom custom) {
        if (custom.getLogoTextMerchantTextFont() > 0) {
            Typeface textFont = CustomFontsLoader.getTypeface(this, custom.getLogoTextMerchantTextFont());
            logoText.setTypeface(textFont);
        }
    }

    /**
     * The value is a color resource id, resolved with getResources().getColor.
     */
    private void evaluateLogoJ(VisaNetViewAuthorizationCustom custom) {
        if (custom.getLogoTextMerchantTextColor() > 0) {
            logoText.setTextColor(getResources().getColor(custom.getLogoTextMerchantTextColor()));
        }
    }

    /**
     * Image logo. A custom resource above 0 is loaded through Picasso, scaled with fit and
     * centerInside, and falls back to tulogo on error.
     */
    private void evaluateLogoK(VisaNetViewAuthorizationCustom custom, MerchantResponse merchant) {
        if (custom.getLogoImage() > 0) {
            Picasso imageLoader = new Picasso.Builder(VisaNetAuthorizationActivity.this).build();
            int logoImage = custom.getLogoImage();
            if (logoImage == 0) {
                throw new IllegalArgumentException("Resource ID must not be zero.");
            }
            RequestCreator request = imageLoader.load(logoImage);
            // Configure the request flags before loading into the logo view
            request.fit().centerInside();
            int errorImage = R.drawable.tulogo;
            if (errorImage == 0) {
                throw new IllegalArgumentException("Error image resource invalid.");
            }
            request.error(errorImage);
            request.into(logo);

        } else {
            // A missing merchant logo gets a default address, so the string checks below never see
            // null.
            if (merchant.getCommerceLogo() == null) {
                merchant.setCommerceLogo("http://logo.example");
            }

            // A data URI has its gif, jpeg or png prefix removed and is Base64-decoded into a
            // bitmap directly; any other value is loaded by Picasso, with tulogo as the error
            // image.
            if (merchant.getCommerceLogo().startsWith("data")) {
                String base64Image = merchant.getCommerceLogo().replace("data:image/gif;base64,","").replace("data:image/jpeg;base64,","").replace("data:image/png;base64,","");
                byte[] decodedString = Base64.decode(base64Image, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                logo.setImageBitmap(decodedByte);
            } else {
                RequestCreator request = new Picasso.Builder(VisaNetAuthorizationActivity.this).build().load(merchant.getCommerceLogo());
                int errorImage = R.drawable.tulogo;
                if (errorImage == 0) {
                    throw new IllegalArgumentException("Error image resource invalid.");
                }
                request.error(errorImage);
                request.into(logo);
            }
        }
    }

    /**
     * Pay-time MCC check. It returns true when there is no BIN answer, when the restriction flag
     * is "0", or when the BIN type is not listed. A listed type shows a blocking alert and returns
     * false.
     */
    private boolean evaluateMccRestriction() {

        if (presenter.getQueryBin() == null) {
            return true;
        }

        String binType = presenter.getQueryBin().getBinType();
        MerchantResponse response = presenter.getMerchant();
        MccRestriction mccRestriction = response.getMccRestriction();
        // Starts empty, so a merchant without an MCC restriction matches nothing. The list is
        // "#"-separated ("A#B" gives "A" and "B"), and binType must equal one entry exactly.
        String[] mccSplit = new String[] { };

        if (mccRestriction != null && mccRestriction.getRestriction() != null) {
            mccSplit = mccRestriction.getRestriction().split("#");
        }

        String binRestriction = response.getAdditionalParams().getBinRestriction();

        // A restriction flag of "0" turns the check off before the MCC list is looked at.
        if (binRestriction.equals("0")) {
            return true;
        }

        if (Arrays.asList(mccSplit).contains(binType)) {
            Log.i(TAG, "evaluateMccRestriction: MOSTRAR ALERTA");
            // Storing the message lets the language buttons redraw tvMessage2 later.
            messagesSecurity = mccRestriction.getAdditionalParams();
            hideSoftKeyboard();

            String message = "";
            // Locale.getLanguage returns a lowercase code such as "es" or "en". Any other language
            // sends an empty message in the alert.
            String language = getResources().getConfiguration().locale.getLanguage();
            if (language.equals("es_ES") || language.equals("es") || language.equals("ES")) {
                message = VisaNetUIHelper.htmlToString(messagesSecurity.getMessageSpanish()).toString();
            } else if (language.equals("en_EN") || language.equals("en") || language.equals("EN")) {
                message = VisaNetUIHelper.htmlToString(messagesSecurity.getMessageEnglish()).toString();
            } else {
                message = "";
            }

            lib.visanet.com.pe.visanetlib.util.Messages.AlertOK(this, "Pasarela", message,
                    R.drawable.visanet_ic_info);

            return false;
        } else {
            Log.i(TAG, "evaluateMccRestriction: NO MOSTRAR ALERTA");
        }

        return true;
    }

    /**
     * Keystroke version of the MCC check. It shows the restriction text in the second banner
     * instead of an alert, ignores the restriction flag, and returns false both when there is no
     * BIN answer and when the type is listed.
     */
    private boolean evaluateMccRestrictionMsg() {

        if (presenter.getQueryBin() == null) {
            return false;
        }

        QueryBinResponse queryBin = presenter.getQueryBin();

        Log.i(TAG, "evaluateMccRestrictionMsg: " + queryBin);
        String binType = queryBin.getBinType();
        MerchantResponse response = presenter.getMerchant();
        MccRestriction mccRestriction = response.getMccRestriction();

        String[] mccSplit = new String[] { };

        if (mccRestriction != null && mccRestriction.getRestriction() != null) {
            mccSplit = mccRestriction.getRestriction().split("#");
        }

        // Returns true, with the banner cleared, when the BIN type is not on the list.
        boolean retVal = true;

        if (Arrays.asList(mccSplit).contains(binType)) {
            Log.i(TAG, "evaluateMccRestriction: MOSTRAR ALERTA");
            messagesSecurity = mccRestriction.getAdditionalParams();
            hideSoftKeyboard();

            String message = "";
            String language = getResources().getConfiguration().locale.getLanguage();
            if (language.equals("es_ES") || language.equals("es") || language.equals("ES")) {
                message = VisaNetUIHelper.htmlToString(messagesSecurity.getMessageSpanish()).toString();
            } else if (language.equals("en_EN") || language.equals("en") || language.equals("EN")) {
                message = VisaNetUIHelper.htmlToString(messagesSecurity.getMessageEnglish()).toString();
            }
            VisaNetLog.log("Restriccion" + message);
            rowMessage2.setVisibility(View.VISIBLE);
            tvMessage2.setVisibility(View.VISIBLE);
            tvMessage2.setText(message);

            retVal = false;
        } else {
            rowMessage2.setVisibility(View.GONE);
            tvMessage2.setVisibility(View.GONE);
            tvMessage2.setText("");
            Log.i(TAG, "evaluateMccRestriction: NO MOSTRAR ALERTA");
        }

        return retVal;
    }

    /**
     * Shows the brand marks for a multimarca merchant with a brands list; a null list leaves both
     * rows as the layout has them.
     */
    private void evaluateMultimarca(MerchantResponse response) {
        if (response.getBrands() != null) {
            rowMultimarcaOn.setVisibility(View.VISIBLE);
            rowMultimarcaOff.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = VisaNetUtil.instanceOfLinearLayout(ivLogoPci.getLayoutParams());
            Log.i(TAG, "merchant: " + response.getBrands().size());
            // The PCI logo's weight shrinks as more brands share the row: 1 brand gives 10, 2 give
            // 8, 3 give 6, and more give 5.
            switch (response.getBrands().size()) {
                case 1:
                    params.weight = 10.0f;
                    break;
                case 2:
                    params.weight = 8.0f;
                    break;
                case 3:
                    params.weight = 6.0f;
                    break;
                default:
                    params.weight = 5.0f;
                    break;
            }
            ivLogoPci.setLayoutParams(params);

            // The Visa marks are set visible unconditionally. The loop then reveals each other
            // brand named in the list; unknown names are ignored.
            ivBrandVisa.setVisibility(View.VISIBLE);
            ivBrandMastercard.setVisibility(View.GONE);
            ivBrandDinersclub.setVisibility(View.GONE);
            ivBrandAmex.setVisibility(View.GONE);
            ivBrandUnionpay.setVisibility(View.GONE);

            ivBrandPagoefectivoVisa.setVisibility(View.VISIBLE);
            ivBrandPagoefectivoMastercard.setVisibility(View.GONE);
            ivBrandPagoefectivoDinersclub.setVisibility(View.GONE);
            ivBrandPagoefectivoAmex.setVisibility(View.GONE);
            ivBrandPagoefectivoUnionpay.setVisibility(View.GONE);


            for (String brand : response.getBrands()) {
                if (brand.equals("amex")) {
                    ivBrandAmex.setVisibility(View.VISIBLE);
                    ivBrandPagoefectivoAmex.setVisibility(View.VISIBLE);
                }
                if (brand.equals("dinersclub")) {
                    ivBrandDinersclub.setVisibility(View.VISIBLE);
                    ivBrandPagoefectivoDinersclub.setVisibility(View.VISIBLE);
                }
                if (brand.equals("mastercard")) {
                    ivBrandMastercard.setVisibility(View.VISIBLE);
                    ivBrandPagoefectivoMastercard.setVisibility(View.VISIBLE);
                }
                if (brand.equals("unionpay")) {
                    ivBrandUnionpay.setVisibility(View.VISIBLE);
                    ivBrandPagoefectivoUnionpay.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Decides whether the payment-method chooser replaces the card form.
     */
    private void evaluatePagoEfectivo(MerchantResponse response) {
        // Cash payment is always turned off here
        response.setCashPayment(false);

        // && binds tighter than ||, and cash payment is forced off above, so the chooser shows
        // only when Yape is enabled with "1" and getShowYape is true. The cash option inside it
        // also needs getShowPagoEfectivo.
        if (response.isCashPayment() || response.getAdditionalParams().isYapeEnabled().equalsIgnoreCase("1") && VisaNetParameters.getShowYape(getContext())) {
            row_payment_method.setVisibility(View.VISIBLE);
            layout_form_payment_basic.setVisibility(View.GONE);
            if(VisaNetParameters.getShowPagoEfectivo(getContext())){
                rb_payment_method_efective.setVisibility(View.VISIBLE);
            }else{
                rb_payment_method_efective.setVisibility(View.GONE);
            }
        } else {
            row_payment_method.setVisibility(View.GONE);
            layout_form_payment_basic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The Yape option needs the merchant flag "1", compared ignoring case, and getShowYape.
     */
    private void evaluatePagoYape(MerchantResponse response) {
        Log.i("evaluatePagoYape",response.getAdditionalParams().isYapeEnabled()+"");
        if (response.getAdditionalParams().isYapeEnabled().equalsIgnoreCase("1") && VisaNetParameters.getShowYape(getContext())) {
            rb_payment_method_yape.setVisibility(View.VISIBLE);
        } else {
            rb_payment_method_yape.setVisibility(View.GONE);
        }
    }

    /**
     * Recurrence setup, which runs only when both the merchant and the stored parameters enable
     * recurrence.
     */
    private void evaluateRecurrence(MerchantResponse response) {
        if (response.isRecurrencyEnabled() && VisaNetParameters.getRecurrence(getContext())) {
            rowLabelPay.setVisibility(View.VISIBLE);
            payButton.setText(response.getSubscribeButtonEs());

            rowTokenization.setVisibility(View.GONE);

            rowPayLimit.setVisibility(View.VISIBLE);
            rowPhone.setVisibility(View.VISIBLE);

            // Sets MAX_AMOUNT first, so a later tick on the limit field can prefill it.
            evaluateRecurrenceMaxAmount();
            evaluateChannelCallcenter();

            evaluateFrecuencyMonthly();
            evaluateFrecuencyQuarterly();
            evaluateFrecuencyBiannual();
            evaluateFrecuencyAnnual();

            evaluateShowFirstNameLastName(response);

            RecurrenceType recurrenceType = RecurrenceType.parse(VisaNetParameters.getRecurrenceType(getContext()));
            // FIXED shows one row with the recurrent amount. FIXED_INITIAL shows the initial
            // amount and the recurrent amount. VARIABLE_INITIAL shows only the initial amount.
            if (recurrenceType == RecurrenceType.FIXED) {
                // An amount of 0 or less formats as an empty string, so the row then shows only
                // the currency symbol.
                String amount = formatRecurrenceAmount();
                rowFixed.setVisibility(View.VISIBLE);
                recurrenceAmountInput.setText(response.getCurrencySymbol() + " " + amount);
            } else if (recurrenceType == RecurrenceType.FIXED_INITIAL) {
                rowFixedInitial1.setVisibility(View.VISIBLE);
                rowFixedInitial2.setVisibility(View.VISIBLE);

                String amountInitial = formatAmount();
                String recurrenceAmountInitial = formatRecurrenceAmount();

                fixedInitialAmountInput.setText(String.format("%s %s", response.getCurrencySymbol(), amountInitial));
                fixedInitialRecurrenceAmountInput.setText(String.format("%s %s", response.getCurrencySymbol(), recurrenceAmountInitial));
            } else if (recurrenceType == RecurrenceType.VARIABLE_INITIAL) {
                rowFixedInitial1.setVisibility(View.VISIBLE);

                String amountV = String.format(Locale.US, "%,.2f", VisaNetParameters.getAmount(getContext()));
                fixedInitialAmountInput.setText(String.format("%s %s", response.getCurrencySymbol(), amountV));
            }

            // Runs after the branches because it hides rowFixedInitial1, which they may have just
            // shown.
            evaluateShowAmount();
        }
    }

    /**
     * Rounds the stored maximum to two decimals: 1234.567 formats as "1,234.57", and with the
     * comma removed it parses to 1234.57. -1 stays -1, and 0 leaves MAX_AMOUNT unchanged.
     */
    private void evaluateRecurrenceMaxAmount() {
        if (VisaNetParameters.getRecurrenceMaxAmount(getContext()) > 0) {
            String formatString = String.format(Locale.US, "%,.2f", VisaNetParameters.getRecurrenceMaxAmount(getContext())).replace(",","");
            MAX_AMOUNT = Double.parseDouble(formatString);
        } else if (VisaNetParameters.getRecurrenceMaxAmount(getContext()) == -1) {
            MAX_AMOUNT = -1;
        }
    }

    /**
     * When amounts are hidden, the initial-amount row is hidden as well.
     */
    private void evaluateShowAmount() {
        if (!VisaNetParameters.getShowAmount(getContext())) {
            rowFixedInitial1.setVisibility(View.GONE);
        }
    }

    private void evaluateShowFirstNameLastName(MerchantResponse response) {
        if (response.isShowFirstNameLastNameEnabled()) {
            rowNameLastname.setVisibility(View.VISIBLE);
        } else {
            rowNameLastname.setVisibility(View.GONE);
        }
    }

    /**
     * A size above 0 applies to every label and input, including the two date combo fields; 0
     * keeps the layout sizes.
     */
    private void evaluateSize(VisaNetViewAuthorizationCustom custom) {
        if (custom.getInputSize() > 0) {
            labelCard.setTextSize(custom.getInputSize());
            labelDate.setTextSize(custom.getInputSize());
            labelCVV.setTextSize(custom.getInputSize());
            labelName.setTextSize(custom.getInputSize());
            labelLastName.setTextSize(custom.getInputSize());
            labelEmail.setTextSize(custom.getInputSize());
            labelPhone.setTextSize(custom.getInputSize());
            labelInstallments.setTextSize(custom.getInputSize());
            labelCountry.setTextSize(custom.getInputSize());

            cardInput.setTextSize(custom.getInputSize());
            dateInput.setTextSize(custom.getInputSize());
            dateInputMM.setTextSize(custom.getInputSize());
            dateInputYY.setTextSize(custom.getInputSize());
            cvvInput.setTextSize(custom.getInputSize());
            nameInput.setTextSize(custom.getInputSize());
            lastNameInput.setTextSize(custom.getInputSize());
            emailInput.setTextSize(custom.getInputSize());
            phoneInput.setTextSize(custom.getInputSize());
            countryInput.setTextSize(custom.getInputSize());
            cityInput.setTextSize(custom.getInputSize());
            rememberInput.setTextSize(custom.getInputSize());

        }
    }

    /**
     * Shows the label only for a row that is visible; a hidden row leaves its label unchanged.
     */
    private void evaluateView(View row, View label) {
        if (row.getVisibility() == View.VISIBLE) {
            label.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the label of a visible row; a hidden row leaves its label unchanged.
     */
    private void evaluateView2(View row, View label) {
        if (row.getVisibility() == View.VISIBLE) {
            label.setVisibility(View.GONE);
        }
    }

    /**
     * Formats the stored amount with grouping and two decimals, so 1234.5 gives "1,234.50". 0 or
     * less gives an empty string.
     */
    private String formatAmount() {
        if (VisaNetParameters.getAmount(getContext()) > 0) {
            String amountText = String.format(Locale.US, "%,.2f", VisaNetParameters.getAmount(getContext()));
            return amountText;
        }

        return "";
    }

    /**
     * Same formatting for the stored recurrent amount.
     */
    private String formatRecurrenceAmount() {
        if (VisaNetParameters.getRecurrenceAmount(getContext()) > 0) {
            String amountText = String.format(Locale.US, "%,.2f", VisaNetParameters.getRecurrenceAmount(getContext()));
            return amountText;
        }

        return "";
    }

    /**
     * Removes the currency-conversion choice: the conversion is dropped, so authorization goes
     * without one, and both pay buttons show the merchant amount again.
     */
    private void hideFintrax() {
        String languageLocale = Locale.getDefault().getLanguage();

        String buttonLabelPay = "";
        if (languageLocale.equals("es")) {
            buttonLabelPay = payButtonEs;

        } else if (languageLocale.equals("en")) {
            buttonLabelPay = payButtonEn;
        }

        if (currencyConversion != null) {
            currencyConversion = null;
        }

        // Uses the merchant's raw currency symbol with the presenter amount; a subscription shows
        // subscribeButtonEs in place of the amount.
        String amountPay = String.format(Locale.US, "%s %s %,.2f", buttonLabelPay, presenter.getMerchant().getCurrencySymbol(), presenter.getAmount());
        if (presenter.getMerchant().isRecurrencyEnabled() && VisaNetParameters.getRecurrence(getContext())) {
            amountPay = subscribeButtonEs;
        }

        payButton.setText(amountPay);
        payPagoefectivoButton.setText(amountPay);

        rowFintrax.setVisibility(View.GONE);
    }

    // Establecer Idioma
    private void languageEng(String pay_amount) {
        // Switches to English: bolds the Eng button, swaps the pay label, and tells the presenter
        // the language.
        VisaNetViewAuthorizationCustom.VisaNetLanguage language = VisaNetViewAuthorizationCustom.VisaNetLanguage.DEFAULT;
        txtEng.setTypeface(null, Typeface.BOLD);
        txtEsp.setTypeface(null, Typeface.NORMAL);

        // Only the label part is replaced. For example, a button reading payButtonEs followed by "
        // S/ 10.00" keeps " S/ 10.00" and gains payButtonEn; a text holding neither label is left
        // alone.
        if (pay_amount.contains(payButtonEs)) {
            pay_amount = pay_amount.replace(payButtonEs, payButtonEn);
            payButton.setText(pay_amount);
            payPagoefectivoButton.setText(pay_amount);
        } else if (pay_amount.contains(subscribeButtonEs)) {
            pay_amount = pay_amount.replace(subscribeButtonEs, subscribeButtonEn);
            payButton.setText(pay_amount);
            payPagoefectivoButton.setText(pay_amount);
        }

        // The margin caption in tvFintrax3 is swapped phrase for phrase, and its percentage is
        // kept.
        String fintrax = tvFintrax3.getText().toString();
        if (fintrax.contains("Margen Fx")) {
            fintrax = fintrax.replace("Margen Fx", "Fx Margin");
            tvFintrax3.setText(fintrax);
        }

        language = VisaNetViewAuthorizationCustom.VisaNetLanguage.ENGLISH;
        presenter.changeLanguage(language);
    }

    private void languageEsp(String pay_amount) {

        // Mirror of languageEng for Spanish.
        VisaNetViewAuthorizationCustom.VisaNetLanguage language = VisaNetViewAuthorizationCustom.VisaNetLanguage.DEFAULT;
        txtEsp.setTypeface(null, Typeface.BOLD);
        txtEng.setTypeface(null, Typeface.NORMAL);
        VisaNetLog.log(pay_amount);

        if (pay_amount.contains(payButtonEn)) {
            pay_amount = pay_amount.replace(payButtonEn, payButtonEs);
            payButton.setText(pay_amount);
            payPagoefectivoButton.setText(pay_amount);
        } else if (pay_amount.contains(subscribeButtonEn)) {
            pay_amount = pay_amount.replace(subscribeButtonEn, subscribeButtonEs);
            payButton.setText(pay_amount);
            payPagoefectivoButton.setText(pay_amount);
        }

        String fintrax = tvFintrax3.getText().toString();
        if (fintrax.contains("Fx Margin")) {
            fintrax = fintrax.replace("Fx Margin", "Margen Fx");
            tvFintrax3.setText(fintrax);
        }

        language = VisaNetViewAuthorizationCustom.VisaNetLanguage.SPANISH;
        presenter.changeLanguage(language);
    }

    /**
     * Reloads every label, hint and caption from the resources after a language change, then
     * re-words the installment choice and the frequency hints.
     */
    private void refreshViewLanguage() {
        Spanned spanned = VisaNetUIHelper.fromHtml(this.getResources().getString(R.string.visanet_msg_security));
        tvMsgSecurity.setText(spanned);
        txtClose.setText(getString(R.string.cancel));
        labelCard.setText(getString(R.string.visanet_hint_card));
        labelDate.setText(getString(R.string.visanet_hint_date));
        labelCVV.setText(getString(R.string.visanet_hint_cvv));
        labelName.setText(getString(R.string.visanet_hint_name));
        labelLastName.setText(getString(R.string.visanet_hint_last_name));
        labelEmail.setText(getString(R.string.visanet_hint_email));
        labelPhone.setText(getString(R.string.visanet_hint_phone));
        labelInstallments.setText(getString(R.string.visanet_hint_installments));
        labelCountry.setText(getString(R.string.visanet_label_country));
        labelPayNow.setText(getString(R.string.visanet_hint_pay_now));
        labelPaySuscribe.setText(getString(R.string.suscribe_to));

        tvFintraxContent2.setText(getString(R.string.fintrax_content2));
        tv_fintrax11.setText(getString(R.string.fintrax_content_title));
        tv_fintraxLegend.setText(getString(R.string.fintrax_content_subtitle));

        cardInput.setHint(R.string.visanet_hint_card);
        dateInput.setHint(R.string.visanet_hint_mmyy);
        dateInputYY.setHint(R.string.visanet_hint_yy);
        cvvInput.setHint(R.string.visanet_hint_cvv);
        nameInput.setHint(R.string.visanet_hint_name);
        lastNameInput.setHint(R.string.visanet_hint_last_name);
        emailInput.setHint(R.string.visanet_hint_email);

        phoneInput.setHint(R.string.visanet_hint_phone);


        rb_payment_method_yape_button.setText(getString(R.string.pe_yape));
        label_yape_phone.setText(getString(R.string.visanet_label_phone_yape));
        label_yape_approval.setText(getString(R.string.visanet_label_approval_yape));
        label_yape_info.setText(getString(R.string.visanet_label__info_yape));

        evaluateInstallment();

        // Enabled remember and limit fields keep their current hints ("Alias" or the prefilled
        // amount); only the disabled ones get the default hint.
        if (!rememberInput.isEnable()) {
            rememberInput.setHint(R.string.visanet_hint_remember);
        }

        if (!amountLimitInput.isEnable()) {
            amountLimitInput.setHint(R.string.visanet_hint_amount_limit);
        }

        countryInput.setHint(R.string.visanet_hint_country);
        cityInput.setHint(R.string.visanet_hint_city);

        addCard.setText(R.string.visanet_text_new_card);
        evaluateFrequency();

        // Pago efectivo
        rb_payment_method_card.setText(getString(R.string.pe_tarjeta_cd));
        rb_payment_method_cash.setText(getString(R.string.pe_transferencia));
        label_payment_method.setText(getString(R.string.visanet_label_payment_method));

        label_pe_question_form2.setText(getString(R.string.form_pagoefectivo_text1));


        Spanned nput3 = VisaNetUIHelper.fromHtml(this.getResources().getString(R.string.form_pagoefectivo_text3));
        label_pe_text3_form2.setText(nput3);

        Spanned nput4 = VisaNetUIHelper.fromHtml(this.getResources().getString(R.string.form_pagoefectivo_text4));
        label_pe_text4_form2.setText(nput4);

        label_pe_email_form2.setText(getString(R.string.label_pe_email));
        emailPagoEfectivoInput.setHint(R.string.visanet_hint_email);

        // At 0 the cash text keeps whatever onActivityReady last set.
        if (hoursPay > 0) {
            String formText2 = getString(R.string.form_pagoefectivo_text2).replace("{hours}", "" + hoursPay);
            label_pe_text2_form2.setText(formText2);
        }

    }

    /**
     * Fixed-text alert used by evaluateBinRestriction when the card type is not allowed.
     */
    private void showAlert() {
        new AlertDialog.Builder(this)
                .setTitle("Mensaje")
                .setMessage("Tipo de tarjeta no permitido")
                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * Shows the currency-choice table; from then on validationO requires one of its radios to be
     * checked.
     */
    private void showFintrax() {
        rowFintrax.setVisibility(View.VISIBLE);
    }

    /**
     * Returns to the payment-method chooser and clears both Yape fields, so a retry starts empty.
     */
    private void showPaymentMethod() {
        yape_approval_vi.setText("");
        yape_phone_vi.setText("");
        row_payment_method.setVisibility(View.VISIBLE);
        layout_form_payment_basic.setVisibility(View.GONE);
        layout_form_yape.setVisibility(View.GONE);
    }


    /**
     * API
     */

    public static void startVisaNet(final Activity activity, final double amount, final VisaNetViewAuthorizationCustom custom) {
        // Starts the screen for a result under request code VisaNet.VISANET_AUTHORIZATION; the
        // caller receives "keySuccess" or "keyError" extras.
        VisaNetBaseActivity.startActivityForResultWithAnimation(
                activity,
                VisaNetAuthorizationActivity.buildIntent(activity, amount, custom),
                VisaNet.VISANET_AUTHORIZATION
        );
    }

    /**
     * Asks for confirmation before deleting saved card 1, 2 or 3; "${card}" in the message is
     * replaced with the masked number.
     */
    private void trashDeleteAlert(final CardRetrieve cardRetrieve, final int card) {
        VisaNetDialogBuilder.get(this)
                .setTitle(getString(R.string.visanet_trash_title))
                .setMessage(getString(R.string.visanet_trash_message).replace("${card}", cardRetrieve.getCardNumber()))
                .setPositiveListener(getString(R.string.visanet_label_text_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The rows are hidden before actionRemoveByToken, so the card disappears
                        // whatever the removal result; onRemoveByToken later sets the token as the
                        // result.
                        switch (card) {
                            case 1:
                                rowCardTokenization1.setVisibility(View.GONE);
                                rowCardCVV1.setVisibility(View.GONE);
                                break;
                            case 2:
                                rowCardTokenization2.setVisibility(View.GONE);
                                rowCardCVV2.setVisibility(View.GONE);
                                break;
                            case 3:
                                rowCardTokenization3.setVisibility(View.GONE);
                                rowCardCVV3.setVisibility(View.GONE);
                                break;
                        }

                        presenter.actionRemoveByToken(cardRetrieve.getTokenId());
                    }
                })
                .setNegativeListener(getString(R.string.visanet_label_text_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /*
     * Validate
     */
    private boolean validation() {

        // Every check runs only on fields that are shown, and && stops at the first failure, so
        // only one field is flagged per tap, starting with the card number.
        return validationA() && validationB() && validationC() && validationD() &&
                validationE() && validationF() && validationG() && validationH() &&
                validationI() && validationJ() && validationK() && validationL() &&
                validationM() && validationN() && validationO();
    }

    private boolean validationA() {
        // The card must have at least 13 digits after dashes and spaces are removed, and must pass
        // the Luhn check. A 12-digit entry fails before Luhn runs.
        if (rowCard.getVisibility() == View.VISIBLE) {

            String cardNumber = cardInput.getText().toString().trim().replace("-", "").replace(" ", "");
            if (cardNumber.isEmpty() || cardNumber.length() < 13 || !VisaNetUIHelper.luhnCheck(cardNumber)) {
                cardInput.showError(true, vibrator, 200L);
                return false;
            } else {
                cardInput.showError(false);
            }
        }

        return true;
    }

    private boolean validationB() {
        // The single field must hold exactly 5 characters, such as "07/28", and pass
        // isValidExpiration.
        if (dateInput.isShown()) {
            String date = dateInput.getText().toString().trim();
            if (date.length() != 5
                    || !VisaNetUIHelper.isValidExpiration(date)) {
                dateInput.showError(true, vibrator, 200L);
                return false;
            } else {
                dateInput.showError(false);
            }
        }

        return true;
    }

    private boolean validationC() {
        // The month must be exactly two characters and pass isValidExpirationMount. This check
        // also vibrates directly, besides showError.
        if (dateInputMM.isShown()) {
            String date = dateInputMM.getText().toString().trim();
            if (date.length() != 2
                    || !VisaNetUIHelper.isValidExpirationMount(date)) {
                dateInputMM.showError(true, vibrator, 200L);
                VisaNetUIHelper.errorVibrate(vibrator, 200L);
                return false;
            } else {
                dateInputMM.showError(false);
            }
        }

        return true;
    }

    private boolean validationD() {
        // Checks getVisibility on the field itself rather than isShown, so the year is validated
        // while its own view is visible.
        if (dateInputYY.getVisibility() == View.VISIBLE) {
            String date = dateInputYY.getText().toString().trim();
            if (date.length() != 2
                    || !VisaNetUIHelper.isValidExpirationYear(date)) {
                dateInputYY.showError(true, vibrator, 200L);
                return false;
            } else {
                dateInputYY.showError(false);
            }
        }

        return true;
    }

    /**
     * When the merchant does not require CVV2, the new-card CVV is checked only while the
     * save-card alias is ticked; when it does, the CVV is checked whenever it is shown.
     */
    private boolean validationE() {
        if (cvvInput.isShown()) {
            if (!presenter.getMerchant().isCvv2Required()) {
                if (rememberInput.isEnable()) {
                    if (!validationE1(cardInput.getText().toString().trim().replace("-", "").replace(" ", ""))) {
                        return false;
                    }
                }
            } else {
                if (!validationE1(cardInput.getText().toString().trim().replace("-", "").replace(" ", ""))) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Card lengths of 13, 15, 16 or 19 digits accept any non-empty CVV of up to 4 characters;
     * other lengths, such as 14, need exactly 3.
     */
    private boolean validationE1(String cardInputString) {
        if (cvvInput.getVisibility() == View.VISIBLE) {

            if (cardInputString.length() == 15 || cardInputString.length() == 13 || cardInputString.length() == 16 || cardInputString.length() == 19) {
                if (cvvInput.getText().toString().isEmpty() || cvvInput.length() > 4) {
                    cvvInput.showError(true, vibrator, 200L);
                    return false;
                } else {
                    cvvInput.showError(false);
                }
            } else {
                if (cvvInput.getText().toString().isEmpty() || cvvInput.length() != 3) {
                    cvvInput.showError(true, vibrator, 200L);
                    return false;
                } else {
                    cvvInput.showError(false);
                }
            }
        }

        return true;
    }

    /**
     * Runs only when the first saved-card CVV field is shown and the merchant requires CVV2. It
     * reads cardTokenizationSelected's brand, so a saved card must be selected.
     */
    private boolean validationF() {
        if (cvvInput1.isShown() && presenter.getMerchant().isCvv2Required()) {
            String card = cardTokenizationSelected.getBrand();
            if (cvvInput1.getVisibility() == View.VISIBLE && !validationF1(card)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The brands "amex" and "unionpay" accept any non-empty CVV of up to 4 characters; other
     * brands need exactly 3.
     */
    private boolean validationF1(String card) {
        if (card.equals("amex") || card.equals("unionpay")) {
            if (cvvInput1.getText().toString().isEmpty() || cvvInput1.length() > 4) {
                cvvInput1.showError(true, vibrator, 200L);
                return false;
            }

        } else {
            if (cvvInput1.getText().toString().isEmpty() || cvvInput1.length() != 3) {
                cvvInput1.showError(true, vibrator, 200L);
                return false;
            } else {
                cvvInput1.showError(false);
            }
        }

        return true;
    }

    /**
     * Same rule for the second saved-card CVV field.
     */
    private boolean validationG() {
        if (cvvInput2.isShown() && presenter.getMerchant().isCvv2Required()) {
            String card = cardTokenizationSelected.getBrand();
            if (cvvInput2.getVisibility() == View.VISIBLE && !validationG1(card)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Same length rule for the second field.
     */
    private boolean validationG1(String card) {
        if (card.equals("amex") || card.equals("unionpay")) {
            if (cvvInput2.getText().toString().isEmpty() || cvvInput2.length() > 4) {
                cvvInput2.showError(true, vibrator, 200L);
                return false;
            } else {
                cvvInput2.showError(false);
            }
        } else {
            if (cvvInput2.getText().toString().isEmpty() || cvvInput2.length() != 3) {
                cvvInput2.showError(true, vibrator, 200L);
                return false;
            } else {
                cvvInput2.showError(false);
            }
        }

        return true;
    }

    /**
     * Same rule for the third saved-card CVV field.
     */
    private boolean validationH() {
        if (cvvInput3.isShown() && presenter.getMerchant().isCvv2Required()) {
            String card = cardTokenizationSelected.getBrand();
            if (cvvInput3.getVisibility() == View.VISIBLE && !validationH1(card)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same length rule for the third field.
     */
    private boolean validationH1(String card) {
        if (card.equals("amex") || card.equals("unionpay")) {
            if (cvvInput3.getText().toString().isEmpty() || cvvInput3.length() > 4) {
                cvvInput3.showError(true, vibrator, 200L);
                return false;
            }

            cvvInput3.showError(false);
        } else {
            if (cvvInput3.getText().toString().isEmpty() || cvvInput3.length() != 3) {
                cvvInput3.showError(true, vibrator, 200L);
                return false;
            } else {
                cvvInput3.showError(false);
            }
        }

        return true;
    }

    private boolean validationI() {
        // An enabled limit must parse, with commas removed, to a number above 0. Unparsable text
        // leaves 0 and fails.
        if (amountLimitInput.isShown() && amountLimitInput.isEnable()) {
            double amountLimitDouble = 0;

            try {
                amountLimitDouble = Double.parseDouble(amountLimitInput.getText().toString().replace(",",""));
            } catch (Exception e) {
            }

            if (!(amountLimitDouble > 0)) {
                amountLimitInput.showError(true, vibrator, 200L);
                return false;
            } else {
                amountLimitInput.showError(false);
            }
        }

        return true;
    }

    private boolean validationJ() {
        // Both names must be non-empty after trimming and pass isValidName; the first name is
        // checked before the last name.
        if (rowNameLastname.getVisibility() == View.VISIBLE) {
            String name = nameInput.getText().toString().trim();
            if (name.isEmpty() || !VisaNetUIHelper.isValidName(name)) {
                nameInput.showError(true, vibrator, 200L);
                return false;
            } else {
                nameInput.showError(false);
            }

            String lastname = lastNameInput.getText().toString().trim();
            if (lastname.isEmpty() || !VisaNetUIHelper.isValidName(lastname)) {
                lastNameInput.showError(true, vibrator, 200L);
                return false;
            } else {
                lastNameInput.showError(false);
            }
        }

        return true;
    }

    private boolean validationK() {
        // The email is not trimmed before isValidEmail, unlike the name checks.
        if (rowEmail.getVisibility() == View.VISIBLE) {
            String emailString = emailInput.getText().toString();
            if (emailString.isEmpty() || !VisaNetUIHelper.isValidEmail(emailString)) {
                emailInput.showError(true, vibrator, 200L);
                return false;
            } else {
                emailInput.showError(false);
            }
        }

        return true;
    }

    private boolean validationL() {
        // The phone is only required to be non-blank.
        if (rowPhone.getVisibility() == View.VISIBLE) {
            if (phoneInput.getText().toString().trim().isEmpty()) {
                phoneInput.showError(true, vibrator, 200L);
                return false;
            } else {
                phoneInput.showError(false);
            }
        }

        return true;
    }

    private boolean validationM() {
        // The city shares rowCountry with the country, so both become required together once
        // showCountry reveals the row.
        if (rowCountry.getVisibility() == View.VISIBLE) {
            if (cityInput.getText().toString().trim().isEmpty()) {
                cityInput.showError(true, vibrator, 200L);
                return false;
            } else {
                cityInput.showError(false);
            }
        }

        return true;
    }

    private boolean validationN() {
        // The country is only required to be non-blank; it does not have to come from the
        // suggestion list.
        if (rowCountry.getVisibility() == View.VISIBLE) {
            if (countryInput.getText().toString().trim().isEmpty()) {
                countryInput.showError(true, vibrator, 200L);
                return false;
            } else {
                countryInput.showError(false);
            }
        }

        return true;
    }

    private boolean validationO() {
        // While the currency-choice table shows, one of its two radios must be checked; otherwise
        // a toast is shown and payment stops.
        if (rowFintrax.getVisibility() == View.VISIBLE) {
            if (rbFintraxBuy1.isChecked() || rbFintraxBuy2.isChecked()) {
                return true;
            } else {
                Toast.makeText(this, "Eliga una opción en el menu radial", Toast.LENGTH_LONG).show();
                return false;
            }
        }

        return true;
    }

    /**
     * The Yape approval code must be at least 6 characters long.
     */
    public Boolean evaluateCode() {
        if (yape_approval_vi.length() < 6) {
            yape_approval_vi.showError(true, vibrator, 200L);
            return Boolean.FALSE;
        }
        yape_approval_vi.showError(false);
        return Boolean.TRUE;
    }

    /**
     * The Yape phone must be at least 9 characters long.
     */
    public Boolean evaluatePhone() {
        if (yape_phone_vi.length() < 9) {
            yape_phone_vi.showError(true, vibrator, 200L);
            return Boolean.FALSE;
        }
        yape_phone_vi.showError(false);
        return Boolean.TRUE;
    }

    /**
     * Layout that holds every view id looked up in onFindViews.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.activity_visanet_authorization;
    }

    /**
     * Builds the session token request for onGetJWTSuccess. It returns a SessionTokenRequest, or a
     * SessionTokenWithoutMaxAmountRequest for a recurrence without a maximum.
     */
    public Object getSessionTokenRequest() {
        SessionTokenRequest request = new SessionTokenRequest();
        request.setChannel(VisaNetParameters.getChannel(getContext()));
        request.setAmount(VisaNetParameters.getAmount(getContext()));
        request.setUserToken(VisaNetParameters.getUserToken(getContext()));
        // Zero by default; only a recurrent payment with a stored maximum of 0 or more replaces
        // it.
        request.setRecurrenceMaxAmount(0);

        Antifraud antifraud = new Antifraud();
        antifraud.setDeviceFingerprintId("YOUR_DEVICE_FINGERPRINT_ID");
        antifraud.setClientIp(VisaNetUIHelper.getIPAddress());

        if (VisaNetParameters.getMdds(getContext()) != null) {
            HashMap<String, String> mdds = new HashMap<>();
            for (Map.Entry<String, String> entry : VisaNetParameters.getMdds(getContext()).entrySet()) {
                // Each merchant-defined entry is re-keyed with an "MDD" prefix, so key "4" becomes
                // "MDD4".
                String mddKey = "MDD" + entry.getKey();
                String mddVal = entry.getValue();
                mdds.put(mddKey, mddVal);
            }
            antifraud.setMerchantDefineData(mdds);
        }

        // The billing city and country are sent empty at this stage.
        Address address = new Address();
        address.setCity("");
        address.setCountry("");

        antifraud.setBillingAddress(address);

        if (VisaNetParameters.getRecurrence(getContext())) {
            if (VisaNetParameters.getRecurrenceMaxAmount(getContext()) >= 0) {
                request.setRecurrenceMaxAmount(VisaNetParameters.getRecurrenceMaxAmount(getContext()));
                request.setAntifraud(antifraud);
            } else {
                // A negative stored maximum, such as -1, switches to the request type that has no
                // max-amount field, carrying the same channel, amount, user token and antifraud
                // data.
                SessionTokenWithoutMaxAmountRequest requestWithoutMaxAmount = new SessionTokenWithoutMaxAmountRequest();
                requestWithoutMaxAmount.setChannel(VisaNetParameters.getChannel(getContext()));
                requestWithoutMaxAmount.setAmount(VisaNetParameters.getAmount(getContext()));
                requestWithoutMaxAmount.setUserToken(VisaNetParameters.getUserToken(getContext()));
                requestWithoutMaxAmount.setAntifraud(antifraud);
                return requestWithoutMaxAmount;
            }
        } else {
            request.setAntifraud(antifraud);
        }

        return request;
    }

    /**
     * Hides the rows that depend on a BIN answer: country and installments.
     */
    public void hideCardComplement() {
        rowLabelCountry.setVisibility(View.GONE);
        rowCountry.setVisibility(View.GONE);
        rowInstallments.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated() {
        // A missing "amount" extra gives 0, and a missing "custom" gives null, which the
        // custom-driven code checks for.
        final double amount = getIntent().getDoubleExtra("amount", 0);
        final VisaNetViewAuthorizationCustom custom = (VisaNetViewAuthorizationCustom) getIntent().getParcelableExtra("custom");
        presenter = new VisaNetAuthorizationActivityPresenter(this);
        presenter.setAmount(amount);
        presenter.setCustom(custom);

        // Starts the Cardinal set-up; later callbacks such as onCardinalInit use
        // presenter.getCardinal().
        presenter.initCardinal(this);
    }

    /**
     * Merchant data is ready: stores the four button labels, validates the amount and sets up the
     * pay buttons and the cash text.
     */
    @Override
    public void onActivityReady(MerchantResponse response) {
        payButtonEs = response.getPayButtonEs();
        payButtonEn = response.getPayButtonEn();

        subscribeButtonEs = response.getSubscribeButtonEs();
        subscribeButtonEn = response.getSubscribeButtonEn();

        presenter.setMerchant(response);
        presenter.validateAmount();

        // Subscriptions keep only the subscribe label. One-off payments show label, symbol and
        // amount unless showAmount is off, so a label with "S/" and 1234.5 gives "<label> S/
        // 1,234.50".
        String pay_amount = subscribeButtonEs;

        if (!response.isRecurrencyEnabled() || !VisaNetParameters.getRecurrence(getContext())) {
            String currency = response.getCurrencySymbol();
            if (VisaNetParameters.getShowAmount(getContext())) {
                pay_amount = String.format(Locale.US, "%s %s %,.2f", payButtonEs, currency, presenter.getAmount());
            } else {
                pay_amount = String.format(Locale.US, "%s", payButtonEs);
            }
        }

        // Prefills the stored customer data. The fallbacks in onClickPayListener use the same
        // values when these fields are hidden.
        nameInput.setText(VisaNetParameters.getRegisterName(getContext()));
        lastNameInput.setText(VisaNetParameters.getRegisterLastname(getContext()));
        emailInput.setText(VisaNetParameters.getRegisterEmail(getContext()));

        payButton.setText(pay_amount);
        payPagoefectivoButton.setText(pay_amount);
        // The Yape button reuses the pay text with the payButtonEs part replaced by its own label,
        // so both show the same amount.
        String pay_amount_yape = pay_amount.replace(payButtonEs, "Yapear");
        payYape.setText(pay_amount_yape);
        presenter.customView();

        hoursPay    = response.getCashPaymentExpirationHours();

        String formText2 = getString(R.string.form_pagoefectivo_text2).replace("{hours}", "" + hoursPay);
        label_pe_text2_form2.setText(formText2);

        // Both banners start hidden and empty; BIN answers turn them on.
        rowMessage.setVisibility(View.GONE);

        rowMessage2.setVisibility(View.GONE);

        tvMessage.setText("");

        tvMessage2.setText("");

    }

    @Override
    public void onActivityViewMerchant(MerchantResponse response, Object custom) {
        // custom arrives as Object and is converted back with VisaNetUtil before configuring.
        configurationViewMerchant(response, VisaNetUtil.instanceOfVisaNetViewAuthorizationCustom(custom));
    }

    @Override
    public void onAuthorizationError(VisaNetError error) {
        Log.i(TAG, "onAuthorizationError: ");
        // Clears the stored parameters, returns RESULT_CANCELED with the error message under
        // "keyError", and closes the screen.
        VisaNetParameters.clear(getContext());

        final Intent intent = new Intent();
        intent.putExtra("keyError", error.getMessage());
        setResult(RESULT_CANCELED, intent);

        payButton.setClickable(true);
        finish();
    }

    @Override
    public void onAuthorizationSuccess(AuthorizationResponse authorization) {
        Log.i(TAG, "onAuthorizationSuccess: ");
        final Intent intent = new Intent();
        // The full authorization response goes back as Gson JSON under "keySuccess". Unlike the
        // error path, the stored parameters are not cleared here.
        intent.putExtra("keySuccess", new Gson().toJson(authorization));
        setResult(RESULT_OK, intent);

        payButton.setClickable(true);
        finish();
    }

    /**
     * Handles the Cardinal check answer, which either starts a challenge through cca_continue or
     * goes straight to authorization.
     */
    @Override
    public void onCardinalCheck(final CheckResponse checkResponse, final TransactionRequest transactionRequest,
                                final TransactionResponse transactionResponse, final int installments) {

        Log.i(TAG, "Decision => " + checkResponse.getDecision());
        Log.i(TAG, "Code Reason => " + checkResponse.getReasonCode());

        // For reason code 475, the PaReq and the authentication transaction id from the check are
        // handed to cca_continue. Its result arrives in onValidated.
        if (checkResponse.getReasonCode() == 475) {
            String stepUpURL = checkResponse.getData().getPayerAuthEnrollReplyPaReq();
            final String transactionId = checkResponse.getData().getPayerAuthEnrollReplyAuthenticationTransactionID();

            presenter.getCardinal().cca_continue(transactionId, stepUpURL, this, new CardinalValidateReceiver() {
                @Override
                public void onValidated(Context context, ValidateResponse validateResponse, String s) {
                    Log.i(TAG, "validateResponse => " + validateResponse.getActionCode());
                    Log.i(TAG, "validateResponse => " + validateResponse.getErrorDescription());
                    // SUCCESS, NOACTION, FAILURE and ERROR all build the same validate request, so
                    // the result is decided server-side. CANCEL sends nothing and the screen
                    // waits.
                    switch (validateResponse.getActionCode()) {
                        case SUCCESS:
                        case NOACTION:
                        case FAILURE:
                        case ERROR:
                            ValidateRequest request = new ValidateRequest();
                            request.setMerchantId(VisaNetParameters.getMerchantId(context));
                            request.setMerchantReferenceCode(transactionResponse.getDataMap().getOrderId());
                            request.setCardNumber(transactionRequest.getUnencryptedCardNumber());
                            request.setCardExpirationYear("" + transactionRequest.getCard().getExpirationYear());
                            request.setCardExpirationMonth("" + transactionRequest.getCard().getExpirationMonth());
                            request.setCardType(transactionResponse.getDataMap().getCardType());
                            request.setOrderCurrency(presenter.getMerchant().getCurrency());
                            request.setOrderAmount("" + VisaNetParameters.getAmount(getContext()));
                            // The transaction id from the check is passed along, and also sent
                            // separately to actionCardinalValidate so it can reach
                            // onCardinalValidate.
                            request.setTransactionId(transactionId);
                            request.setExternalReferenceCode(transactionResponse.getTokenId());

                            presenter.actionCardinalValidate(request, transactionRequest, transactionResponse, transactionId);
                            break;
                        case CANCEL:
                            break;
                        default:
                            VisaNetLog.log("undefined");
                            break;
                    }
                }
            });
        } else if (checkResponse.getReasonCode() == 100) {
            // Reason code 100 authorizes at once, with the current conversion choice and antifraud
            // data.
            Log.i(TAG, "Successful authentication. Authorize on next step");
            CyberSource antifraud = getAntifraud();
            Log.i(TAG, "onCreateTransactionSuccess: " + antifraud.toString());
            presenter.actionAuthorization(transactionResponse, installments, currencyConversion, antifraud);
        } else {
            // Every other reason code also goes to authorization, through the same call as the 100
            // branch.
            Log.i(TAG, "Reason Code " + checkResponse.getReasonCode());
            CyberSource antifraud = getAntifraud();
            presenter.actionAuthorization(transactionResponse, installments, currencyConversion, antifraud);
        }
    }

    /**
     * Starts Cardinal with the JWT from the transaction response. onSetupCompleted then sends the
     * check request that leads to onCardinalCheck.
     */
    @Override
    public void onCardinalInit(MpiInitResponse response, final TransactionRequest transactionRequest,
                               final TransactionResponse transactionResponse,
                               final int installments, String maskedPan, String month_year) {

        presenter.getCardinal().init(transactionResponse.getDataMap().getJwt(), new CardinalInitService() {
            @Override
            public void onSetupCompleted(String sessionId) {
                try {
                    // Waits SLEEP_CARDINAL (1000 ms) before building the request; an interrupt is
                    // only logged and the request still goes out.
                    Thread.sleep(SLEEP_CARDINAL);
                } catch (InterruptedException e) {
                    VisaNetLog.logError(e);
                }
                CheckRequest request = new CheckRequest();
                request.setMobile(true);
                request.setOsType("android");
                request.setMobileSessionId(sessionId);
                request.setMerchantId(VisaNetParameters.getMerchantId(getContext()));
                request.setMerchantName(presenter.getMerchant().getName());
                request.setMerchantURL("https://merchant.example");
                request.setMerchantMCC(presenter.getMerchant().getMcc());
                request.setMerchantReferenceCode(transactionResponse.getDataMap().getOrderId());

                // A missing customer, or any missing name or email, is sent as an empty string
                // instead of null.
                if (transactionRequest.getCustomer() == null) {
                    request.setCustomerFirstName("");
                    request.setCustomerLastName("");
                    request.setCustomerEmail("");
                } else {
                    if (transactionRequest.getCustomer().getFirstName() == null) {
                        request.setCustomerFirstName("");
                    } else {
                        request.setCustomerFirstName(transactionRequest.getCustomer().getFirstName());
                    }

                    if (transactionRequest.getCustomer().getLastName() == null) {
                        request.setCustomerLastName("");
                    } else {
                        request.setCustomerLastName(transactionRequest.getCustomer().getLastName());
                    }

                    if (transactionRequest.getCustomer().getEmail() == null) {
                        request.setCustomerEmail("");
                    } else {
                        request.setCustomerEmail(transactionRequest.getCustomer().getEmail());
                    }
                }

                // The card data comes from the original transaction request; order id, card type
                // and token come from the transaction response.
                request.setCardNumber(transactionRequest.getUnencryptedCardNumber());
                request.setCardExpirationYear("" + transactionRequest.getCard().getExpirationYear());
                request.setCardExpirationMonth("" + transactionRequest.getCard().getExpirationMonth());
                request.setCardType(transactionResponse.getDataMap().getCardType());
                request.setOrderCurrency(presenter.getMerchant().getCurrency());
                request.setOrderAmount("" + VisaNetParameters.getAmount(getContext()));
                request.setExternalReferenceCode(transactionResponse.getTokenId());

                presenter.actionCardinalCheck(request, transactionRequest, transactionResponse, installments);
            }

            // In this set-up callback, validation results are only logged; challenge results are
            // handled in onCardinalCheck's receiver.
            @Override
            public void onValidated(ValidateResponse arg0, String arg1) {
                Log.i(TAG, "init onValidated: " + arg0.getActionCode());
                Log.i(TAG, "init onValidated: " + arg0.getErrorDescription());
                Log.i(TAG, "init onValidated: " + arg1);
            }
        });
    }

    @Override
    public void onCardinalValidate(lib.visanet.com.pe.visanetlib.data.model.response.ValidateResponse response,
                                   TransactionRequest transactionRequest,
                                   TransactionResponse transactionResponse,
                                   String transactionId) {

        // Authorizes with the installment count stored in the request's order, whatever the
        // validate response contains.
        CyberSource antifraud = getAntifraud();
        Log.i(TAG, "onCreateTransactionSuccess: " + antifraud.toString());
        presenter.actionAuthorization(transactionResponse,
                transactionRequest.getOrder().getInstallment(), currencyConversion, antifraud);
    }

    @Override
    public void onCreateTransactionSuccess(final TransactionRequest transactionRequest,
                                           final TransactionResponse transactionResponse, final int installments) {
        // A transaction flagged as MPI goes through the Cardinal chain, starting with
        // actionCardinalInit. Any other transaction is authorized at once with the current
        // conversion choice.
        if (transactionResponse.isMpi()) {
            final String sessionKey = VisaNetStorage.getSessionToken(this);
            // A random UUID is passed as the maskedPan argument, alongside the stored session
            // token.
            final String maskedPan = UUID.randomUUID().toString();

            presenter.actionCardinalInit(transactionRequest, transactionResponse, installments, sessionKey, maskedPan);
        } else {
            CyberSource antifraud = getAntifraud();
            Log.i(TAG, "onCreateTransactionSuccess: " + antifraud.toString());
            presenter.actionAuthorization(transactionResponse, installments, currencyConversion, antifraud);
        }
    }

    /**
     * Shows the currency-choice table and fills both options; the converted option also becomes
     * the current conversion until the user picks.
     */
    @Override
    public void onCurrencyConversionSuccess(CurrencyConversionResponse currencyConversionResponse) {
        showFintrax();
        VisaNetLog.log(currencyConversionResponse.toString());
        currencyConversion = currencyConversionResponse.getCurrencyConversion();
        currencyConversionTemp = currencyConversionResponse.getCurrencyConversion();

        String priceFintrax1 = String.format(Locale.US, "%s %,.2f", currencyConversion.getCurrencyCodeAlpha(), currencyConversion.getAmount());
        String priceFintrax2 = String.format(Locale.US, "%s %,.2f", presenter.getMerchant().getCurrency(), presenter.getAmount());

        rbFintraxBuy1.setText(priceFintrax1);
        rbFintraxBuy2.setText(priceFintrax2);

        tvFintrax1.setText(currencyConversion.getCurrencyCodeAlpha() + " " + currencyConversion.getAmount());
        tvFintrax2.setText(presenter.getMerchant().getCurrency() + " = " + currencyConversion.getCurrencyCodeAlpha() + " " + currencyConversion.getExchangeRate());
        // The markup is rounded half-up to a whole number, so 3.5 shows as "4" and 2.4 as "2".
        tvFintrax3.setText(getString(R.string.fx_margen) + " = " + String.format(Locale.ENGLISH, "%.0f", currencyConversion.getMarkup())  + "%" );

        VisaNetLog.log("Locale => " + Locale.getDefault());

        String buttonLabel1 = "";
        String buttonLabel2 = "";

        // Only a default locale of exactly "en_EN" or "en" gives English labels; anything else,
        // "en_US" included, uses Spanish.
        if (Locale.getDefault().toString().equals("en_EN") || Locale.getDefault().toString().equals("en")) {
            VisaNetLog.log("Locale ENGLISH => " + payButtonEn);
            buttonLabel1 = payButtonEn;
            buttonLabel2 = subscribeButtonEn;

        } else {
            VisaNetLog.log("Locale SPANISH => " + payButtonEs);
            buttonLabel1 = payButtonEs;
            buttonLabel2 = subscribeButtonEs;
        }

        String amountPayB1 = String.format(Locale.US, "%s %s %,.2f", buttonLabel1, currencyConversion.getCurrencyCodeAlpha(), currencyConversion.getAmount());
        if (presenter.getMerchant().isRecurrencyEnabled() && VisaNetParameters.getRecurrence(getContext())){
            amountPayB1 = buttonLabel2;
        }

        // Only the cash button gets the converted label here; payButton is relabelled when the
        // user picks an option.
        payPagoefectivoButton.setText(amountPayB1);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null if the activity is destroyed before onActivityCreated, hence the check
        // before cancel.
        if (presenter != null) {
            presenter.cancel();
        }
    }

    /**
     * Handles a presenter error: it falls back to the new-card form, shows a Yape dialog, or
     * finishes with the raw JSON.
     */
    @Override
    public void onError(String json) {
        Log.i(TAG, "onError: " + json);
        // While the add-card button is on screen, an error only switches to the new-card form and
        // the activity stays open.
        if (addCard != null) {
            if (addCard.isShown()) {
                addCard.performClick();
                return;
            }
        }

        boolean finishOnerror = true;

        // For a payload such as
        // {"errorCode":"400","data":{"service":"yape","title":..,"message":..}}, the Yape dialog
        // is shown and the screen stays open. A missing key or non-JSON text throws, and the
        // exception is only logged.
        try {
            JsonObject errorResponse = new Gson().fromJson(json, JsonObject.class);
            JsonObject data = errorResponse.getAsJsonObject("data");
            if (errorResponse.get("errorCode").getAsString().equalsIgnoreCase("400")) {
                final JsonElement service = data.get("service");
                JsonObject error = data;
                if (service.getAsString().equalsIgnoreCase("yape")) {
                    finishOnerror = false;
                    dialogYape(error.get("title").getAsString(), error.get("message").getAsString());
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "Exception: " + e.getMessage());
        }


        // Every other error clears the stored parameters and returns RESULT_CANCELED with the raw
        // JSON under "keyError".
        if (finishOnerror) {
            VisaNetParameters.clear(getContext());
            final Intent intent = new Intent();
            intent.putExtra("keyError", json);
            setResult(RESULT_CANCELED, intent);
            payButton.setClickable(true);
            finish();
        }
    }

    /**
     * Binds every view, attaches the listeners and sets the starting language; the listeners above
     * assume these fields are set.
     */
    @Override
    public void onFindViews() {
        sdkVersion = (TextView) findViewById(R.id.tv_sdk_version);
        sdkVersion.setText("v2.1.26");
        logo = (ImageView) findViewById(R.id.logo);
        logoText = (TextView) findViewById(R.id.logo_text);
        logoTextFull = (LinearLayout) findViewById(R.id.logo_text_full);
        logoTextFull1 = (TextView) findViewById(R.id.logo_text_full_1);
        logoTextFull2 = (TextView) findViewById(R.id.logo_text_full_2);
        logoTextFull3 = (TextView) findViewById(R.id.logo_text_full_3);

        txtEsp = (TextView) findViewById(R.id.txt_esp);
        txtEng = (TextView) findViewById(R.id.txt_eng);

        txtClose = (TextView) findViewById(R.id.txt_close);

        tvMsgSecurity = (TextView) findViewById(R.id.tv_msg_security);
        tvMessage = (TextView) findViewById(R.id.tv_message);
        tvMessage2 = (TextView) findViewById(R.id.tv_message2);
        rowLogo = (TableRow) findViewById(R.id.row_logo);
        rowLabelCard = (TableRow) findViewById(R.id.row_label_card);
        rowCard = (TableRow) findViewById(R.id.row_card);
        rowLabelDateCVV = (TableRow) findViewById(R.id.row_label_date_cvv);
        rowDateCVV = (TableRow) findViewById(R.id.row_date_cvv);
        rowLabelNameLastname = (TableRow) findViewById(R.id.row_label_name_lastname);
        rowNameLastname = (TableRow) findViewById(R.id.row_name_lastname);
        rowLabelEmail = (TableRow) findViewById(R.id.row_label_email);
        rowEmail = (TableRow) findViewById(R.id.row_email);

        rowLabelInstallments = (TableRow) findViewById(R.id.row_label_installments);
        rowInstallments = (TableRow) findViewById(R.id.row_installments);
        rowLabelCountry = (TableRow) findViewById(R.id.row_label_country);
        rowCountry = (TableRow) findViewById(R.id.row_country);
        rowRemember = (TableRow) findViewById(R.id.row_remember);
        rowTokenization = (TableRow) findViewById(R.id.row_tokenization1);
        rowPhone = (TableRow) findViewById(R.id.row_phone);
        rowLabelPhone = (TableRow) findViewById(R.id.row_label_phone);
        rowFixed = (TableRow) findViewById(R.id.row_fixed);
        rowPayLimit = (TableRow) findViewById(R.id.row_pay_limit);
        rowFixedInitial1 = (TableRow) findViewById(R.id.row_fixed_initial_1);
        rowFixedInitial2 = (TableRow) findViewById(R.id.row_fixed_initial_2);

        rowLabelPay = (TableRow) findViewById(R.id.row_label_pay);
        rowMultimarcaOn = (TableRow) findViewById(R.id.row_multimarca_on);
        rowMultimarcaOff = (TableRow) findViewById(R.id.row_multimarca_off);
        rowMessage = (TableRow) findViewById(R.id.row_message);
        rowMessage2 = (TableRow) findViewById(R.id.row_message2);
        rowFintrax = (TableLayout) findViewById(R.id.table_fintrax);


        fintraxBuy1 = (RelativeLayout) findViewById(R.id.fintrax_buy1);
        fintraxBuy2 = (RelativeLayout) findViewById(R.id.fintrax_buy2);
        tvFintrax1 = (TextView) findViewById(R.id.tv_fintrax1);
        tvFintrax2 = (TextView) findViewById(R.id.tv_fintrax2);
        tvFintrax3 = (TextView) findViewById(R.id.tv_fintrax3);

        tvFintraxContent2 = (TextView) findViewById(R.id.tv_fintrax_content2);
        tv_fintrax11 = (TextView) findViewById(R.id.tv_fintrax11);
        tv_fintraxLegend = (TextView) findViewById(R.id.tv_fintraxLegend);

        yape_phone_vi = (VisaNetInputField) findViewById(R.id.yape_phone_vi);
        yape_approval_vi = (VisaNetInputField) findViewById(R.id.yape_approval_vi);


        /// Pago efectivo
        row_payment_method = (TableRow) findViewById(R.id.row_payment_method);
        rb_payment_method_efective = (LinearLayout) findViewById(R.id.rb_payment_method_efective);
        rb_payment_method_yape = (LinearLayout) findViewById(R.id.rb_payment_method_yape);
        layout_form_payment_basic = (TableLayout) findViewById(R.id.layout_form_payment_basic);
        layout_form_yape = (LinearLayout) findViewById(R.id.layout_form_yape);
        layout_form_payment_pagoefectivo = (TableLayout) findViewById(R.id.layout_form_payment_pagoefectivo);
        rb_payment_method_card = (RadioButton) findViewById(R.id.rb_payment_method_card);
        rb_payment_method_cash = (RadioButton) findViewById(R.id.rb_payment_method_cash);
        rb_payment_method_yape_button = (RadioButton) findViewById(R.id.rb_payment_method_yape_button);
        label_yape_phone = (TextView) findViewById(R.id.label_yape_phone);
        label_yape_approval = (TextView) findViewById(R.id.label_yape_approval);
        label_yape_info = (TextView) findViewById(R.id.label_yape_info);
        label_payment_method = (TextView) findViewById(R.id.label_payment_method);
        label_pe_question_form2 = (TextView) findViewById(R.id.label_pe_question_form2);
        label_pe_text2_form2 = (TextView) findViewById(R.id.label_pe_text2_form2);
        label_pe_text3_form2 = (TextView) findViewById(R.id.label_pe_text3_form2);
        label_pe_text4_form2 = (TextView) findViewById(R.id.label_pe_text4_form2);
        label_pe_email_form2 = (TextView) findViewById(R.id.label_pe_email_form2);

        // Each payment-method button flips its own checked state, hides the chooser and shows only
        // its own form. showPaymentMethod reverses this.
        rb_payment_method_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rb_payment_method_card.isChecked()) {
                    rb_payment_method_card.setChecked(false);
                } else {
                    rb_payment_method_card.setChecked(true);
                }
                row_payment_method.setVisibility(View.GONE);
                layout_form_payment_basic.setVisibility(View.VISIBLE);
                layout_form_payment_pagoefectivo.setVisibility(View.GONE);
                layout_form_yape.setVisibility(View.GONE);
            }
        });

        rb_payment_method_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rb_payment_method_cash.isChecked()) {
                    rb_payment_method_cash.setChecked(false);
                } else {
                    rb_payment_method_cash.setChecked(true);
                }
                row_payment_method.setVisibility(View.GONE);
                layout_form_payment_pagoefectivo.setVisibility(View.VISIBLE);
                layout_form_payment_basic.setVisibility(View.GONE);
                layout_form_yape.setVisibility(View.GONE);
            }
        });

        rb_payment_method_yape_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rb_payment_method_yape_button.isChecked()) {
                    rb_payment_method_yape_button.setChecked(false);
                } else {
                    rb_payment_method_yape_button.setChecked(true);
                }
                layout_form_yape.setVisibility(View.VISIBLE);
                row_payment_method.setVisibility(View.GONE);
                layout_form_payment_pagoefectivo.setVisibility(View.GONE);
                layout_form_payment_basic.setVisibility(View.GONE);
            }
        });

        /*
         * Tarjetas Tokenizadas
         */
        formTokenization = (TableLayout) findViewById(R.id.form_tokenization);
        rowCardTokenization1 = (TableRow) findViewById(R.id.row_card_tokenization1);
        rowCardTokenization2 = (TableRow) findViewById(R.id.row_card_tokenization2);
        rowCardTokenization3 = (TableRow) findViewById(R.id.row_card_tokenization3);
        rowCardCVV1 = (TableRow) findViewById(R.id.row_card_cvv1);
        rowCardCVV2 = (TableRow) findViewById(R.id.row_card_cvv2);
        rowCardCVV3 = (TableRow) findViewById(R.id.row_card_cvv3);
        cvvInput1 = (VisaNetInputField) findViewById(R.id.cvv_1);
        cvvInput2 = (VisaNetInputField) findViewById(R.id.cvv_2);
        cvvInput3 = (VisaNetInputField) findViewById(R.id.cvv_3);

        labelCard = (TextView) findViewById(R.id.label_card);
        labelDate = (TextView) findViewById(R.id.label_date);
        labelCVV = (TextView) findViewById(R.id.label_cvv);
        labelName = (TextView) findViewById(R.id.label_name);
        labelLastName = (TextView) findViewById(R.id.label_last_name);
        labelEmail = (TextView) findViewById(R.id.label_email);
        labelPhone = (TextView) findViewById(R.id.label_phone);
        labelInstallments = (TextView) findViewById(R.id.label_installments);
        labelCountry = (TextView) findViewById(R.id.label_country);
        labelPayNow = (VisaNetInputField) findViewById(R.id.label_pay_now);
        labelPaySuscribe = (TextView) findViewById(R.id.txt_label_pay);

        cardInput = (VisaNetInputField) findViewById(R.id.card);
        rememberInput = (VisaNetInputField) findViewById(R.id.remember);
        amountLimitInput = (VisaNetInputField) findViewById(R.id.amount_limit);
        payButton = (Button) findViewById(R.id.pay);
        payYape = (Button) findViewById(R.id.payYape);

        payPagoefectivoButton = (Button) findViewById(R.id.btn_pagoefectivo_buy);
        dateInput = (VisaNetInputField) findViewById(R.id.date);
        dateInputMM = (VisaNetInputField) findViewById(R.id.date_mm);
        dateInputYY = (VisaNetInputField) findViewById(R.id.date_yy);
        cvvInput = (VisaNetInputField) findViewById(R.id.cvv);
        nameInput = (VisaNetInputField) findViewById(R.id.name);
        lastNameInput = (VisaNetInputField) findViewById(R.id.last_name);
        emailInput = (VisaNetInputField) findViewById(R.id.email);
        emailPagoEfectivoInput = (VisaNetInputField) findViewById(R.id.email_pago_efectivo);
        installmentInput = (VisaNetInputField) findViewById(R.id.installment);
        countryInput = (VisaNetAutoCompleteInputField) findViewById(R.id.country);
        cityInput = (VisaNetInputField) findViewById(R.id.city);
        frequencyInput = (VisaNetInputField) findViewById(R.id.frequency);
        frequencyChargeInput = (VisaNetInputField) findViewById(R.id.frequency_charge);
        recurrenceAmountInput = (VisaNetInputField) findViewById(R.id.recurrence_amount);
        phoneInput = (VisaNetInputField) findViewById(R.id.phone);

        fixedInitialAmountInput = (VisaNetInputField) findViewById(R.id.fixed_initial_amount);
        fixedInitialRecurrenceAmountInput = (VisaNetInputField) findViewById(R.id.fixed_initial_recurrence_amount);

        addCard = (Button) findViewById(R.id.add_card);
        cardRadio1 = (RadioButton) findViewById(R.id.card_radio1);
        cardRadio2 = (RadioButton) findViewById(R.id.card_radio2);
        cardRadio3 = (RadioButton) findViewById(R.id.card_radio3);
        cardRadio1.setOnClickListener(onClickRadioListener);
        cardRadio2.setOnClickListener(onClickRadioListener);
        cardRadio3.setOnClickListener(onClickRadioListener);
        cardTrash1 = (ImageView) findViewById(R.id.card_trash1);
        cardTrash2 = (ImageView) findViewById(R.id.card_trash2);
        cardTrash3 = (ImageView) findViewById(R.id.card_trash3);
        cardTrash1.setOnClickListener(onClickTrashListener);
        cardTrash2.setOnClickListener(onClickTrashListener);
        cardTrash3.setOnClickListener(onClickTrashListener);
        cardLogo1 = (ImageView) findViewById(R.id.card_logo1);
        cardLogo2 = (ImageView) findViewById(R.id.card_logo2);
        cardLogo3 = (ImageView) findViewById(R.id.card_logo3);
        cardNumber1 = (TextView) findViewById(R.id.card_number1);
        cardNumber2 = (TextView) findViewById(R.id.card_number2);
        cardNumber3 = (TextView) findViewById(R.id.card_number3);
        /*
         * Fintrax Selector
         */
        rbFintraxBuy1 = (RadioButton) findViewById(R.id.rb_fintrax_buy1);
        rbFintraxBuy2 = (RadioButton) findViewById(R.id.rb_fintrax_buy2);


        /*
         * Multimarca
         */
        ivLogoPci = (ImageView) findViewById(R.id.iv_logo_pci);
        ivBrandVisa = (ImageView) findViewById(R.id.iv_brand_visa);
        ivBrandMastercard = (ImageView) findViewById(R.id.iv_brand_mastercard);
        ivBrandDinersclub = (ImageView) findViewById(R.id.iv_brand_dinersclub);
        ivBrandAmex = (ImageView) findViewById(R.id.iv_brand_amex);
        ivBrandUnionpay = (ImageView) findViewById(R.id.iv_brand_unionpay);

        ivBrandPagoefectivoVisa = (ImageView) findViewById(R.id.iv_brand_pagoefectivo_visa);
        ivBrandPagoefectivoMastercard = (ImageView) findViewById(R.id.iv_brand_pagoefectivo_mastercard);
        ivBrandPagoefectivoDinersclub = (ImageView) findViewById(R.id.iv_brand_pagoefectivo_dinersclub);
        ivBrandPagoefectivoAmex = (ImageView) findViewById(R.id.iv_brand_pagoefectivo_amex);
        ivBrandPagoefectivoUnionpay = (ImageView) findViewById(R.id.iv_brand_pagoefectivo_unionpay);

        fintraxBuy1.setOnClickListener(onClickRadioFintraxListener);
        fintraxBuy2.setOnClickListener(onClickRadioFintraxListener);

        // The single date field gets its formatter watcher; the combo fields use the popups
        // instead.
        dateInput.addTextChangedListener(new VisaNetDateCardFormatWatcher());
        payButton.setOnClickListener(onClickPayListener);
        payYape.setOnClickListener(onClickPayYapeListener);
        payPagoefectivoButton.setOnClickListener(onClickPayPagoefectivoListener);
        addCard.setOnClickListener(onClickAddCardListener);

        txtEsp.setOnClickListener(onClickLanguageListener);
        txtEng.setOnClickListener(onClickLanguageListener);

        dateInputMM.setOnClickListener(onClickDateInputMM);
        dateInputYY.setOnClickListener(onClickDateInputYY);

        // Both name fields share one watcher, since afterTextChanged works only on the Editable it
        // receives.
        nameInput.addTextChangedListener(onChangeNameInputText);
        lastNameInput.addTextChangedListener(onChangeNameInputText);
        cardInput.addTextChangedListener(onChangeCardInputText);

        // Touch listeners route taps on a field's drawables to the left and right handlers of the
        // given DrawableClickListener.
        cvvInput.setOnTouchListener(new VisaNetCustomOnTouchListener(cvvInput, onClickCvvInfo));
        cvvInput1.setOnTouchListener(new VisaNetCustomOnTouchListener(cvvInput1, onClickCvvInfo));
        cvvInput2.setOnTouchListener(new VisaNetCustomOnTouchListener(cvvInput2, onClickCvvInfo));
        cvvInput3.setOnTouchListener(new VisaNetCustomOnTouchListener(cvvInput3, onClickCvvInfo));

        fixedInitialAmountInput.setOnTouchListener(new VisaNetCustomOnTouchListener(fixedInitialAmountInput, onClickInitialAmountInfo));
        fixedInitialRecurrenceAmountInput.setOnTouchListener(new VisaNetCustomOnTouchListener(fixedInitialRecurrenceAmountInput, onClickInitialRecurrenceAmountInfo));

        rememberInput.setOnTouchListener(new VisaNetCustomOnTouchListener(rememberInput, onClickInfoRemember));
        // The remember and limit fields start disabled; tapping their left drawable enables them.
        rememberInput.enable(false);

        amountLimitInput.setOnTouchListener(new VisaNetCustomOnTouchListener(amountLimitInput, onClickInfoMaxAmount));
        amountLimitInput.enable(false);

        recurrenceAmountInput.setOnTouchListener(new VisaNetCustomOnTouchListener(recurrenceAmountInput, onClickRecurrenceAmountInfo));

        AutocompleteCity();

        // Spanish is the starting language. This call needs presenter, so onActivityCreated must
        // run before onFindViews.
        presenter.changeLanguage(VisaNetViewAuthorizationCustom.VisaNetLanguage.SPANISH);
        txtEsp.setTypeface(txtEsp.getTypeface(), Typeface.BOLD);
        refreshViewLanguage();

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Set last; the validators and error handlers pass it to showError.
        vibrator = VisaNetUtil.instanceOfVibrator(getSystemService(Context.VIBRATOR_SERVICE));
    }

    @Override
    public void onGetJWTSuccess() {
        // Once the JWT is ready, the session token is requested with the body built by
        // getSessionTokenRequest.
        presenter.actionGetSessionToken(getSessionTokenRequest());
    }

    @Override
    public void onPayPagoEfectivoSuccess(PagoEfectivoResponse response) {
        Log.i(TAG, "onPayPagoEfectivoSuccess: ");
        final Intent intent = new Intent();
        // The cash payment response goes back as Gson JSON under "keySuccess", the same key the
        // card path uses.
        intent.putExtra("keySuccess", new Gson().toJson(response));
        setResult(RESULT_OK, intent);

        payButton.setClickable(true);
        finish();

    }

    /**
     * The BIN query failed on the conversion path: conversion is tried anyway with the given
     * numbers, installments are hidden, and country and city are requested.
     */
    @Override
    public void onQueryBinCurrencyConversionError(String purchaseNumber,
                                                  String new_NumberCard) {

        intallments = false;
        presenter.actionCurrencyConversion(purchaseNumber, new_NumberCard);

        rowInstallments.setVisibility(View.GONE);
        rowLabelInstallments.setVisibility(View.GONE);

        showCountry();
    }

    /**
     * A failed BIN query clears the banner text and installments, and asks for country and city
     * through showCountry.
     */
    @Override
    public void onQueryBinError() {
        intallments = false;
        messages = null;

        rowMessage.setVisibility(View.GONE);

        rowInstallments.setVisibility(View.GONE);
        rowLabelInstallments.setVisibility(View.GONE);

        showCountry();
    }

    @Override
    public void onQueryBinSuccess(QueryBinResponse response) {
        // Stored so that the MCC checks and the banner logic below can read the BIN type and MCC
        // list.
        presenter.setQueryBin(response);

        // Blocks further conversion queries from the card watcher and hides country and city,
        // which are only needed when the BIN is unknown.
        intallments = true;
        rowLabelCountry.setVisibility(View.GONE);
        rowCountry.setVisibility(View.GONE);

        RecurrenceType recurrenceType = RecurrenceType.parse(VisaNetParameters.getRecurrenceType(getContext()));

        // Installments apply to non-recurrent payments and to the two recurrence types with an
        // initial charge.
        if (!presenter.getMerchant().isRecurrencyEnabled() || !VisaNetParameters.getRecurrence(getContext()) ||
                recurrenceType == RecurrenceType.FIXED_INITIAL || recurrenceType == RecurrenceType.VARIABLE_INITIAL) {
            if (presenter.getMerchant().isInstallments()) {
                if (response.isHasInstallments()) {
                    rowInstallments.setVisibility(View.VISIBLE);
                    rowLabelInstallments.setVisibility(View.VISIBLE);
                    crearMenu(response.getInstallments());
                } else {
                    rowInstallments.setVisibility(View.GONE);
                    rowLabelInstallments.setVisibility(View.GONE);
                }


                // The installment label shows only when custom asks for both custom inputs and
                // labels; no custom means no label.
                if (presenter.getCustom() != null) {
                    if (!presenter.getCustom().isInputCustom()) {
                        rowLabelInstallments.setVisibility(View.GONE);
                    } else {
                        if (!presenter.getCustom().isInputLabel()) {
                            rowLabelInstallments.setVisibility(View.GONE);
                        }
                    }
                } else {
                    rowLabelInstallments.setVisibility(View.GONE);
                }

            } else {
                rowLabelInstallments.setVisibility(View.GONE);
            }
        }

        if (response.getMessages() != null) {
            messages = response.getMessages();

            if (messages.getEn() == null && messages.getEs() == null) {
                Log.i(TAG, "onQueryBinSuccess: EL MENSAJE ES NULO ++++");
                rowMessage.setVisibility(View.GONE);
            } else {
                String mcc = presenter.getMerchant().getMcc();
                List<String> mccList = presenter.getQueryBin().getMccList();

                // The banner shows when the BIN's MCC list contains the merchant's MCC or the "*"
                // entry.
                if (mccList.contains(mcc) || mccList.contains("*")) {
                    rowMessage.setVisibility(View.VISIBLE);

                    String message = "";
                    String language = Locale.getDefault().getLanguage();
                    Log.i(TAG, "getDisplayLanguage: " + language);

                    // The default locale picks the text: "en" uses the English text and any other
                    // language the Spanish one. A missing text gives an empty banner.
                    if (language.equals("en")) {
                        if (messages.getEn() != null) {
                            message = messages.getEn();
                        }
                    } else {
                        if (messages.getEs() != null) {
                            message = messages.getEs();
                        }
                    }

                    Spanned html = VisaNetUIHelper.fromHtml(message);
                    tvMessage.setText(html);
                }
            }
        } else {
            Log.i(TAG, "onQueryBinSuccess: Without Message");
        }
    }

    @Override
    public void onRemoveByToken(final String token) {
        VisaNetLog.log(token);
        final Intent intent = new Intent();
        // The removed token is set as a RESULT_OK result, but the screen stays open, so a later
        // setResult before finishing replaces it.
        intent.putExtra("keySuccess", token);
        setResult(RESULT_OK, intent);

        payButton.setClickable(true);
    }

    /**
     * Fills up to three saved-card rows from a list with response code 0 and selects the first
     * card. An empty list opens the new-card form.
     */
    @Override
    public void onRetrieveList(final RetrieveListResponse response) {
        if (response.getResponseCode() == 0) {
            cardTrash1.setImageResource(R.drawable.ic_trash);
            cardTrash2.setImageResource(R.drawable.ic_trash_disable);
            cardTrash3.setImageResource(R.drawable.ic_trash_disable);

            List<CardRetrieve> cardRetrieveList = response.getCards();
            int size = cardRetrieveList.size();
            switch (size) {
                case 0:
                    addCard.performClick();
                    break;
                case 1:
                    rowCardTokenization1.setVisibility(View.VISIBLE);
                    cardTokenization1 = cardRetrieveList.get(0);
                    cardTokenizationSelected = cardTokenization1;
                    cardLogo1.setImageResource(VisaNetUIHelper.logoCard(cardRetrieveList.get(0).getBrand()));
                    break;
                case 2:
                    rowCardTokenization1.setVisibility(View.VISIBLE);
                    rowCardTokenization2.setVisibility(View.VISIBLE);
                    cardLogo1.setImageResource(VisaNetUIHelper.logoCard(cardRetrieveList.get(0).getBrand()));
                    cardLogo2.setImageResource(VisaNetUIHelper.logoCard(cardRetrieveList.get(1).getBrand()));
                    cardNumber1.setText(cardRetrieveList.get(0).getCardNumber());
                    cardNumber2.setText(cardRetrieveList.get(1).getCardNumber());
                    cardTokenization1 = cardRetrieveList.get(0);
                    cardTokenization2 = cardRetrieveList.get(1);
                    cardTokenizationSelected = cardTokenization1;
                    break;
                case 3:
                    rowCardTokenization1.setVisibility(View.VISIBLE);
                    rowCardTokenization2.setVisibility(View.VISIBLE);
                    rowCardTokenization3.setVisibility(View.VISIBLE);
                    cardLogo1.setImageResource(VisaNetUIHelper.logoCard(cardRetrieveList.get(0).getBrand()));
                    cardLogo2.setImageResource(VisaNetUIHelper.logoCard(cardRetrieveList.get(1).getBrand()));
                    cardLogo3.setImageResource(VisaNetUIHelper.logoCard(cardRetrieveList.get(2).getBrand()));
                    cardNumber1.setText(cardRetrieveList.get(0).getCardNumber());
                    cardNumber2.setText(cardRetrieveList.get(1).getCardNumber());
                    cardNumber3.setText(cardRetrieveList.get(2).getCardNumber());
                    cardTokenization1 = cardRetrieveList.get(0);
                    cardTokenization2 = cardRetrieveList.get(1);
                    cardTokenization3 = cardRetrieveList.get(2);
                    cardTokenizationSelected = cardTokenization1;
                    break;
            }

            // Sets card 1's number here because the one-card case skips it above. A first card
            // with installments also triggers a BIN query.
            if (cardTokenization1 != null) {
                cardNumber1.setText(cardTokenization1.getCardNumber());
                if (cardTokenization1.isHasInstallments()) {
                    rowInstallments.setVisibility(View.VISIBLE);
                    presenter.actionQueryBin(cardTokenization1.getBin() + "");
                }
                cardRadio1.setChecked(true);
            }
        }
    }

    @Override
    public void onRetrieveListError() {
        // When the list cannot be fetched, the screen opens the new-card form.
        addCard.performClick();
    }

    /**
     * Country and city are requested only when a card number has been typed.
     */
    public void showCountry() {
        if (!cardInput.getText().toString().equals("")) {
            rowLabelCountry.setVisibility(View.VISIBLE);
            rowCountry.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows the full disclaimer with a centered message and a full-width OK button.
     */
    public void showDisclaimer(View view) {
        // 1. Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // 2. Chain together various setter methods to set the dialog characteristics
        builder.setMessage(getString(R.string.full_disclaimer));
        builder.setPositiveButton("Entendido", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User clicked OK button
            }
        });

        // 3. Show the dialog and center its message and button
        AlertDialog dialog = builder.show();
        TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialog.getButton(AlertDialog.BUTTON_POSITIVE).getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
    }

    /**
     * Starts the screen without custom, so onActivityCreated gets null and every custom-driven
     * branch is skipped.
     */
    public static void startVisaNet(final Activity activity, final double amount) {
        VisaNetBaseActivity.startActivityForResultWithAnimation(activity, buildIntent(activity, amount), VisaNet.VISANET_AUTHORIZATION);
    }

    /**
     * Puts only the "amount" extra on the intent.
     */
    private static Intent buildIntent(Activity activity, double amount) {
        Intent intent = new Intent(activity, VisaNetAuthorizationActivity.class);
        intent.putExtra("amount", amount);
        return intent;
    }

    /**
     * The intent is built from the fragment's host activity, and the fragment itself is passed to
     * startActivityForResultWithAnimation.
     */
    public static void startVisaNet(final Fragment fragment, final double amount) {
        VisaNetBaseActivity.startActivityForResultWithAnimation(fragment, buildIntent(fragment.getActivity(), amount), VisaNet.VISANET_AUTHORIZATION);
    }
}
