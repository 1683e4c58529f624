/*
 * Holds mutable settings that default to an empty store name and token, device ID collection on,
 * and an empty attribute map.
 */
package ir.dorravo

class UserConfiguration {
    var storeName: String = ""
    var trackerToken: String = ""
    var deviceIdCollectionEnabled: Boolean = true
    var userGlobalAttributes: MutableMap<String, String?> = mutableMapOf()

    fun addUserGlobalAttributes(attributes: Map<String, String?>) {
        userGlobalAttributes.putAll(attributes)
    }

    /**
     * Calls f and returns its result only when collection is enabled; otherwise returns null
     * without calling f.
     */
    fun ifDeviceIdCollectionEnabled(f: () -> Any?) =
        if (deviceIdCollectionEnabled) {
            f()
        } else {
            null
        }
}
