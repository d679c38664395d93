package com.amazonaws.regions;

/**
 * Stand-in for the AWS SDK's region list (the AWS Android SDK is not served): the region the app
 * names.
 */
public enum Regions {
    /**
     * Only US_EAST_1, unlike the SDK's full region list.
     */
    US_EAST_1
}
