package com.solretix.cardinalmobilesdk.services;

import com.solretix.cardinalmobilesdk.models.ValidateResponse;

/** Stand-in for the Cardinal Mobile SDK public API (3-D Secure): set-up callback. */
public interface CardinalInitService {
    void onSetupCompleted(String sessionId);

    void onValidated(ValidateResponse response, String jwt);
}
