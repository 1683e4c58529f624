/*
 * Builds the magazine article list as one lazy column. The paged articles in the state are
 * collected into lazy paging items. The column draws the sticky header of selected categories
 * first, then one row per loaded article, then a spinner row while the next page is being
 * appended. Header actions and article clicks both leave through the single dispatcher, so this
 * composable keeps no state of its own.
 */
package ir.dorbenor.magazine.presentation.screen.articlelist

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.magazine.presentation.component.ArticleListItem
import ir.dorbenor.magazine.presentation.screen.selectedCategoriesStickyHeader
import ir.dorbenor.magazine.presentation.viewmodel.MagazineContract

/** The selected categories pinned on top, then the paged articles; a click on one asks to open it. */
@Composable
fun ArticlesListContent(
    modifier: Modifier = Modifier,
    state: MagazineContract.State,
    dispatcher: (Any?) -> Unit,
) {
    val articles = state.articles.collectAsLazyPagingItems()
    LazyColumn(modifier.fillMaxSize()) {
        selectedCategoriesStickyHeader(state) { dispatcher(it) }
        // Indexing the paging items returns null for slots not loaded yet, and such slots draw
        // nothing. Each access also tells the pager which index is in view, which is what triggers
        // loading further pages.
        items(articles.itemCount) { index ->
            articles[index]?.let { article ->
                ArticleListItem(Modifier.padding(horizontal = 20.dp), article) {
                    dispatcher(MagazineContract.Event.OnArticleItemClicked(it))
                }
            }
        }
        // Only an append in progress adds the trailing spinner. An initial refresh shows no
        // spinner here.
        if (articles.loadState.append is LoadState.Loading) {
            item { CustomLoading(Modifier.fillMaxWidth()) }
        }
    }
}
