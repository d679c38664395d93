package com.amazonaws;

/**
 * Stand-in for the AWS SDK's client settings (the AWS Android SDK is not served): the values are
 * kept; the Cognito stand-in reaches no network.
 */
public class ClientConfiguration {

    private int connectionTimeout = 15000;
    private boolean curlLogging;

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setCurlLogging(boolean curlLogging) {
        this.curlLogging = curlLogging;
    }
}
