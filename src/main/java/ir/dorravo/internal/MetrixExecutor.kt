package ir.dorravo.internal

import ir.dorravo.internal.utils.common.Time

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * A scheduled executor that reports every exception thrown by its tasks
 * to [ExceptionCatcher].
 */
internal open class MetrixExecutor(
    val name: String,
    size: Int = 1
) : ScheduledThreadPoolExecutor(size) {
    /**
     * @param runnable the runnable that has completed
     * @param t the exception that caused termination, or null if
     * execution completed normally
     */
    override fun afterExecute(runnable: Runnable, t: Throwable?) {
        super.afterExecute(runnable, t)
        var throwable: Throwable? = t
        // Tasks sent through submit or schedule keep their exception inside the Future, so t is
        // null. get() unwraps it.
        if (throwable == null && runnable is Future<*>) {
            try {
                // Checking isDone first means get() never blocks this worker thread.
                if (runnable.isDone) {
                    runnable.get()
                }
            } catch (ce: CancellationException) {
                throwable = ce
            } catch (ee: ExecutionException) {
                // Report the task's own exception, not the ExecutionException wrapper.
                throwable = ee.cause
            } catch (ie: InterruptedException) {
                // Ignore/reset
                Thread.currentThread().interrupt()
            }
        }
        if (throwable != null) {
            ExceptionCatcher.reportError(name, throwable)
        }
    }

    /**
     * The delay is always converted to milliseconds. Exceptions from f reach afterExecute.
     */
    open fun schedule(delay: Time, f: () -> Unit) {
        super.schedule(Runnable { f() }, delay.toMillis(), TimeUnit.MILLISECONDS)
    }
}
