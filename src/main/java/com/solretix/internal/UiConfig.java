package com.solretix.internal;

/**
 * Settings of the 3-D Secure challenge screens, kept by CardinalUiHolder for them.
 */
public interface UiConfig {
}
