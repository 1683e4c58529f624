/*
 * Treats durations as values. Time keeps its unit, but arithmetic, comparison, equality and text
 * all go through milliseconds, so seconds(1) equals millis(1000).
 */
package ir.dorravo.internal.utils.common

import java.util.concurrent.TimeUnit

/** An amount of time, kept in the unit it was given in. */
class Time(private val time: Long, private val timeUnit: TimeUnit) : Comparable<Time> {
    fun toMillis(): Long = timeUnit.toMillis(time)

    /**
     * Truncates toward zero: millis(1500).toSeconds() is 1.
     */
    fun toSeconds(): Long = timeUnit.toSeconds(time)

    /**
     * Results of plus and minus are always in milliseconds.
     */
    operator fun plus(other: Time) = Time(toMillis() + other.toMillis(), TimeUnit.MILLISECONDS)

    operator fun minus(other: Time) = Time(toMillis() - other.toMillis(), TimeUnit.MILLISECONDS)

    override fun compareTo(other: Time) = toMillis().compareTo(other.toMillis())

    override fun equals(other: Any?) = other is Time && other.toMillis() == toMillis()

    override fun hashCode() = toMillis().hashCode()

    override fun toString() = "${toMillis()}ms"
}

fun millis(value: Long) = Time(value, TimeUnit.MILLISECONDS)
fun millis(value: Int) = millis(value.toLong())
fun seconds(value: Long) = Time(value, TimeUnit.SECONDS)
fun seconds(value: Int) = seconds(value.toLong())
/**
 * Wall-clock time, so it can jump when the device clock changes.
 */
fun nowMillis() = System.currentTimeMillis()
fun now() = millis(nowMillis())

/** base * 2^(retry-1) seconds. */
fun secondsExponentialBackoff(base: Int, retry: Int) = seconds(base.toLong() shl (retry - 1).coerceIn(0, 20))
