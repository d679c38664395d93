package com.amazonaws.services.cognitoidentityprovider.model;

/**
 * Stand-in for Cognito's sign-up answer (the AWS Android SDK is not served): whether the user is
 * already confirmed, else where the confirmation code went.
 */
public class SignUpResult {

    private final Boolean userConfirmed;
    private final CodeDeliveryDetailsType codeDeliveryDetails;

    public SignUpResult(Boolean userConfirmed, CodeDeliveryDetailsType codeDeliveryDetails) {
        this.userConfirmed = userConfirmed;
        this.codeDeliveryDetails = codeDeliveryDetails;
    }

    public Boolean isUserConfirmed() {
        return userConfirmed;
    }

    public Boolean getUserConfirmed() {
        return userConfirmed;
    }

    public CodeDeliveryDetailsType getCodeDeliveryDetails() {
        return codeDeliveryDetails;
    }
}
