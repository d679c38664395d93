/*
 * Click listener that switches on an int kind fixed at construction and casts the stored target to
 * the type that kind expects. Kind 0 dismisses an AlertDialog. Kind 1 drives a verification
 * screen: it submits the entered code through the current Cognito user or asks for a resend,
 * depending on which view was clicked. Any other kind forwards to
 * PermisosTransporteMTCActivity.onActionClick. A target of the wrong type fails with
 * ClassCastException on the first click.
 */
package app.searchcar;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.centinel.ecar.R;

import app.binding.ButtonFormBinding;

import alert.render.CognitoManager;

import kotlin.jvm.internal.Intrinsics;

import pe.quavenia.ecar.ui.presentation.activity.verifyuser.VerifyUserActivity;
import pe.quavenia.ecar.ui.presentation.webview.PermisosTransporteMTCActivity;

import kotlin.text.StringsKt;

import app.verify.VerifyUserCallback;

public final class VerifyUserClickListener implements View.OnClickListener {
    /**
     * Kept as Object so one class can serve every kind; its runtime type must match the kind.
     */
    public final Object target;
    public final int kind;

    public VerifyUserClickListener(
            int kind,
            Object target
    ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AlertDialog dialog = (AlertDialog) target;
                dialog.dismiss();
            }
            break;
            case 1: {
                VerifyUserActivity verifyUserActivity = (VerifyUserActivity) target;
                int i = VerifyUserActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(verifyUserActivity, "this$0");
                // One listener serves two views, and the clicked view's id picks the action;
                // clicks from any other id do nothing.
                int id = view.getId();
                if (id != R.id.btn_action_verify) {
                    if (id == R.id.label_resend_code) {
                        verifyUserActivity.resendCode();
                    }
                } else {
                    ButtonFormBinding buttonFormBinding = verifyUserActivity.binding;
                    if (buttonFormBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // The input is trimmed first, so " 123456 " is sent as "123456" and input made
                    // only of spaces counts as empty.
                    String X = StringsKt.trim(buttonFormBinding.inputField.getText().toString()).toString();
                    // Empty input sets an inline error and focuses the field, then returns before
                    // the loading dialog appears or any request starts.
                    if (Intrinsics.areEqual(X, "")) {
                        ButtonFormBinding buttonFormBinding2 = verifyUserActivity.binding;
                        if (buttonFormBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        buttonFormBinding2.inputField.setError("Ingresar código de verificación");
                        ButtonFormBinding buttonFormBinding3 = verifyUserActivity.binding;
                        if (buttonFormBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        buttonFormBinding3.inputField.requestFocus();
                        return;
                    }
                    Dialog dialog = verifyUserActivity.viewLoading;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewLoading");
                        throw null;
                    }
                    // The loading dialog is shown before the request starts; nothing in this
                    // method hides it, on either outcome.
                    dialog.show();
                    CognitoManager cognitoManager = verifyUserActivity.cognitoManager;
                    if (cognitoManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cognitoManager");
                        throw null;
                    }
                    VerifyUserCallback verifyUserCallback = new VerifyUserCallback(verifyUserActivity);
                    Intrinsics.checkNotNullParameter(X, "code");

                    // Without a current user, the callback's onFailure runs at once on this thread
                    // with a fixed message, and no background request is made.
                    CognitoUser cognitoUser = cognitoManager.getCurrentUser();
                    if (cognitoUser != null) {
                        // The false argument is Cognito's forcedAliasCreation flag, so the
                        // confirmation does not take over an alias that another user already
                        // holds.
                        cognitoUser.confirmSignUpInBackground(X, false, verifyUserCallback);
                    } else {
                        verifyUserCallback.onFailure(new Exception("ValidateUser: user not set"));
                    }
                }
            }
            break;
            default: {
                // Every kind other than 0 and 1 ends up here.
                PermisosTransporteMTCActivity papeletasMTCActivity = (PermisosTransporteMTCActivity) target;
                int i2 = PermisosTransporteMTCActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(papeletasMTCActivity, "this$0");
                papeletasMTCActivity.onActionClick();
            }
        }
    }
}
