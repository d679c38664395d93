package com.amazonaws.services.cognitoidentityprovider.model;

/** Stand-in for Cognito's code-delivery record (the AWS Android SDK is not served): where a code went. */
public class CodeDeliveryDetailsType {

    private final String deliveryMedium;
    private final String destination;

    public CodeDeliveryDetailsType(String deliveryMedium, String destination) {
        this.deliveryMedium = deliveryMedium;
        this.destination = destination;
    }

    public String getDeliveryMedium() {
        return deliveryMedium;
    }

    public String getDestination() {
        return destination;
    }
}
