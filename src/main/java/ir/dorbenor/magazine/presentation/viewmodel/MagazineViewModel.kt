/*
 * Drives the magazine screen. On entering, it reads the user's selected categories. When there are
 * some, it stores them and publishes a cached paged article flow through state. When there are
 * none, it emits a navigation effect to the category picker the first time and a close effect
 * after that. Other UI events are turned directly into one-shot effects through an unlimited
 * channel.
 */
package ir.dorbenor.magazine.presentation.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.magazine.domain.usecase.FetchArticlesUseCase
import ir.dorbenor.magazine.domain.usecase.GetArticleDetailsUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MagazineViewModel @Inject constructor(
    private val getSelectedCategoriesUseCase: GetArticleDetailsUseCase,
    private val fetchArticlesUseCase: FetchArticlesUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel(), UnidirectionalViewModel {
    private val _mutableState = MutableStateFlow(MagazineContract.State.EMPTY)
    val state: StateFlow<MagazineContract.State> = _mutableState.asStateFlow()
    /**
     * With unlimited capacity, send never waits for room. receiveAsFlow hands each effect to just
     * one collector, so effects are not replayed.
     */
    private val effectChannel =
        Channel<MagazineContract.Effect>(Channel.UNLIMITED)
    val effect: Flow<MagazineContract.Effect> = effectChannel.receiveAsFlow()

    /** Set once the user was sent to pick categories, so a return without any closes the magazine. */
    private var categoriesAsked = false

    /**
     * Only onSuccess is handled, so a failed lookup leaves state as it was.
     */
    private suspend fun getSelectedCategories() {
        getSelectedCategoriesUseCase
            .invoke()
            .onSuccess { categories ->
                if (categories.data.isEmpty()) {
                    // With no categories chosen, the user is sent to pick them once; backing out of
                    // that page without any closes the magazine. State is left untouched.
                    effectChannel.send(
                        if (categoriesAsked) MagazineContract.Effect.ClosePage
                        else MagazineContract.Effect.NavigateToScreen("SelectMagazineCategories")
                    )
                    categoriesAsked = true
                } else {
                    // Articles are refetched only when the categories differ by equals from those
                    // in state. Re-entering with the same selection keeps the existing paged flow.
                    if (categories != _mutableState.value.selectedCategories) {
                        // cachedIn ties the paged data to viewModelScope so it survives the UI
                        // recollecting it. flowOn moves upstream paging work onto ioDispatcher.
                        viewModelScope.launch {
                            val articles =
                                fetchArticlesUseCase
                                    .invoke()
                                    .cachedIn(viewModelScope)
                                    .flowOn(ioDispatcher)
                            _mutableState.update {
                                it.copy(articles = articles)
                            }
                        }
                    }
                    // Runs whether or not a refetch was launched, so loading turns false even
                    // while the articles update may still be pending.
                    _mutableState.update {
                        it.copy(
                            selectedCategories = categories,
                            loading = false,
                        )
                    }
                }
            }
    }

    override fun event(obj: Any?) {
        // Expects a MagazineContract.Event; any other type makes the cast throw.
        val event = obj as MagazineContract.Event
        viewModelScope.launch {
            when (event) {
                // Runs on every entry, so returning from the category picker rechecks the
                // selection.
                MagazineContract.Event.OnEnterScreen -> {
                    getSelectedCategories()
                }

                is MagazineContract.Event.OnBackPressed -> {
                    effectChannel.send(MagazineContract.Effect.ClosePage)
                }

                is MagazineContract.Event.OnNavigateToScreen -> {
                    effectChannel.send(MagazineContract.Effect.NavigateToScreen(event.route))
                }

                is MagazineContract.Event.OnArticleItemClicked -> {
                    effectChannel.send(MagazineContract.Effect.NavigateToArticleTarget(event.article))
                }
            }
        }
    }
}
