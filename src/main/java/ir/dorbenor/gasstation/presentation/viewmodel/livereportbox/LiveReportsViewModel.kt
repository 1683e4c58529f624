/*
 * Publishes a steadily growing list of reports: a coroutine tied to the view model appends the
 * next given report every 1.5 seconds, wrapping to the start, and pushes an immutable snapshot of
 * the accumulated list into the observed state flow.
 */
package ir.dorbenor.gasstation.presentation.viewmodel.livereportbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LiveReportsViewModel() : ViewModel() {
    private val _mutableState = MutableStateFlow<LiveReportsState>(LiveReportsState.EMPTY)
    val state = _mutableState.asStateFlow()
    /**
     * Private running list that only grows; each published state holds a copy.
     */
    private val votes = mutableListOf<Any>()

    // Cycles through the given reports, appending one to the published list every 1.5 seconds
    fun setReportList(reportsList: ImmutableList<Any>) {
        // Returning early on empty input keeps the modulo below from dividing by zero.
        if (reportsList.isEmpty()) return
        viewModelScope.launch {
            delay(1500)
            var i = 0

            while (true) {
                // reportsList is never empty here, so the first element is always present.
                votes.add(reportsList[i])
                var isSuccess: Boolean
                // Retries until the compare-and-set succeeds.
                do {
                    val oldState = _mutableState.value
                    val newState = LiveReportsState(votes.toImmutableList())
                    isSuccess = _mutableState.compareAndSet(oldState, newState)
                } while (!isSuccess)
                i++
                i %= reportsList.size
                delay(1500)
            }
        }
    }
}
