package ir.dorravo.utils.oaid

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.internal.utils.common.di.Provider
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The connection to the device's open-device-id (OAID) service. The service's binder protocol is
 * the phone maker's and is not rebuilt here: a bound service yields no id.
 */
class OpenDeviceIdentifierConnector(private val context: Context) : ServiceConnection {
    class OaidService(val oaid: String?, val isOaidTrackLimited: Boolean?)

    private val binders = LinkedBlockingQueue<IBinder>(1)
    private var bound = false
    @Volatile
    private var connected = false

    fun isServiceConnected() = connected

    /** Drops the binding of an earlier try before a new bind. */
    fun shouldUnbind() {
        if (bound) unbindAndReset()
        bound = true
    }

    fun unbindAndReset() {
        if (bound) runCatching { context.unbindService(this) }
        bound = false
        connected = false
        binders.clear()
    }

    fun getOaidService(timeout: Long, unit: TimeUnit): OaidService? =
        binders.poll(timeout, unit)?.let { OaidService(null, null) }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        connected = true
        service?.let { binders.offer(it) }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        connected = false
    }
}

internal object OpenDeviceIdentifierClient_Provider : Provider<OpenDeviceIdentifierClient> {
    private val instance by lazy {
        val context = Context_Provider.get()
        OpenDeviceIdentifierClient(OpenDeviceIdentifierConnector(context), context)
    }
    override fun get() = instance
}
