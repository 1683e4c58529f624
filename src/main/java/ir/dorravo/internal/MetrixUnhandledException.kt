/*
 * Wraps a throwable under a fixed message and keeps it as the cause.
 */
package ir.dorravo.internal

class MetrixUnhandledException(cause: Throwable) : MetrixException("Unhandled exception in Metrix SDK", cause)
