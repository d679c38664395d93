package com.amazonaws.mobileconnectors.cognitoidentityprovider;

/** Stand-in for the Cognito SDK's code-delivery details (the AWS Android SDK is not served). */
public class CognitoUserCodeDeliveryDetails {

    private final String destination;
    private final String deliveryMedium;

    public CognitoUserCodeDeliveryDetails(String destination, String deliveryMedium) {
        this.destination = destination;
        this.deliveryMedium = deliveryMedium;
    }

    public String getDestination() {
        return destination;
    }

    public String getDeliveryMedium() {
        return deliveryMedium;
    }
}
