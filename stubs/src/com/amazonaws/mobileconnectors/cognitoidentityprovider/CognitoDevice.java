package com.amazonaws.mobileconnectors.cognitoidentityprovider;

/**
 * Stand-in for the Cognito SDK's remembered device (the AWS Android SDK is not served): the pool
 * stand-in tracks no devices, so sign-in hands out none.
 */
public class CognitoDevice {
}
