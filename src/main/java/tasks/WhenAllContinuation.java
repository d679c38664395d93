/*
 * Continuation that ignores the task it receives and returns an already successful task whose
 * result is a fresh list copy of the stored collection.
 */
package tasks;

import com.google.android.gms.tasks.Tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class WhenAllContinuation implements Continuation {

    public final Collection tasks;

    public WhenAllContinuation(List list) {
        tasks = list;
    }

    @Override
    public final Object then(Task task) throws Exception {
        // The copy means later changes to the stored list do not alter the returned result.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(tasks);
        return Tasks.forResult(arrayList);
    }
}
