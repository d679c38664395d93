package app.searchcar;

import androidx.lifecycle.LiveData;

import com.google.firebase.messaging.FirebaseMessaging;

import logging.AppLogger;

import of.Intrinsics;

import pe.quavenia.ecar.ui.presentation.activity.searchCar.SearchCarActivity;

import session.SessionStore;

import tasks.OnCompleteListener;
import tasks.Task;

/**
 * Runs when a task whose result is the messaging token completes. On success it validates the
 * token and passes the outcome to a FirebaseTopicSubscriber built with that token.
 */
public final class TokenCompleteListener implements OnCompleteListener {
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
    public final void onComplete(final Task task) {
        int i = SearchCarActivity.ZERO_VALUE;
        SearchCarActivity searchCarActivity = this.activity;
        Intrinsics.f(searchCarActivity, "this$0");
        FirebaseMessaging firebaseMessaging = this.messaging;
        Intrinsics.f(firebaseMessaging, "$fbMessaging");
        Intrinsics.f(task, "task");
        // A failed task is only logged, and no validation request is made.
        if (!task.o()) {
            AppLogger.INSTANCE.logError(task.j());
        } else {
            AppLogger.INSTANCE.log("Token is created");
            String str = (String) task.k();
            searchCarActivity.environment.getClass();
            final String pass = com.solretix.a.d_2.b("basic ", SessionStore.getAuthToken());
            SearchCarViewModel searchCarViewModel = searchCarActivity.viewEcarV3Model;
            // viewEcarV3Model must be set before the task completes, otherwise this callback
            // throws.
            if (searchCarViewModel == null) {
                Intrinsics.l("viewEcarV3Model");
                throw null;
            }
            searchCarActivity.environment.getClass();
            String d = SessionStore.getUserId();
            Intrinsics.e(d, "environment.userId");
            Intrinsics.c(str);
            LiveData validateEcarV3 = searchCarViewModel.validateEcarV3(pass, d, str);

            final FirebaseTopicSubscriber firebaseTopicSubscriber = new FirebaseTopicSubscriber(firebaseMessaging, searchCarActivity, str);
            // The observer is bound to the activity lifecycle, so results arriving after it is
            // destroyed are not delivered.
            validateEcarV3.observe(searchCarActivity, new SearchCarActivity.ResultObserver(firebaseTopicSubscriber));
        }
    }
}
