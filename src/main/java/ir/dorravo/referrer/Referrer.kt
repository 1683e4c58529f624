/*
 * Stores and reads what each app store reported about the install. ReferrerStore keeps, for each
 * store, the ReferrerData and a captured flag in MetrixStorage. Referrer reads only the stores
 * whose flag is set. The providers build one shared store, and the three capturers get that store
 * and the shared ReferrerLifecycle, so anything they record is what Referrer later returns.
 */
package ir.dorravo.referrer

import android.content.Context
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.MetrixStorage_Provider
import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.referrer.internal.ReferrerLifecycle
import ir.dorravo.referrer.internal.ReferrerLifecycle_Provider

/** What one store told about how the app was installed. */
data class ReferrerData(
    val availability: Boolean = false,
    val store: String = "",
    val installBeginTime: Time? = null,
    val referralTime: Time? = null,
    val referrer: String? = null
)

/**
 * Keeps each store's referrer once it was captured, so it is asked for only once per install.
 */
internal class ReferrerStore(metrixStorage: MetrixStorage) {
    /**
     * One stored value per store, for example under "referrer_google_play" for GOOGLE_PLAY, with
     * an empty ReferrerData as its default.
     */
    private val stored = DeviceStoreSourceType.values().associateWith {
        metrixStorage.storedObject("referrer_${it.name.lowercase()}", ReferrerData(), ReferrerData::class.java)
    }
    /**
     * One flag per store, for example "referrer_cafebazaar_captured", false until data is
     * recorded.
     */
    private val captured = DeviceStoreSourceType.values().associateWith {
        metrixStorage.storedBoolean("referrer_${it.name.lowercase()}_captured", false)
    }

    /**
     * The data is written before the flag, so a store reads as retrieved only after its data was
     * set.
     */
    fun updateReferrerData(source: DeviceStoreSourceType, data: ReferrerData) {
        // Calls the storage delegate directly, passing this object and a property reference.
        stored.getValue(source).setValue(this, ::stored, data)
        captured.getValue(source).setValue(this, ::captured, true)
    }

    /**
     * True only once updateReferrerData has run for this store.
     */
    fun referrerRetrieved(source: DeviceStoreSourceType): Boolean = captured.getValue(source).getValue(this, ::captured)

    /**
     * For a store that was never recorded, returns the empty default set up when the map was
     * built.
     */
    fun getReferrerData(source: DeviceStoreSourceType): ReferrerData = stored.getValue(source).getValue(this, ::stored)
}

/** The referrers the stores gave: the first available one, or all of them. */
internal class Referrer(private val referrerStore: ReferrerStore) {
    /**
     * Renames the Java getter to allReferrers, since getAllReferrerData would clash with the
     * function that has the same JVM name.
     */
    @get:JvmName("allReferrers")
    val allReferrerData: List<ReferrerData>
        get() = DeviceStoreSourceType.values().filter { referrerStore.referrerRetrieved(it) }
            .map { referrerStore.getReferrerData(it) }

    /**
     * Java callers get the same list through this function.
     */
    fun getAllReferrerData() = allReferrerData

    /**
     * Takes the first available one in enum order. If Google Play was captured but unavailable and
     * CafeBazaar is available, CafeBazaar's data is returned. With none available, an empty
     * ReferrerData comes back, with availability false and store "".
     */
    fun getReferrerData(): ReferrerData = allReferrerData.firstOrNull { it.availability } ?: ReferrerData()
}

internal object ReferrerStore_Provider : Provider<ReferrerStore> {
    /**
     * The one store that Referrer and all the capturers share.
     */
    private val instance by lazy { ReferrerStore(MetrixStorage_Provider.get()) }
    override fun get() = instance
}

internal object Referrer_Provider : Provider<Referrer> {
    private val instance by lazy { Referrer(ReferrerStore_Provider.get()) }
    override fun get() = instance
}

internal object ReferrerStateController_Provider : Provider<ReferrerStateController> {
    /**
     * All three capturers get the same store, lifecycle and context, and are passed in Google
     * Play, Huawei, CafeBazaar order.
     */
    private val instance by lazy {
        val context: Context = Context_Provider.get()
        val store = ReferrerStore_Provider.get()
        val lifecycle: ReferrerLifecycle = ReferrerLifecycle_Provider.get()
        ReferrerStateController(
            GooglePlayReferrerCapturer(store, lifecycle, context),
            HuaweiReferrerCapturer(store, lifecycle, context),
            CafeBazaarReferrerCapturer(store, lifecycle, context)
        )
    }
    override fun get() = instance
}
