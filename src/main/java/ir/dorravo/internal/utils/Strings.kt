/*
 * Keeps only printable ASCII from space to tilde, so "café" followed by a newline becomes "caf".
 */
package ir.dorravo.internal.utils

fun ignoreNonAsciiChars(value: String): String = value.filter { it.code in 0x20..0x7e }
