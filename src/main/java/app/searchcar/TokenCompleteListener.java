/*
 * Handles completion of a token-fetch task for the search-car screen. A failed task is only
 * logged. A successful one sends the token, the stored user id and an auth header value through
 * the activity's view model. The returned LiveData is then observed by a FirebaseTopicSubscriber
 * that holds the messaging instance, the activity and the token. The activity's viewEcarV3Model
 * must already be assigned when the task completes.
 */
package app.searchcar;

import androidx.lifecycle.LiveData;

import com.google.firebase.messaging.FirebaseMessaging;

import logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import pe.quavenia.ecar.ui.presentation.activity.searchCar.SearchCarActivity;

import session.SessionStore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Runs when a task whose result is the messaging token completes. On success it validates the
 * token with the backend and passes the outcome to a FirebaseTopicSubscriber built with that token.
 */
public final class TokenCompleteListener implements OnCompleteListener<String> {
    public final SearchCarActivity activity;
    public final FirebaseMessaging messaging;

    public TokenCompleteListener(
            SearchCarActivity activity,
            FirebaseMessaging messaging
    ) {
        this.activity = activity;
        this.messaging = messaging;
    }

    @Override
    public final void onComplete(final Task<String> task) {
        SearchCarActivity searchCarActivity = this.activity;
        Intrinsics.checkNotNullParameter(searchCarActivity, "this$0");
        FirebaseMessaging firebaseMessaging = this.messaging;
        Intrinsics.checkNotNullParameter(firebaseMessaging, "$fbMessaging");
        Intrinsics.checkNotNullParameter(task, "task");
        // The failure path logs the task's exception and stops; no request is sent and no observer
        // is registered.
        if (!task.isSuccessful()) {
            AppLogger.INSTANCE.logError(task.getException());
        } else {
            AppLogger.INSTANCE.log("Token is created");
            String str = (String) task.getResult();
            searchCarActivity.environment.getClass();
            // The header value is "basic " followed by the stored auth token; for example, a token
            // abc gives "basic abc".
            final String pass = "basic " + SessionStore.getAuthToken();
            SearchCarV3ViewModel searchCarViewModel = searchCarActivity.viewEcarV3Model;
            // If the activity's view model was never assigned, this throws
            // UninitializedPropertyAccessException and no request is made.
            if (searchCarViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewEcarV3Model");
                throw null;
            }
            searchCarActivity.environment.getClass();
            String d = SessionStore.getUserId();
            Intrinsics.checkNotNullExpressionValue(d, "environment.userId");
            // A successful task must still carry a non-null token; a null result throws here
            // before updateToken is called.
            Intrinsics.checkNotNull(str);
            // The new token goes to the backend's FCM registration (ecar/firebase/fcm/{iduser}).
        LiveData validateEcarV3 = searchCarViewModel.updateToken(pass, d, str);

            final FirebaseTopicSubscriber firebaseTopicSubscriber = new FirebaseTopicSubscriber(firebaseMessaging, searchCarActivity, str);
            // Because the activity is the lifecycle owner, results reach the subscriber only while
            // the activity is started, and the observer is removed when the activity is destroyed.
            validateEcarV3.observe(searchCarActivity, firebaseTopicSubscriber::invoke);
        }
    }
}
