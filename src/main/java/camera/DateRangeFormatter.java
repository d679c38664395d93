/*
 * Small helpers for predicates and string joining, plus an ExecutorProvider that ignores its
 * request and returns the result of ExecutorsRegistrar.b.get(), cast to ScheduledExecutorService.
 */
package camera;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import state.scope.ScopeValue;
import components.ExecutorProvider;
import components.ExecutorRequest;

public final class DateRangeFormatter implements ExecutorProvider {
    /**
     * A null predicate throws; the predicate must return a non-null Boolean, since the result is
     * unboxed.
     */
    public static boolean matchesPredicate(ScopeValue scopeValue, Function1 liveDataCallback) {
        Intrinsics.checkNotNullParameter(liveDataCallback, "predicate");
        return ((Boolean) liveDataCallback.invoke(scopeValue)).booleanValue();
    }

    public static String concat3(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * append goes through String.valueOf, so a null obj adds the text null.
     */
    public static String concatWith(String str, Object obj) {
        return new StringBuilder(str).append(obj).toString();
    }

    @Override
    public Object provide(ExecutorRequest executorRequest) {
        return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
    }
}
