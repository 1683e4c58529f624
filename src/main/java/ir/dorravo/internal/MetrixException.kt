/*
 * Root of the SDK's exception types; the message and the cause are both optional.
 */
package ir.dorravo.internal

open class MetrixException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
