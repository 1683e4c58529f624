/*
 * Runs the article details screen. On creation it reads the article id from saved state and loads
 * that article into a state flow in the background. Each event from the screen is handled in its
 * own coroutine on the view model scope. Back sends a close effect through a channel, while like
 * and dislike call their use cases and, on success, adjust the counts and flags in the state.
 * Without an id, no load or vote runs.
 */
package ir.dorbenor.magazine.presentation.viewmodel.articledetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.magazine.domain.usecase.FetchArticlesUseCase
import ir.dorbenor.magazine.domain.usecase.GetArticleDetailsUseCase
import ir.dorbenor.magazine.domain.usecase.LikeArticleUseCase
import ir.dorbenor.magazine.presentation.viewmodel.articledetails.ArticleDetailsContract.Effect
import ir.dorbenor.magazine.presentation.viewmodel.articledetails.ArticleDetailsContract.Event
import ir.dorbenor.magazine.presentation.viewmodel.articledetails.ArticleDetailsContract.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ArticleDetailsViewModel @Inject constructor(
    private val getArticleDetailsUseCase: GetArticleDetailsUseCase,
    private val likeArticleUseCase: LikeArticleUseCase,
    private val dislikeArticleUseCase: FetchArticlesUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel(),
    UnidirectionalViewModel {

    /**
     * Votes change this only through update, which applies each change atomically, so two votes
     * finishing close together don't lose each other's counts.
     */
    private val _mutableState = MutableStateFlow(State.EMPTY)
    val state: StateFlow<State> = _mutableState.asStateFlow()

    /**
     * Because the channel is unlimited, send never suspends. The flow from receiveAsFlow hands
     * each effect to one collector only once, so a ClosePage isn't delivered again to a later
     * collector.
     */
    private val effectChannel = Channel<Effect>(Channel.UNLIMITED)
    val effect: Flow<Effect> = effectChannel.receiveAsFlow()

    /**
     * Read once at construction under the key "articleId". If it is null, the placeholder state
     * stays and every vote returns without doing anything.
     */
    private val articleId: String? = savedStateHandle["articleId"]

    init {
        viewModelScope.launch {
            val id = articleId ?: return@launch
            // Only success changes state and ends loading; on failure the placeholder article stays.
            getArticleDetailsUseCase(id)
                .onSuccess { article ->
                    _mutableState.update { it.copy(isLoading = false, article = article) }
                }
        }
    }

    /**
     * The argument must be an Event; any other value makes the cast throw before any coroutine
     * starts.
     */
    override fun event(obj: Any?) {
        val event = obj as Event
        viewModelScope.launch {
            when (event) {
                is Event.OnBackPressed -> effectChannel.send(Effect.ClosePage)
                Event.OnLikeArticle -> {
                    viewModelScope.launch {
                        val id = articleId ?: return@launch
                        // The counts move only after the call succeeds: likeCount 5 becomes 6, and
                        // a dislike the user had is taken back from dislikeCount.
                        likeArticleUseCase(id).onSuccess {
                            // The new values are computed from the state current at success. For
                            // example, with isDisliked true, likeCount 5 and dislikeCount 2, the
                            // result is 6 and 1, with isLiked true.
                            _mutableState.update {
                                it.copy(
                                    article = it.article.copy(
                                        likeCount = it.article.likeCount + 1,
                                        dislikeCount = if (it.article.isDisliked) it.article.dislikeCount - 1 else it.article.dislikeCount,
                                        isLiked = true,
                                        isDisliked = false
                                    )
                                )
                            }
                        }
                    }
                }
                Event.OnDislikeArticle -> {
                    viewModelScope.launch {
                        val id = articleId ?: return@launch
                        // Mirrors the like branch: dislikeCount 2 becomes 3, and a like the user
                        // had is taken back from likeCount.
                        dislikeArticleUseCase(id).onSuccess {
                            // Counts are read when the call succeeds, not when the user tapped, so
                            // votes that finish in any order each apply to the latest values.
                            _mutableState.update {
                                it.copy(
                                    article = it.article.copy(
                                        dislikeCount = it.article.dislikeCount + 1,
                                        likeCount = if (it.article.isLiked) it.article.likeCount - 1 else it.article.likeCount,
                                        isLiked = false,
                                        isDisliked = true
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
