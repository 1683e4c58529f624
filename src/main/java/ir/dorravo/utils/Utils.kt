/*
 * Hashes strings to uppercase hex, streams maps and lists of maps into a Moshi JsonWriter, takes a
 * non-negative modulo and strips null values from nested maps. mapWriter recurses into nested maps
 * and drops nulls while writing, whereas removeNullValues does the same pruning on an in-memory
 * copy.
 */
package ir.dorravo.utils

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.utils.common.Time
import java.security.MessageDigest

fun String.hashStringWithAlgorithm(algorithm: String): String {
    val bytes = MessageDigest.getInstance(algorithm).digest(this.toByteArray())
    val result = StringBuilder(bytes.size * 2)
    bytes.forEach {
        // The sign-extended byte is masked to 4 bits, so byte -1 gives index 15 twice, producing
        // "FF".
        val i = it.toInt()
        result.append("0123456789ABCDEF"[i shr 4 and 0x0f])
        result.append("0123456789ABCDEF"[i and 0x0f])
    }
    return result.toString()
}

internal fun listWriter(moshi: Moshi, writer: JsonWriter, data: List<Map<String, *>>) {
    writer.beginArray()
    for (map in data)mapWriter(moshi, writer, map)
    writer.endArray()
}

@Suppress("UNCHECKED_CAST")
internal fun mapWriter(moshi: Moshi, writer: JsonWriter, data: Map<String, *>) {
    writer.beginObject()
    for ((key, value) in data) {
        // Null values are skipped before writer.name, so their keys never appear in the output.
        if (value != null) {
            if (value is String || value is Boolean ||
                value is Number || value is Long ||
                value is Double || value is Time || value is Map<*, *>
            ) {
                if (value is Map<*, *>) {
                    writer.name(key)
                    mapWriter(moshi, writer, value as Map<String, *>)
                } else {
                    writer.name(key)
                    when (value) {
                        is String -> writer.value(value)
                        is Boolean -> writer.value(value)
                        is Number -> writer.value(value)
                        is Long -> writer.value(value)
                        is Double -> writer.value(value)
                        is Time -> writer.value(value.toMillis())
                    }
                }
            } else {
                // Unsupported values, lists included, are logged and left out without writing a
                // key, so the object stays well-formed.
                Mlog.error("Utils", "Unhandled json type found in serializing", "key" to key)
            }
        }
    }
    writer.endObject()
}

/**
 * The result lies in 0 until y for positive y: mod(-7, 3) takes -7 % 3 = -1, then (-1 + 3) % 3 =
 * 2.
 */
fun mod(x: Long, y: Int) = ((x % y + y) % y).toInt()
fun removeNullValues(map: Map<String, Any?>): Map<String, Any> {
    val result = mutableMapOf<String, Any>()
    map.forEach { (key, value) ->
        if (value is Map<*, *>) {
            // Nested maps are pruned recursively and kept even if they end up empty.
            result[key] = removeNullValues(value as Map<String, Any?>)
        } else if (value != null)
            result[key] = value
    }
    return result
}

fun String.sha256(): String {
    return hashStringWithAlgorithm("SHA-256")
}
