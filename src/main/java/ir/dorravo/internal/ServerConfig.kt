package ir.dorravo.internal

import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.network.NetworkCourier
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.internal.utils.common.callBy
import ir.dorravo.internal.utils.common.millis

/** The limits the SDK works by; the config server may change them. */
data class SDKConfig(
    val maxEventAttributesCount: Int = 50,
    val maxEventAttributesLength: Int = 512,
    val sessionEndThreshold: Time = millis(30_000),
    val sentryDSN: String? = null
)

/**
 * Holds the SDK config: the last one the server sent, kept in storage, else the defaults.
 */
class ServerConfig internal constructor(
    globalLifecycle: MetrixGlobalLifecycle,
    private val networkCourier: NetworkCourier,
    metrixStorage: MetrixStorage
) {
    private var storedConfig: SDKConfig by metrixStorage.storedObject("sdk_config", SDKConfig(), SDKConfig::class.java)

    val config: SDKConfig get() = storedConfig

    init {
        globalLifecycle.waitForPreInit { updateConfig() }
    }

    fun updateConfig() {
        networkCourier.getSDKConfig().callBy({ response ->
            response.config?.let { storedConfig = it }
            Mlog.debug("Config", "SDK config updated", "config" to response.config)
        }, {
            Mlog.warn("Config", "Getting the SDK config failed", it)
        })
    }
}

/** Per event type, how many events may wait unsent in the store before new ones are refused. */
class MetrixConfig {
    fun maxPendingEventsForType(type: ir.dorravo.messaging.EventType): Int = when (type) {
        ir.dorravo.messaging.EventType.SESSION_START, ir.dorravo.messaging.EventType.SESSION_STOP -> 300
        ir.dorravo.messaging.EventType.CUSTOM -> 1000
        ir.dorravo.messaging.EventType.REVENUE -> 500
        ir.dorravo.messaging.EventType.METRIX_MESSAGE -> 100
    }
}

object MetrixConfig_Provider : ir.dorravo.internal.utils.common.di.Provider<MetrixConfig> {
    private val instance by lazy { MetrixConfig() }
    override fun get() = instance
}

/** The SDK start's stages: work waits on the stage it needs. */
class MetrixGlobalLifecycle {
    private val preInit = ir.dorravo.internal.utils.common.LifecycleState()
    private val postInit = ir.dorravo.internal.utils.common.LifecycleState()

    fun preInitComplete() = preInit.complete()
    fun postInitComplete() = postInit.complete()
    fun waitForPreInit(todo: () -> Unit) = preInit.wait(todo)
    fun waitForPostInit(todo: () -> Unit) = postInit.wait(todo)
}
