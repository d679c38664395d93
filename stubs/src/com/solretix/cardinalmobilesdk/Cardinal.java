package com.solretix.cardinalmobilesdk;

import android.app.Activity;
import android.content.Context;

import com.solretix.cardinalmobilesdk.enums.CardinalActionCode;
import com.solretix.cardinalmobilesdk.models.CardinalConfigurationParameters;
import com.solretix.cardinalmobilesdk.models.ValidateResponse;
import com.solretix.cardinalmobilesdk.services.CardinalInitService;
import com.solretix.cardinalmobilesdk.services.CardinalValidateReceiver;

import java.util.UUID;

/**
 * Stand-in for the Cardinal Mobile SDK public API (3-D Secure), which is not served. Set-up
 * completes at once with a new session id; no challenge can be shown here, so every challenge
 * ends as FAILURE and the gateway decides.
 */
public class Cardinal {

    private static final Cardinal INSTANCE = new Cardinal();

    public static Cardinal getInstance() {
        return INSTANCE;
    }

    /**
     * Parameters are dropped here, unlike the real SDK, which applies them to later set-up and
     * challenges.
     */
    public void configure(Context context, CardinalConfigurationParameters parameters) {
    }

    public void init(String jwt, CardinalInitService service) {
        service.onSetupCompleted(UUID.randomUUID().toString());
    }

    public void cca_continue(String transactionId, String payload, Activity activity, CardinalValidateReceiver receiver) {
        receiver.onValidated(activity, new ValidateResponse(CardinalActionCode.FAILURE, "3-D Secure no disponible"), null);
    }
}
