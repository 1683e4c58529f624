/*
 * Draws one row of a paged lazy list from its index, and the key chooses which model type the row
 * is cast to and which component draws it. A slot that is still null, such as an unloaded
 * placeholder, draws nothing. Event handling flows out through the shared dispatcher.
 */
package ir.dorbenor.magazine.presentation.screen.articlelist

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.components.GasStationReportItem
import ir.dorbenor.gasstation.presentation.model.GasStationUiModel
import ir.dorbenor.gasstation.presentation.screen.stationslist.gasStationListCallback
import ir.dorbenor.magazine.presentation.component.ArticleListItem
import ir.dorbenor.magazine.presentation.model.ArticleItemUiModel

// Item content shared by the paged article list (key 0) and the gas station list (any other key).
internal class ArticlesListItemsLambda(
    private val key: Int,
    private val articles: LazyPagingItems<Any>,
    private val dispatcher: (Any?) -> Unit,
) {
  @Composable
  public operator fun LazyItemScope.invoke(index: Int) {
    when (key) {
      0 -> {
        // The nullable cast lets placeholders pass through as null, but a loaded item of any other
        // type would throw ClassCastException.
        val localArticle = articles[index] as ArticleItemUiModel?
        if (localArticle != null) {
          // Remembered on the dispatcher, so ArticleListItem gets the same lambda instance across
          // recompositions until the dispatcher changes.
          val localDispatcher = remember(dispatcher) { { action: Any? -> dispatcher(action) } }
          ArticleListItem(modifier = Modifier.padding(horizontal = 20.dp), item = localArticle, dispatcher = localDispatcher)
        }
      }
      else -> {
        val localGasStation = articles[index] as GasStationUiModel?
        if (localGasStation != null) {
          // This is keyed on the station as well, so the callback is rebuilt whenever this slot
          // shows a different station.
          val localDispatcher = remember(dispatcher, localGasStation) { gasStationListCallback(dispatcher, localGasStation) }
          GasStationReportItem(report = localGasStation, dispatcher = localDispatcher)
        }
      }
    }
  }
}
