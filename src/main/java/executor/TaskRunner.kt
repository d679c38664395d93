/*
 * Pairs a sequential executor, exposed as a plain Executor, with an atomic counter that starts at
 * zero.
 */
package executor

import concurrent.SequentialExecutor
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

class TaskRunner(executor: SequentialExecutor) {
    @JvmField
    val executor: Executor = executor
    @JvmField
    val counter: AtomicInteger = AtomicInteger(0)
}
