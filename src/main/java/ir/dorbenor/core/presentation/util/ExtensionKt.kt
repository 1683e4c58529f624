/*
 * Drops the first and last characters, then splits the rest on commas.
 */
package ir.dorbenor.core.presentation.util

fun String.toList():List<String>{
    val str = this.substring(1,this.length -1)
    return str.split(",").toList()
}
