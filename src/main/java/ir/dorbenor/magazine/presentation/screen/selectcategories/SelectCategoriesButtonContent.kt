/*
 * Draws the category picker: a top bar with back, an optional loading indicator, a scrolling wrap
 * of category chips, and a confirm button. The composable only reads
 * SelectCategoriesContract.State. Every tap becomes an event sent through dispatcher, whether it
 * toggles a chip, goes back or confirms. The selected set therefore changes only when the event
 * handler publishes a new state.
 */
package ir.dorbenor.magazine.presentation.screen.selectcategories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.magazine.presentation.component.MagazineCategoryItem
import ir.dorbenor.magazine.presentation.viewmodel.selectcategories.SelectCategoriesContract
import ir.dorbenor.mycarapp.R

/** All categories as chips (a click toggles one), and the button that subscribes to the chosen ones. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ButtonContent(dispatcher: (Any?) -> Unit, modifier: Modifier, state: SelectCategoriesContract.State) {
    Column(modifier.fillMaxSize()) {
        SimpleTopBar(
            title = stringResource(R.string.magazine_selected_categories_text),
            showBackButton = true,
            onBackClick = { dispatcher(SelectCategoriesContract.Event.OnBackPressed) }
        )
        // The spinner sits above the chips rather than replacing them, so categories already in
        // allCategories stay visible while loading.
        if (state.isLoading) {
            CustomLoading(Modifier.fillMaxWidth())
        }
        // weight(1f) gives the chip area all the height left by the top bar and the button. The
        // button stays at the bottom while only the chips scroll.
        FlowRow(
            Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A chip is drawn selected when its id is in selectedCategoryIds. Tapping it sends
            // only the id, so the handler decides whether that adds or removes it.
            state.allCategories.data.forEach { category ->
                MagazineCategoryItem(
                    category = category,
                    selected = category.id in state.selectedCategoryIds,
                    onClick = { dispatcher(SelectCategoriesContract.Event.OnClickCategory(category.id)) }
                )
            }
        }
        // The button is disabled while selectedCategoryIds is empty, so the confirm event can't be
        // sent with nothing chosen.
        CustomFillButton(
            text = "تایید",
            onClick = { dispatcher(SelectCategoriesContract.Event.OnConfirmSelectedCategories) },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            enabled = state.selectedCategoryIds.isNotEmpty()
        )
    }
}
