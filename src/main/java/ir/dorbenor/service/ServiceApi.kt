/*
 * Holds three nullable string state flows, each null until set, with functions that push a new
 * value into each one from a coroutine on the IO dispatcher, so callers never suspend.
 */
package ir.dorbenor.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object ServiceApi {

    /**
     * Each emit runs in its own coroutine here, so the value may arrive after the emit call
     * returns, and the order of separate calls is not guaranteed.
     */
    val coroutineScope = CoroutineScope(Job() + Dispatchers.IO)
    val metrixUserId = MutableStateFlow<String?>(null)

    val metrixSessionId = MutableStateFlow<String?>(null)
    val metrixSessionNumber = MutableStateFlow<String?>(null)

    fun emitMetrixUserId(value: String) {
        coroutineScope.launch {
            metrixUserId.emit(value)
        }
    }

    fun emitMetrixSessionId(value: String) {
        coroutineScope.launch {
            metrixSessionId.emit(value)
        }
    }

    fun emitMetrixSessionNumber(value: String) {
        coroutineScope.launch {
            metrixSessionNumber.emit(value)
        }
    }
}
