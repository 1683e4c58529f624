/*
 * Emits a one-entry map holding nowMillis(), recomputed on each serialization, so each parcel
 * write gets its own timestamp.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.internal.utils.common.nowMillis

/**
 * Stamps with the current timestamp.
 */
internal object ConfigStamp : DynamicStamp() {

    override val type = ParcelStampType.CONFIG_STAMP

    override fun collectStampData() = mapOf("timestamp" to nowMillis())

}
