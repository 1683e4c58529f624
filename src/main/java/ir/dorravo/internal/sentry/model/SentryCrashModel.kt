/*
 * Keeps the throwable's message, class name and stack frames as text; causes are not included.
 */
package ir.dorravo.internal.sentry.model

data class SentryCrashModel(val message: String?, val exception: String, val stacktrace: List<String>) {
    companion object {
        fun from(t: Throwable) = SentryCrashModel(t.message, t.javaClass.name, t.stackTrace.map { it.toString() })
    }
}
