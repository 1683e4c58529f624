/*
 * Runs each command on the Android main thread and reports any throwable it raises instead of
 * letting it propagate.
 */
package ir.dorravo.internal

import android.os.Handler
import android.os.Looper

internal class MainExecutor : MetrixExecutor("ui thread") {
    override fun execute(command: Runnable) {
        Handler(Looper.getMainLooper()).post {
            try {
                command.run()
            } catch (e: Throwable) {
                // name is the "ui thread" label given to the MetrixExecutor constructor.
                ExceptionCatcher.reportError(name, e)
            }
        }
    }
}
