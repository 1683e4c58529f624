package ir.dorravo.internal

import ir.dorravo.internal.utils.common.Time

/**
 * The SDK's shared executors: the CPU executor runs all of its state changes in order on one
 * thread, the IO executor runs network calls, the UI executor posts to the main looper.
 */
internal val cpuThread = MetrixExecutor("cpu")
internal val ioThread = MetrixExecutor("io", 2)
internal val uiThread by lazy { MainExecutor() }

fun cpuExecutor(f: () -> Unit) {
    cpuThread.execute { f() }
}

fun cpuExecutor(runnable: Runnable) {
    cpuThread.execute(runnable)
}

internal fun cpuExecutor(delay: Time, f: () -> Unit) = cpuThread.schedule(delay, f)

internal fun ioExecutor(): java.util.concurrent.ExecutorService = ioThread

internal fun ioExecutor(f: () -> Unit) {
    ioThread.execute { f() }
}

internal fun uiExecutor(f: () -> Unit) {
    uiThread.execute { f() }
}
