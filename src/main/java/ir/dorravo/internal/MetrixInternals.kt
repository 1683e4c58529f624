package ir.dorravo.internal

/**
 * The registry of the SDK's built components: the start puts each in under its interface, and the
 * API and stamps take them out. A component that failed to build is absent, so callers get null.
 */
object MetrixInternals {
    private val components = mutableMapOf<Class<*>, Any>()

    /** The ids the server knows each module by, sent with the config request. */
    val componentIdsByName = mutableMapOf<String, String>()

    /** When set, failures to find a component are not logged. */
    @JvmStatic
    var developerMode = false

    fun <T : Any> registerComponent(type: Class<T>, component: T) {
        synchronized(components) { components[type] = component }
    }

    fun <T> getComponent(type: Class<T>): T? = synchronized(components) { type.cast(components[type]) }
}
