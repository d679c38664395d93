package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

/**
 * Stand-in for the Cognito SDK's MFA continuation (the AWS Android SDK is not served): the pool
 * stand-in asks for no second factor, so none is ever handed out.
 */
public class MultiFactorAuthenticationContinuation {
}
