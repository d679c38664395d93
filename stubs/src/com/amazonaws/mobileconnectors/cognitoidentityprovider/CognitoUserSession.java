package com.amazonaws.mobileconnectors.cognitoidentityprovider;

/** Stand-in for the Cognito SDK's signed-in session (the AWS Android SDK is not served). */
public class CognitoUserSession {

    private final String username;

    public CognitoUserSession(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public boolean isValid() {
        // Always true here. The SDK's session checks its tokens' expiry.
        return true;
    }
}
