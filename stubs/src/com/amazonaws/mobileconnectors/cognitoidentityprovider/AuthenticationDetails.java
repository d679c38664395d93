package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import java.util.Map;

/** Stand-in for the Cognito SDK's sign-in details (the AWS Android SDK is not served): user and password. */
public class AuthenticationDetails {

    private final String userId;
    private final String password;

    /**
     * validationData is dropped here. The SDK keeps it and sends it with sign-in.
     */
    public AuthenticationDetails(String userId, String password, Map<String, String> validationData) {
        this.userId = userId;
        this.password = password;
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }
}
