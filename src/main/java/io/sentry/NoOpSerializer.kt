/*
 * Combines many Sentry collaborator interfaces and several app listeners in one stateless class
 * whose overrides mostly return fixed results: null, an empty string, true, or nothing. Logging
 * prints formatted lines to standard output, while the thread check and clock read Android APIs.
 * Session and user callbacks pass values to ServiceApi on its coroutine scope. Two invoke
 * operators validate a phone number or login code, then call one of two supplied callbacks.
 */
package io.sentry

import android.os.Looper
import android.os.SystemClock
import io.sentry.android.core.AndroidTransactionProfilerLambda1
import io.sentry.android.core.IDebugImagesLoader
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.ndk.NativeModuleListLoader
import io.sentry.transport.ICurrentDateProvider
import io.sentry.transport.ITransportGate
import io.sentry.util.thread.IMainThreadChecker
import ir.dorbenor.home.presentation.screen.HomeScreenHomeScreen3201
import ir.dorbenor.missionOnboarding.data.model.MissionButton
import ir.dorbenor.missionOnboarding.presentation.model.MissionButtonModel
import ir.dorbenor.onBoarding.authentication.presentation.viewModel.AuthenticationViewModelLoginButtonClicked3
import ir.dorbenor.service.ServiceApi
import ir.dorbenor.wallet.presentation.viewModel.WalletViewModelPayment2
import ir.dorravo.UserIdListener
import ir.dorravo.session.SessionIdListener
import ir.dorravo.session.SessionNumberListener
import kotlinx.coroutines.launch
import java.io.BufferedInputStream
import java.io.BufferedWriter
import java.io.OutputStream
import java.io.PrintWriter
import java.io.Reader
import java.io.StringWriter
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

class NoOpSerializer constructor() : ISentryExecutorService, ISerializer, TransactionPerformanceCollector, ITransactionProfiler, ILogger, UncaughtExceptionHandler, IDebugImagesLoader, ICurrentDateProvider, IMainThreadChecker, ITransportGate, SessionIdListener, SessionNumberListener, UserIdListener {
    /**
     * Throws IllegalArgumentException with the shown message when options is null; otherwise
     * defers to the no-argument constructor.
     */
    constructor(options: SentryAndroidOptions?, loader: NativeModuleListLoader?) : this() {
        requireNotNull(options) { "The SentryAndroidOptions is required." }
    }
    companion object {
        @JvmField
        val instance = NoOpSerializer()
        @JvmField
        val instance1 = NoOpSerializer()
        @JvmField
        val instance2 = NoOpSerializer()
        @JvmField
        val instance3 = NoOpSerializer()
        @JvmField
        val instance4 = NoOpSerializer()
        @JvmField
        val instance5 = NoOpSerializer()
        @JvmField
        val instance6 = NoOpSerializer()
        @JvmField
        val instance7 = NoOpSerializer()
        @JvmField
        val INSTANCE = NoOpSerializer()
        /**
         * Copies all nine fields one-to-one from the data model into the presentation model, with
         * no conversion or defaults.
         */
        @JvmStatic
        fun map(input: MissionButton): MissionButtonModel {
            return MissionButtonModel(
                title = input.title,
                routeType = input.routeType,
                routeTarget = input.routeTarget,
                routeParameters = input.routeParameters,
                type = input.type,
                borderColor = input.borderColor,
                backgroundColor = input.backgroundColor,
                textColor = input.textColor,
                iconUrl = input.iconUrl
            )
        }
    }
    /**
     * Checks run as prefix, then length, then characters, and the first failure calls homeScreen6
     * and returns; only a string passing all three reaches walletViewModelPayment2. For example,
     * "0912345678" has the prefix but only ten characters, so it fails at the length check.
     */
    suspend operator fun invoke(phone: String, walletViewModelPayment2: WalletViewModelPayment2, homeScreen6: HomeScreenHomeScreen3201) {
        if (phone.startsWith("09").not()) {
            homeScreen6.invoke()
            return
        }
        if (phone.length != 11) {
                homeScreen6.invoke()
                return
        }
        // isDigit accepts any Unicode digit, not only ASCII 0 to 9.
        for (element in 0 until phone.length) {
            if (phone[element].isDigit().not()){
                homeScreen6.invoke()
                return
            }
        }

        walletViewModelPayment2.invoke()
    }

