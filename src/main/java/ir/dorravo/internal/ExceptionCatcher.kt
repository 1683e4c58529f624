package ir.dorravo.internal

import android.os.Looper
import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.internal.log.Mlog

object ExceptionCatcher {
    /**
     * True when any frame, in this throwable or any cause down the chain, has a class name that
     * contains "ir.dorravo" or the package two levels above MetrixInternals.
     */
    private fun isItCausedByUs(e: Throwable): Boolean {
        // finding any trace of metrix calls in the stacktrace
        val ourTrace = e.stackTrace.firstOrNull {
            it.className.contains("ir.dorravo")
        }
        ourTrace?.apply {
            return true
        }
        // also look for the package two levels above MetrixInternals
        MetrixInternals::class.java.canonicalName
            ?.substringBeforeLast('.')
            ?.substringBeforeLast('.')?.apply {
                e.stackTrace.firstOrNull { it.className.contains(this) }?.apply {
                    return true
                }
            }
        // With no matching frame here, check the cause. The chain ends when the cause is null.
        e.cause?.run {
            return isItCausedByUs(this)
        }
        return false
    }

    fun registerUnhandledMetrixExceptionCatcher() {
        // Exceptions coming from Metrix are reported, all others go to the previous default handler,
        // as do Metrix's own on the main thread.
        val defaultUncaughtHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The work is handed to cpuExecutor, so the crashing thread returns at once. If no handler
        // was set before, other exceptions are dropped.
        Thread.setDefaultUncaughtExceptionHandler { t1, e ->
            cpuExecutor {
                if (isItCausedByUs(e)) {
                    reportError(t1.name, e)
                    // A main thread ended by the exception leaves the app frozen, so the previous
                    // handler still ends the process then.
                    if (t1 == Looper.getMainLooper().thread) defaultUncaughtHandler?.uncaughtException(t1, e)
                } else {
                    defaultUncaughtHandler?.uncaughtException(t1, e)
                }
            }
        }
    }

    fun reportError(threadName: String = "", throwable: Throwable) {
        Mlog.wtf(
            "Metrix",
            "Unhandled exception occurred in Metrix SDK",
            MetrixUnhandledException(throwable),
            "Thread" to threadName
        )
        // If no MetrixInternalComponent is found, the error is only logged.
        MetrixInternals.getComponent(MetrixInternalComponent::class.java)?.crashReporter()?.reportError(throwable)
    }
}
