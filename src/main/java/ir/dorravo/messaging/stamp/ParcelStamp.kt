/*
 * Models the data blocks added to each posted parcel. Each stamp names its ParcelStampType and
 * writes its own JSON, and Parcel.Adapter puts that JSON under the type's stampName.
 * getStampByType turns a type into its stamp object. MapStamp and ListStamp let subclasses supply
 * their data either as one map or as a list of maps.
 */
package ir.dorravo.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** One block of data that is written into every parcel the SDK posts. */
internal abstract class ParcelStamp {
    abstract val type: ParcelStampType

    /**
     * Must write exactly one JSON value, because the parcel adapter has already written the key.
     */
    abstract fun toJson(moshi: Moshi, writer: JsonWriter)

    companion object {
        // Used as an expression, this when must cover every enum constant, so a new
        // ParcelStampType does not compile until it is mapped here.
        fun getStampByType(type: ParcelStampType): ParcelStamp = when (type) {
            ParcelStampType.APP_INFO_STAMP -> AppInfoStamp
            ParcelStampType.DEVICE_INFO_STAMP -> DeviceInfoStamp
            ParcelStampType.CONNECTION_INFO_STAMP -> ConnectionInfoStamp
            ParcelStampType.SIM_INFO_STAMP -> SimInfoStamp
            ParcelStampType.LOCATION_INFO_STAMP -> LocationInfoStamp
            ParcelStampType.REFERRER_INFO_STAMP -> ReferrerInfoStamp
            ParcelStampType.REFERRERS_LIST_STAMP -> ReferrersListStamp
            ParcelStampType.ACQUISITION_INFO_STAMP -> AcquisitionStamp
            ParcelStampType.USER_INFO_STAMP -> UserInfoStamp
            ParcelStampType.CONFIG_STAMP -> ConfigStamp
            ParcelStampType.SYSTEM_ATTRIBUTES_STAMP -> SystemAttributesStamp
        }
    }
}

internal abstract class MapStamp : ParcelStamp() {
    /**
     * The data comes as one key-value map.
     */
    abstract fun collectStampData(): Map<String, Any?>
}

internal abstract class ListStamp : ParcelStamp() {
    /**
     * The data comes as a list of maps, one per item.
     */
    abstract fun collectStampData(): List<Map<String, Any?>>
}

/** The name of each stamp is the key its data goes under in the parcel's JSON. */
internal enum class ParcelStampType(val stampName: String) {
    /**
     * Renaming a stampName changes the key in the posted JSON; the eleven names are all distinct,
     * so no stamp overwrites another's key.
     */
    APP_INFO_STAMP("appInfo"),
    DEVICE_INFO_STAMP("deviceInfo"),
    CONNECTION_INFO_STAMP("connectionInfo"),
    SIM_INFO_STAMP("simInfo"),
    LOCATION_INFO_STAMP("locationInfo"),
    REFERRER_INFO_STAMP("referrer"),
    REFERRERS_LIST_STAMP("referrers"),
    ACQUISITION_INFO_STAMP("acquisitionInfo"),
    USER_INFO_STAMP("userInfo"),
    CONFIG_STAMP("config"),
    SYSTEM_ATTRIBUTES_STAMP("systemAttributes")
}
