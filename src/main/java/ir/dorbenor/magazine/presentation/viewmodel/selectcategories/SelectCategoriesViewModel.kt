/*
 * Drives the category selection screen by keeping State in a StateFlow, emitting one-shot effects
 * through a channel, and running each Event in a coroutine on viewModelScope. On creation it loads
 * the already-selected ids, then the full category list, and clears isLoading only when that list
 * loads. Clicks toggle ids in the selected set. Confirm sends the set to a use case, closes the
 * page on success and ignores repeats that come too soon.
 */
package ir.dorbenor.magazine.presentation.viewmodel.selectcategories

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope

import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.magazine.domain.usecase.FetchArticlesUseCase
import ir.dorbenor.magazine.domain.usecase.GetArticleDetailsUseCase

import kotlinx.collections.immutable.toImmutableSet

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SelectCategoriesViewModel @Inject constructor(
    private val getAllCategoriesUseCase: FetchArticlesUseCase,
    private val confirmSelectedCategoriesUseCase: FetchArticlesUseCase,
    private val getSelectedCategoriesUseCase: GetArticleDetailsUseCase,
) : ViewModel(), UnidirectionalViewModel {
    private val _mutableState = MutableStateFlow(SelectCategoriesContract.State.EMPTY)

    val state = _mutableState.asStateFlow()

    /**
     * Unlimited capacity keeps send from suspending, and receiveAsFlow hands each effect to a
     * single collector once.
     */
    private val effectChannel = Channel<SelectCategoriesContract.Effect>(Channel.UNLIMITED)
    val effect = effectChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            // The categories the user already subscribed to start selected.
            getSelectedCategoriesUseCase().onSuccess { result ->
                _mutableState.update { state -> state.copy(selectedCategoryIds = result.data.map { it.id }.toImmutableSet()) }
            }
            // This runs after the selected-id call finishes; if this call fails, isLoading stays
            // true.
            getAllCategoriesUseCase.getAllCategories().onSuccess { result ->
                _mutableState.update { it.copy(isLoading = false, allCategories = result) }
            }
        }
    }

    private var lastInvokeConfirmTime = 0L
    private suspend fun confirmSelectedCategories() {
        // Ignore repeated confirms within 1.5 seconds
        if (System.currentTimeMillis() - lastInvokeConfirmTime < 1500) {
            // Example: a confirm at 10000 ms stores that time; another at 11000 ms is 1000 ms
            // later and is dropped, while one at 11600 ms goes through.
            return
        }
        // The time is stamped before the call, so the window counts from the attempt even when it
        // fails.
        lastInvokeConfirmTime = System.currentTimeMillis()
        val selectedIds = state.value.selectedCategoryIds.toList()
        confirmSelectedCategoriesUseCase(selectedIds)
            .onSuccess {
                effectChannel.send(SelectCategoriesContract.Effect.ClosePage)
            }
    }

    override fun event(obj: Any?) {
        // Anything that is not an Event makes this cast throw.
        val event = obj as SelectCategoriesContract.Event
        viewModelScope.launch {
            when (event) {
                SelectCategoriesContract.Event.OnBackPressed -> {
                    effectChannel.send(SelectCategoriesContract.Effect.ClosePage)
                }

                is SelectCategoriesContract.Event.OnClickCategory -> {
                    // update may rerun the lambda if the state changed meanwhile, so it copies the
                    // set rather than editing it in place.
                    _mutableState.update { state ->
                        val newSelectedIds = state.selectedCategoryIds.toMutableSet()
                        if (newSelectedIds.contains(event.categoryId)) {
                            newSelectedIds.remove(event.categoryId)
                        } else {
                            newSelectedIds.add(event.categoryId)
                        }
                        state.copy(selectedCategoryIds = newSelectedIds.toImmutableSet())
                    }
                }

                SelectCategoriesContract.Event.OnConfirmSelectedCategories -> {
                    confirmSelectedCategories()
                }
            }
        }
    }
}
