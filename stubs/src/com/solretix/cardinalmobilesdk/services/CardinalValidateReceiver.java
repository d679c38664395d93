package com.solretix.cardinalmobilesdk.services;

import android.content.Context;

import com.solretix.cardinalmobilesdk.models.ValidateResponse;

/** Stand-in for the Cardinal Mobile SDK public API (3-D Secure): challenge callback. */
public interface CardinalValidateReceiver {
    void onValidated(Context context, ValidateResponse response, String jwt);
}
