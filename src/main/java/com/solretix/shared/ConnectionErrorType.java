package com.solretix.shared;

/**
 * The kind of failure that AcsHttpClient hands to handleError, one per exception class it catches.
 */
public enum ConnectionErrorType {
    /**
     * ordinal() follows declaration order, so reordering changes any stored ordinal.
     */
    IO_EXCEPTION,
    SOCKET_TIMEOUT_EXCEPTION,
    MALFORMED_URL_EXCEPTION,
    PROTOCOL_EXCEPTION
}
