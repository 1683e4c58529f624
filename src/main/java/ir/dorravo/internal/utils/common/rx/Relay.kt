package ir.dorravo.internal.utils.common.rx

import ir.dorravo.internal.cpuExecutor
import ir.dorravo.internal.utils.common.Time
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A minimal stream of values: subscribers get every value accepted after they subscribe.
 */
open class Relay<T> {
    private val subscribers = CopyOnWriteArrayList<(T) -> Unit>()

    open fun accept(value: T) {
        subscribers.forEach { it(value) }
    }

    open fun subscribe(f: (T) -> Unit) {
        subscribers.add(f)
    }

    /** Values that make [onNext] throw go to [onError] instead. */
    fun subscribe(onNext: (T) -> Unit, onError: (Throwable) -> Unit) {
        subscribe { value -> try { onNext(value) } catch (e: Throwable) { onError(e) } }
    }

    fun filter(predicate: (T) -> Boolean): Relay<T> {
        val out = Relay<T>()
        subscribe { if (predicate(it)) out.accept(it) }
        return out
    }

    /** Passes on the last value once [time] has gone by without a newer one. */
    fun debounce(time: Time): Relay<T> {
        val out = Relay<T>()
        var generation = 0L
        subscribe { value ->
            val mine = synchronized(this) { ++generation }
            cpuExecutor(time) { if (synchronized(this) { generation == mine }) out.accept(value) }
        }
        return out
    }
}

class PublishRelay<T> : Relay<T>()

/** Remembers its last value and hands it to each new subscriber. */
class BehaviorRelay<T> : Relay<T>() {
    @Volatile
    private var last: Any? = NONE

    override fun accept(value: T) {
        last = value
        super.accept(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun subscribe(f: (T) -> Unit) {
        super.subscribe(f)
        val value = last
        if (value !== NONE) f(value as T)
    }

    private companion object {
        val NONE = Any()
    }
}

fun <T> Relay<T>.justDo(f: (T) -> Unit) = subscribe(f)
