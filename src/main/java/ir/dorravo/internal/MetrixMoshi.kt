/*
 * Holds one lazily built Moshi that modules extend. Adding an extension drops the built instance,
 * so the next use rebuilds it with all extensions.
 */
package ir.dorravo.internal

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ir.dorravo.extendMoshi
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.internal.utils.common.millis
import java.lang.reflect.Type

/**
 * The SDK's Moshi. Modules add their adapters with [enhance]; times are written as milliseconds.
 */
class MetrixMoshi {
    private val builders = mutableListOf<(Moshi.Builder) -> Unit>()
    private var built: Moshi? = null

    /**
     * Builds in this order: module adapters, then the time adapter, then the Kotlin reflection
     * factory last. Registered adapters therefore take precedence over reflection.
     */
    val moshi: Moshi
        get() = built ?: Moshi.Builder().also { b ->
            builders.forEach { it(b) }
            b.add(TimeAdapter)
            b.addLast(KotlinJsonAdapterFactory())
        }.build().also { built = it }

    fun enhance(f: (Moshi.Builder) -> Unit) {
        builders.add(f)
        // Clearing the cache is what lets an extension added after first use take effect.
        built = null
    }

    fun <T> adapter(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)

    fun <T> adapter(type: Type): JsonAdapter<T> = moshi.adapter(type)

    object TimeAdapter {
        @ToJson
        fun toJson(time: Time) = time.toMillis()

        @FromJson
        fun fromJson(value: Long) = millis(value)
    }
}

object MetrixMoshi_Provider : Provider<MetrixMoshi> {
    /**
     * extendMoshi runs only once, when the shared instance is first created.
     */
    private val instance by lazy { MetrixMoshi().also { extendMoshi(it) } }

    override fun get() = instance
}
