/*
 * Declares a map extension forwarding to an overload, and an exception carrying a failure code.
 */
package ir.dorravo.utils

fun Map<String, Any?>.removeNullValues(): Map<String, Any> = removeNullValues(this)

class NetworkFailureResponseException(val code: Int) : Exception("Request failed with code $code")
