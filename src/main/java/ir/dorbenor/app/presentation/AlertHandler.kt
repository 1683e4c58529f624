package ir.dorbenor.app.presentation

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AlertHandler(
    private val coreCoroutineScope: CoroutineScope,
    private val immediateDispatcher: CoroutineDispatcher,
) {
    private val _itemsFlow: MutableStateFlow<List<AlertModel>> = MutableStateFlow(emptyList())
    val itemsFlow: StateFlow<List<AlertModel>> = _itemsFlow

    fun showAlertWithDuration(
        model: AlertModel,
        durationInMillis: Long?,
    ) {
        // Duplicates are found by equality, so showing the same model twice keeps one entry.
        if (_itemsFlow.value.contains(model)) return
        // With three or more alerts, the oldest is dropped before the new one is appended.
        if (_itemsFlow.value.size >= 3) {
            _itemsFlow.update { if (it.size >= 3) it.drop(1) else it }
        }
        coreCoroutineScope.launch {
            // Checked again in one step with the append: two equal alerts shown at once both pass
            // the check above first, and only one of them adds it.
            val oldList = _itemsFlow.getAndUpdate { if (it.contains(model)) it else it.plus(model) } // fire up alert
            if (oldList.contains(model)) return@launch
            // With a null duration the alert stays, since this method never removes it.
            if (durationInMillis != null) {
                delay(durationInMillis) // show alert for [duration]

                coreCoroutineScope.launch(immediateDispatcher) {
                    var current: AlertModel? = null
                    // Swaps the entry for a Disposed copy, then removes that copy after 800 ms. If
                    // the model was already gone, current stays null and nothing is removed.
                    _itemsFlow.update { items ->
                        items.map {
                            if (it == model) {
                                current =
                                    AlertModel(
                                        it.message,
                                        it.errorId,
                                        it.leading,
                                        InAppAlertState.Disposed,
                                        it.type,
                                        it.actionTitle,
                                        it.actionCallback,
                                    )
                                current!!
                            } else {
                                it
                            }
                        }
                    } // dispose alert

                    delay(800)

                    _itemsFlow.update { items -> items.filter { it != current } }
                }
            }
        }
    }

    /** Takes an alert off the list at once, as its dismiss does. */
    fun removeAlert(model: AlertModel) {
        _itemsFlow.update { items -> items.filter { it != model } }
    }
}
