package ir.dorravo.internal.utils.common

/** A one-way flag: work waiting on it runs once it is completed, or at once if it already is. */
class LifecycleState {
    private var completed = false
    private val waiting = mutableListOf<() -> Unit>()

    fun complete() {
        val todo = synchronized(this) {
            completed = true
            waiting.toList().also { waiting.clear() }
        }
        todo.forEach { it() }
    }

    fun isCompleted() = completed

    fun wait(todo: () -> Unit) {
        val now = synchronized(this) { completed.also { if (!it) waiting.add(todo) } }
        if (now) todo()
    }
}