    // A code is valid when it consists of exactly five digits.
    suspend operator fun invoke(code: String, onLoginButtonClicked3: AuthenticationViewModelLoginButtonClicked3, homeScreen6: HomeScreenHomeScreen3201) {
        if (code.length != 5) {
            homeScreen6.invoke()
            return
        }
        // "12a45" has the right length but fails at index 2 and calls homeScreen6, while "12345"
        // reaches onLoginButtonClicked3; an empty code fails the length check first.
        for (element in 0 until code.length) {
            if (code[element].isDigit().not()){
                homeScreen6.invoke()
                return
            }
        }

        onLoginButtonClicked3.invoke()
    }

    override fun isMainThread(thread: Thread): Boolean {
        return isMainThread(thread.id)
    }

    fun isMainThread(threadId: Long): Boolean {
        // A thread is judged only by whether its id equals that of the main Looper's thread.
        return Looper.getMainLooper().thread.id == threadId
    }

    override fun getCurrentTimeMillis(): Long {
        // Milliseconds since boot, excluding deep sleep, so values never go backwards but are not
        // calendar time.
        return SystemClock.uptimeMillis()
    }

    override fun onSessionIdChanged(sessionId: String) {
            // Launching on ServiceApi's scope lets the callback return without waiting for the
            // emission.
            ServiceApi.coroutineScope.launch { ServiceApi.emitMetrixSessionId(sessionId) }
    }

    override fun onSessionNumberChanged(sessionNumber: Int) {
        ServiceApi.coroutineScope.launch { ServiceApi.emitMetrixSessionNumber(sessionNumber.toString()) }
    }

    override fun onUserIdReceived(userId: String) {
        ServiceApi.coroutineScope.launch { ServiceApi.emitMetrixUserId(userId) }
    }

    override fun submit(runnable: Runnable): Future<*> {
        // Each submit or schedule variant returns a new FutureTask built from HostnameCacheLambda0
        // with a distinct integer argument: 1, 2 or 3.
        return FutureTask(HostnameCacheLambda0(1))
    }

    override fun schedule(runnable: Runnable?): Future<*>? {
        return FutureTask(HostnameCacheLambda0(2))
    }

    override fun submit(lambda: AndroidTransactionProfilerLambda1?): Future<*>? {
        return FutureTask(HostnameCacheLambda0(3))
    }

    override fun isConnected(): Boolean {
        return true
    }

    override fun isEnabled(level: SentryLevel?): Boolean {
        // Every level, null included, counts as enabled.
        return true
    }

    override fun deserialize(reader: Reader?, classOfT: Class<*>?): Any? {
        return null
    }

    override fun serialize(map: Map<*, *>?): String {
        return ""
    }

    override fun deserializeEnvelope(inputStream: BufferedInputStream?): SentryEnvelope? {
        return null
    }

    override fun serialize(envelope: SentryEnvelope?, stream: OutputStream?) {
        // no-op
    }

    override fun serialize(v: Any?, writer: BufferedWriter?) {
        // no-op
    }

    override fun log(level: SentryLevel?, message: String?, vararg args: Any?) {
        // The !! makes a null message throw; args fill the message first, then the level is
        // prefixed, so INFO with "%d items" and 3 prints "INFO: 3 items".
        println(String.format("%s: %s", level, String.format(message!!, *args)))
    }

    override fun log(level: SentryLevel?, message: String?, throwable: Throwable?) {
        if (throwable == null) {
            // Delegates to the vararg overload with no args, so the message still goes through
            // String.format.
            log(level, message)
        } else {
            val sw = StringWriter()
            throwable.printStackTrace(PrintWriter(sw))
            // The throwable's toString fills the message's first format specifier, and the stack
            // trace captured through StringWriter follows on the next line.
            println(String.format("%s: %s\n%s", level, String.format(message!!, throwable.toString()), sw.toString()))
        }
    }

    override fun log(level: SentryLevel?, throwable: Throwable?, message: String?, vararg args: Any?) {
        if (throwable == null) {
            log(level, message, *args)
        } else {
            val sw = StringWriter()
            throwable.printStackTrace(PrintWriter(sw))
            // Unlike the overload above, args fill the message here, and the throwable text and
            // stack trace follow on separate lines.
            println(String.format("%s: %s \n %s\n%s", level, String.format(message!!, *args), throwable.toString(), sw.toString()))
        }
    }

    override fun close(timeoutMillis: Long) {
        // no-op
    }

    override fun stop(transaction: ITransaction?): List<ProfilingTraceData?>? {
        // Returns null, so callers get no profiling trace data, as with onTransactionFinish below.
        return null
    }

    override fun start(transaction: ITransaction?) {
        // no-op
    }

    override fun onTransactionStart(transaction: SentryTracer?) {
        // no-op
    }

    override fun onTransactionFinish(transaction: ITransaction?, performanceCollectionData: List<PerformanceCollectionData?>?): ProfilingTraceData? {
        return null
    }

}
