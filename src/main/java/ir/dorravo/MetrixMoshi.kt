/*
 * Registers extra Moshi adapter factories on the shared MetrixMoshi: one that handles only Parcel,
 * plus two event factories.
 */
package ir.dorravo

import com.squareup.moshi.JsonAdapter

import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.messaging.EventAdapterFactory
import ir.dorravo.messaging.Parcel
import ir.dorravo.messaging.ParcelEventAdapterFactory

internal fun extendMoshi(moshi: MetrixMoshi) {
    moshi.enhance {
        with(it) {
            // Returning null for any type other than Parcel lets Moshi try the next registered
            // factory.
            add(
                JsonAdapter.Factory { type, _, builder ->
                    if (type == Parcel::class.java) Parcel.Adapter(builder) else null
                },
            )

            /** For event serialization */
            add(EventAdapterFactory.build())
            add(ParcelEventAdapterFactory.build())
        }
    }
}
