/*
 * Wires the magazine screen to its view model and draws its content. State from the view model
 * drives the drawing, user actions go back as events through a dispatcher lambda, and one-off
 * effects from the view model become the navigation callbacks passed in by the caller. The screen
 * is forced to right-to-left layout and shows a loading indicator until the state says loading is
 * finished.
 */
package ir.dorbenor.magazine.presentation.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.PagingData
import ir.dorbenor.magazine.presentation.screen.articlelist.ArticlesListContent
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.util.collectInLaunchedEffect
import kotlinx.coroutines.flow.flowOf
import ir.dorbenor.magazine.presentation.component.ARTICLE_ITEM_PREVIEW_OBJECT
import ir.dorbenor.magazine.presentation.screen.selectcategories.MAGAZINE_ALL_CATEGORIES_PREVIEW_OBJECT
import ir.dorbenor.magazine.presentation.viewmodel.MagazineContract
import ir.dorbenor.magazine.presentation.viewmodel.MagazineViewModel

@Composable
fun MagazineScreen(
    magazineViewModel: MagazineViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
    onNavigateToScreen: (String) -> Unit,
    onNavigateToRouteTarget: (String, String, String) -> Unit,
) {
    // Collecting the state flow as Compose state makes every new state value recompose the
    // content.
    val state by magazineViewModel.state.collectAsState()
    // Every event from the UI goes through this one lambda into the view model's event function.
    val dispatcher: (MagazineContract.Event) -> Unit = { magazineViewModel.event(it) }
    val effect = magazineViewModel.effect

    // Each effect is a one-off command rather than state, so it is handled here and turned into a
    // call to one of the navigation callbacks.
    effect.collectInLaunchedEffect {
        when (it) {
            is MagazineContract.Effect.NavigateToArticleTarget -> {
                val article = it.article
                article.action.let {
                    // A null routeParameters is passed on as an empty string, because the callback
                    // takes a non-null String.
                    onNavigateToRouteTarget(it.routeType, it.routeTarget, it.routeParameters.orEmpty())
                }
            }

            MagazineContract.Effect.ClosePage -> onBackPressed()
            is MagazineContract.Effect.NavigateToScreen -> onNavigateToScreen(it.route)
        }
    }

    // Content is drawn from the current state on every recomposition, before the entry event below
    // has been sent.
    MagazineContent(state, dispatcher)

    // Keyed on Unit, this runs once when the screen enters composition and not on later
    // recompositions, so OnEnterScreen is sent once per visit.
    LaunchedEffect(Unit) {
        dispatcher(MagazineContract.Event.OnEnterScreen)
    }
}

@Composable
fun MagazineContent(
    state: MagazineContract.State,
    dispatcher: (MagazineContract.Event) -> Unit,
) {
    // Providing Rtl here makes everything inside, list and header alike, lay out right to left
    // whatever the device locale is.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Scaffold { paddingValues ->
            Box(
                modifier = Modifier.padding(paddingValues),
                contentAlignment = Alignment.TopStart
            ) {
                // While loading is true only the loading indicator is composed, so the article
                // list does not exist until loading turns false.
                if (state.loading) {
                    CustomLoading(Modifier.fillMaxWidth())
                } else {
                    // Each event from the list is cast to MagazineContract.Event before it is
                    // forwarded; a value of any other type would make the cast throw
                    // ClassCastException.
                    ArticlesListContent(
                        state = state,
                        dispatcher = { dispatcher(it as MagazineContract.Event) }
                    )
                }
            }
        }
    }
}

// Sample state filled with preview categories and articles
private val previewState = MagazineContract.State.EMPTY.copy(
    loading = false,
    selectedCategories = MAGAZINE_ALL_CATEGORIES_PREVIEW_OBJECT,
    articles = flowOf(
        PagingData.from(
            listOf(
                ARTICLE_ITEM_PREVIEW_OBJECT,
                ARTICLE_ITEM_PREVIEW_OBJECT,
                ARTICLE_ITEM_PREVIEW_OBJECT,
                ARTICLE_ITEM_PREVIEW_OBJECT,
                ARTICLE_ITEM_PREVIEW_OBJECT,
                ARTICLE_ITEM_PREVIEW_OBJECT,
            )
        )
    )
)
