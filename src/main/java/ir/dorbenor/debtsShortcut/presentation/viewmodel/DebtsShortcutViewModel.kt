/*
 * Builds the debt shortcut row for one car in two stages: it fetches the car's list of debt keys,
 * then fetches every key's shortcut in parallel and appends each one to the state as it succeeds.
 * initWithCarData starts this, resetting the state and the collection job when the license
 * differs. Failed fetches are skipped, so those items are simply absent.
 */
package ir.dorbenor.debtsShortcut.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.debtsShortcut.domain.repository.DebtsShortcutRepository
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DebtsShortcutViewModel(private val debtsShortcutRepository: DebtsShortcutRepository) :
    ViewModel() {
    private val _uiState = MutableStateFlow(DebtsShortcutUiState.EMPTY)
    val uiState: StateFlow<DebtsShortcutUiState> = _uiState.asStateFlow()
    private var collectDebtShortcutJob: Job? = null

    fun initWithCarData(carId: Int, license: String) {
        viewModelScope.launch {
            val current = _uiState.value

            // Keyed on license only, so a call with the same license but another carId leaves the
            // state as it is.
            if (current.currentCarLicense == license) return@launch

            collectDebtShortcutJob?.cancel()

            // Clears the list before loading, so items of the previous license are not shown.
            _uiState.update {
                DebtsShortcutUiState(
                    license,
                    persistentListOf<Any>()
                )
            }

            collectDebtShortcutJob = viewModelScope.launch {
                collectDebtShortcutList(carId, license)
            }
        }
    }

    private suspend fun fetchDebtsShortcutItem(
        debt: String,
        license: String
    ) {
        // Items are appended in the order their fetches finish, not the order of the key list.
        // update retries on conflict, so parallel appends keep every item.
        debtsShortcutRepository
            .fetchDebtShortcut(license, debt)
            .onSuccess { data ->
                _uiState.update { state ->
                    DebtsShortcutUiState(state.currentCarLicense, state.debtsList.toMutableList().apply { add(data) }.toImmutableList())
                }
            }
    }

    private suspend fun collectDebtShortcutList(carId: Int, license: String) {
        debtsShortcutRepository
            .fetchDebtsShortcutList(carId)
            .onSuccess { debtsShortcutResponse ->
                val carDebtsShortcut = debtsShortcutResponse.carDebtsShortcut
                viewModelScope.launch {
                    fetchDebtsShortcut(license, carDebtsShortcut)
                }
            }
    }

    private suspend fun fetchDebtsShortcut(
        license: String,
        debtsShortcutList: List<String>,
    ) {
        // coroutineScope suspends until every per-key fetch has finished.
        coroutineScope {
            debtsShortcutList
                .map { debt ->
                    async {
                        fetchDebtsShortcutItem(debt, license)
                    }
                }
                .awaitAll()
        }
    }
}
