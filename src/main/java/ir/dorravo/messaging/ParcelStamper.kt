/*
 * Wraps a parcel in a StampedParcel that holds one stamp for each ParcelStampType value. A parcel
 * that is already stamped is returned unchanged, so stamping twice never nests wrappers.
 */
package ir.dorravo.messaging

import ir.dorravo.messaging.stamp.ParcelStamp
import ir.dorravo.messaging.stamp.ParcelStampType

internal class ParcelStamper {

    private fun createStamps(): List<ParcelStamp> = ParcelStampType.values().map(
        ParcelStamp.Companion::getStampByType
    )

    fun stampParcel(parcel: Parcel): StampedParcel =
        if (parcel is StampedParcel) parcel
        else StampedParcel(
            parcel = parcel,
            stamps = createStamps()
        )
}
