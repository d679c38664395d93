package com.solretix.internal;

/**
 * Drives the 3-D Secure challenge screens; CardinalUiHolder keeps the one in use.
 */
public interface UiHandler {
}
