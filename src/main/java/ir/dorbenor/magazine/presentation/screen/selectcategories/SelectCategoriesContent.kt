/*
 * Builds the category selection screen. SelectCategoriesScreen gets a Hilt view model, collects
 * its state and one-off effects, and passes the state and an event dispatcher to
 * SelectCategoriesContent. SelectCategoriesContent then lays out ButtonContent in right-to-left
 * direction. The ClosePage effect leaves the screen through the caller's onBackPressed. A preview
 * list of four categories is also defined.
 */
package ir.dorbenor.magazine.presentation.screen.selectcategories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.core.presentation.util.collectInLaunchedEffect
import ir.dorbenor.magazine.presentation.component.MAGAZINE_CATEGORY_PREVIEW_OBJECT
import ir.dorbenor.magazine.presentation.model.MagazineCategoriesUiModel
import ir.dorbenor.magazine.presentation.viewmodel.selectcategories.SelectCategoriesContract
import ir.dorbenor.magazine.presentation.viewmodel.selectcategories.SelectCategoriesViewModel
import kotlinx.collections.immutable.persistentListOf

/**
 * Right-to-left layout is forced for everything ButtonContent draws, whatever the device locale,
 * and state and dispatcher pass through unchanged.
 */
@Composable
public fun SelectCategoriesContent(
  modifier: Modifier = Modifier,
  state: SelectCategoriesContract.State,
  dispatcher: (Any?) -> Unit,
): Unit = CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
  ButtonContent(dispatcher, modifier, state)
}

@Composable
public fun SelectCategoriesScreen(
  viewModel: SelectCategoriesViewModel = hiltViewModel(),
  onBackPressed: () -> Unit,
) {
  // collectAsState recomposes the screen each time the view model's state flow emits, and the
  // delegated val always reads the latest value.
  val state: SelectCategoriesContract.State by viewModel.state.collectAsState()

  val sideEffect = viewModel.effect
  sideEffect.collectInLaunchedEffect {
    when(it) {
      // ClosePage calls the caller's onBackPressed, so navigation stays outside the view model.
      SelectCategoriesContract.Effect.ClosePage -> onBackPressed()
    }
  }

  // A null event is dropped and never reaches the view model.
  val dispatcher: (Any?) -> Unit = { it?.let(viewModel::event) }
  SelectCategoriesContent(state = state, dispatcher = dispatcher)
}

/**
 * These are four copies of the preview category that differ only in id, with the ids "1" to "4".
 */
public val MAGAZINE_ALL_CATEGORIES_PREVIEW_OBJECT: MagazineCategoriesUiModel =
  MagazineCategoriesUiModel.EMPTY.copy(data = persistentListOf(
      MAGAZINE_CATEGORY_PREVIEW_OBJECT.copy(id = "1"),
      MAGAZINE_CATEGORY_PREVIEW_OBJECT.copy(id = "2"),
      MAGAZINE_CATEGORY_PREVIEW_OBJECT.copy(id = "3"),
      MAGAZINE_CATEGORY_PREVIEW_OBJECT.copy(id = "4"),
  ))
