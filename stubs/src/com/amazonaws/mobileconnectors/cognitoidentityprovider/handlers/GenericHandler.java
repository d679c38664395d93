package com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers;

/** Stand-in for the Cognito SDK's plain success/failure callback (the AWS Android SDK is not served). */
public interface GenericHandler {
    void onSuccess();

    void onFailure(Exception exception);
}
