/*
 * Checks sign-in, sign-up codes and password resets against CognitoUserPool's in-process accounts
 * and posts each answer to the main thread; unlike the Cognito SDK, no service is reached.
 */
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler;

/**
 * Stand-in for the Cognito SDK's user (the AWS Android SDK is not served): sign-in, sign-up
 * confirmation, code resend and password reset against the pool stand-in's users
 * ({@link CognitoUserPool}).
 */
public class CognitoUser {

    private final CognitoUserPool pool;
    private final String userId;

    CognitoUser(CognitoUserPool pool, String userId) {
        this.pool = pool;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /** Asks the handler for the user's details, then checks them (see {@link #authenticate}). */
    public void getSessionInBackground(AuthenticationHandler handler) {
        // Always asks the handler for details, unlike the SDK, which first returns a cached valid
        // session without calling getAuthenticationDetails.
        CognitoUserPool.post(() -> handler.getAuthenticationDetails(new AuthenticationContinuation(this, handler), userId));
    }

    /** The sign-in continuation's step: the password must match a confirmed user's. */
    public void authenticate(AuthenticationDetails details, AuthenticationHandler handler) {
        CognitoUserPool.post(() -> {
            String id = details != null && details.getUserId() != null ? details.getUserId() : userId;
            CognitoUserPool.Account account = id == null ? null : CognitoUserPool.accounts().get(id);
            if (account == null) {
                handler.onFailure(CognitoUserPool.error("User does not exist.", "UserNotFoundException"));
            } else if (details == null || !account.password.equals(details.getPassword())) {
                handler.onFailure(CognitoUserPool.error("Incorrect username or password.", "NotAuthorizedException"));
            } else if (!account.confirmed) {
                handler.onFailure(CognitoUserPool.error("User is not confirmed.", "UserNotConfirmedException"));
            } else {
                CognitoUserPool.signedIn(id);
                handler.onSuccess(new CognitoUserSession(id), null);
            }
        });
    }

    /**
     * forcedAliasCreation is ignored in this stub, while the SDK sends it to the service.
     */
    public void confirmSignUpInBackground(String confirmationCode, boolean forcedAliasCreation, GenericHandler callback) {
        CognitoUserPool.post(() -> {
            CognitoUserPool.Account account = account();
            if (account == null) {
                callback.onFailure(CognitoUserPool.error("Username/client id combination not found.", "UserNotFoundException"));
            } else if (account.code == null || !account.code.equals(confirmationCode)) {
                callback.onFailure(CognitoUserPool.error("Invalid verification code provided, please try again.",
                        "CodeMismatchException"));
            } else {
                account.confirmed = true;
                account.code = null;
                callback.onSuccess();
            }
        });
    }

    public void resendConfirmationCodeInBackground(VerificationHandler callback) {
        CognitoUserPool.post(() -> {
            CognitoUserPool.Account account = account();
            if (account == null) {
                callback.onFailure(CognitoUserPool.error("Username/client id combination not found.", "UserNotFoundException"));
            } else {
                callback.onSuccess(CognitoUserPool.deliver(userId, account));
            }
        });
    }

    /** Sends a reset code and hands the handler the continuation that takes it with the new password. */
    public void forgotPasswordInBackground(ForgotPasswordHandler callback) {
        CognitoUserPool.post(() -> {
            CognitoUserPool.Account account = account();
            if (account == null) {
                callback.onFailure(CognitoUserPool.error("Username/client id combination not found.", "UserNotFoundException"));
            } else {
                CognitoUserPool.deliver(userId, account);
                callback.getResetCode(new ForgotPasswordContinuation(this, callback));
            }
        });
    }

    /** The reset continuation's step: a matching code sets the new password. */
    public void confirmPassword(String verificationCode, String newPassword, ForgotPasswordHandler callback) {
        CognitoUserPool.post(() -> {
            CognitoUserPool.Account account = account();
            if (account == null || account.code == null || !account.code.equals(verificationCode)) {
                callback.onFailure(CognitoUserPool.error("Invalid verification code provided, please try again.",
                        "CodeMismatchException"));
            } else {
                account.password = newPassword;
                account.code = null;
                callback.onSuccess();
            }
        });
    }

    public void signOut() {
        // Only forgets the last user; the SDK also clears the tokens it cached on the device.
        CognitoUserPool.signedIn(null);
    }

    private CognitoUserPool.Account account() {
        synchronized (CognitoUserPool.class) {
            return userId == null ? null : CognitoUserPool.accounts().get(userId);
        }
    }
}
