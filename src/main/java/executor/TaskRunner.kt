package executor

import concurrent.f_2
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

/**
 * Keeps the given executor typed as Executor, with a counter starting at zero.
 */
class TaskRunner(executor: f_2) {
    @JvmField
    val executor: Executor = executor
    @JvmField
    val counter: AtomicInteger = AtomicInteger(0)
}
