package com.solretix.internal;

/**
 * Receives the outcome of a 3-D Secure challenge screen; CardinalUiHolder keeps the one in use.
 */
public interface UiListener {
}
