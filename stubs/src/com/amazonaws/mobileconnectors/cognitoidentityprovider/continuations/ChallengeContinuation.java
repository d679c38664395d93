package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

/**
 * Stand-in for the Cognito SDK's custom-challenge continuation (the AWS Android SDK is not
 * served): the pool stand-in sets no challenge, so none is ever handed out.
 */
public class ChallengeContinuation {
}
