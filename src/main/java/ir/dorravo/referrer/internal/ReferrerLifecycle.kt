/*
 * Gathers one answer per store and completes a LifecycleState once every store in
 * DeviceStoreSourceType has answered. Code that must wait for referrer data gives its block to
 * waitForReferrerData.
 */
package ir.dorravo.referrer.internal

import ir.dorravo.internal.utils.common.LifecycleState
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.referrer.DeviceStoreSourceType

/** Completes once every store has answered about the referrer, captured or not. */
internal class ReferrerLifecycle {
    /**
     * A set, so the same store answering twice counts only once.
     */
    private val answered = mutableSetOf<DeviceStoreSourceType>()
    private val allAnswered = LifecycleState()

    fun referrerDataRetrieved(source: DeviceStoreSourceType) {
        // Adding and checking the size under one lock keeps two stores that answer at once from
        // both missing the full count. For example, GOOGLE_PLAY twice and then HUAWEI still gives
        // two of three, so the state does not complete until CAFEBAZAAR answers.
        val complete = synchronized(answered) {
            answered.add(source)
            answered.size == DeviceStoreSourceType.values().size
        }
        // Completes outside the lock, and only when the size matched the store count.
        if (complete) allAnswered.complete()
    }

    /**
     * Hands the block to the LifecycleState that is completed above.
     */
    fun waitForReferrerData(todo: () -> Unit) = allAnswered.wait(todo)
}

internal object ReferrerLifecycle_Provider : Provider<ReferrerLifecycle> {
    private val instance by lazy { ReferrerLifecycle() }
    override fun get() = instance
}
