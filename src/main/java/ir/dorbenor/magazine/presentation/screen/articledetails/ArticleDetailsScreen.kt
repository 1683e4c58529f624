/*
 * Shows the article details page. The screen collects the view model's state and builds an event
 * dispatcher, then passes both to a stateless content composable. That composable lays everything
 * out right to left and shows either a loading indicator or the pager. A ClosePage effect from the
 * view model calls the back callback. sampleArticle is built from EMPTY and holds Persian text and
 * simple HTML content.
 */
package ir.dorbenor.magazine.presentation.screen.articledetails

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.core.presentation.model.ui.TextUiModel
import ir.dorbenor.core.presentation.util.collectInLaunchedEffect
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.magazine.presentation.model.ArticleDetailsUiModel
import ir.dorbenor.magazine.presentation.viewmodel.articledetails.ArticleDetailsContract
import ir.dorbenor.magazine.presentation.viewmodel.articledetails.ArticleDetailsViewModel

@Composable
fun ArticlesDetailsContent(
    state: ArticleDetailsContract.State,
    dispatcher: (ArticleDetailsContract.Event) -> Unit
) {
    // Forces right-to-left layout for everything inside, whatever the device locale is.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Loading hides the article; after it the article shows.
            when {
                // Comparing with true means only a true value shows the loading view; every other
                // value falls through to the pager.
                state.isLoading == true -> CustomLoading(Modifier.fillMaxSize())
                else -> {
                    PagerScreen(dispatcher, state)
                }
            }
        }

    }
}

@Composable
fun ArticlesDetailsScreen(
    model: ArticleDetailsViewModel = hiltViewModel(),
    onBackPressed: () -> Unit
) {
    val state by model.state.collectAsState()
    // Wraps model.event so the content composable can send events without holding the view model.
    val dispatcher: (ArticleDetailsContract.Event) -> Unit = { model.event(it) }
    // Effects are collected inside a launched effect rather than in the composition body;
    // ClosePage leaves the page through onBackPressed.
    model.effect.collectInLaunchedEffect {
        when (it) {
            ArticleDetailsContract.Effect.ClosePage -> {
                onBackPressed()
            }
        }
    }
    ArticlesDetailsContent(
        state = state,
        dispatcher = dispatcher
    )
}

/**
 * Starts from EMPTY, so the fields not set here (id, image and both flags) keep their defaults;
 * the content mixes bold, italic, strike, underline and link tags.
 */
val sampleArticle = ArticleDetailsUiModel.Companion.EMPTY.copy(
    title = "زمان مناسب تعویض تسمه دینام",
    subTitleKeyText = TextUiModel.EMPTY.copy(
        text = "زمان تقریبی مطالعه:"
    ),
    subTitleValueText = TextUiModel.EMPTY.copy(
        text = "۲ دقیقه"
    ),
    likeCount = 20,
    dislikeCount = 5,
    content = "Hello <b>World</b>. This " +
            "<i><strike>text" +
            "</strike>sentence</i> is " +
            "form<b>att<u>ed</u></b> in simple html. " +
            "<a href=\"https://github.com/ch4rl3x/HtmlText\">HtmlText</a>"
)
