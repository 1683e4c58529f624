/*
 * Lays out the article detail page from ArticleDetailsContract state and reports back, like and
 * dislike as events. Only the middle column scrolls; the top bar above and the feedback row below
 * stay in place. Counts and tints come straight from state, so a press changes nothing on screen
 * until new state arrives.
 */
package ir.dorbenor.magazine.presentation.screen.articledetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.network.NetworkImage
import ir.dorbenor.core.presentation.widget.network.NetworkText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.magazine.presentation.model.ArticleDetailsUiModel
import ir.dorbenor.magazine.presentation.viewmodel.articledetails.ArticleDetailsContract
import ir.dorbenor.mycarapp.R

/** The article page: back, image and title, the HTML text, then like and dislike with their counts. */
@Composable
fun PagerScreen(dispatcher: (ArticleDetailsContract.Event) -> Unit, state: ArticleDetailsContract.State) {
    val article = state.article
    Column(Modifier.fillMaxSize()) {
        // The bar has no title here; back goes through the dispatcher as OnBackPressed.
        SimpleTopBar(showBackButton = true, onBackClick = { dispatcher(ArticleDetailsContract.Event.OnBackPressed) })
        // The weight gives this column all the height left after the bar and the row, which keeps
        // the row pinned at the bottom.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 20.dp)) {
            ArticlesDetailsTopInfo(Modifier.fillMaxWidth(), article)
            // The content is parsed as HTML on each recomposition, and its styles become
            // AnnotatedString spans.
            Text(AnnotatedString.fromHtml(article.content), Modifier.padding(vertical = 12.dp), LocalColors.current.iTextColor, style = LocalTypography.current.contentSmall)
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The prompt takes the spare width, so the buttons and counts stay at the end of the
            // row.
            Text(stringResource(R.string.magazine_this_was_useful_text), Modifier.weight(1f), style = LocalTypography.current.contentSmallSemiBold)
            IconButton(onClick = { dispatcher(ArticleDetailsContract.Event.OnLikeArticle) }) {
                // Blue marks the user's current choice; like and dislike are tinted from separate
                // flags.
                Icon(painterResource(R.drawable.ic_like), "پسندیدم", tint = if (article.isLiked) LocalColors.current.iBlue else LocalColors.current.iGrey47)
            }
            // The count is shown as it stands in state, with no formatting.
            Text(article.likeCount.toString(), style = LocalTypography.current.contentSmall)
            IconButton(onClick = { dispatcher(ArticleDetailsContract.Event.OnDislikeArticle) }) {
                Icon(painterResource(R.drawable.ic_dislike), "نپسندیدم", tint = if (article.isDisliked) LocalColors.current.iBlue else LocalColors.current.iGrey47)
            }
            Text(article.dislikeCount.toString(), style = LocalTypography.current.contentSmall)
        }
    }
}

/** Image, title and the reading-time line of an article. */
@Composable
fun ArticlesDetailsTopInfo(modifier: Modifier = Modifier, uiArticleData: ArticleDetailsUiModel) {
    // The image is drawn 200dp tall at full width, whatever its own aspect ratio.
    Column(modifier) {
        NetworkImage(url = uiArticleData.image, modifier = Modifier.fillMaxWidth().height(200.dp))
        Text(uiArticleData.title, Modifier.padding(top = 12.dp), LocalColors.current.iTextColor, style = LocalTypography.current.title)
        // The two server texts sit side by side, with the value 4dp after the key.
        Row(Modifier.padding(top = 4.dp)) {
            NetworkText(uiArticleData.subTitleKeyText)
            NetworkText(uiArticleData.subTitleValueText, Modifier.padding(start = 4.dp))
        }
    }
}
