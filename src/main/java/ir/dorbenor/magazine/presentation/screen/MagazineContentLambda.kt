/*
 * Builds the sticky header for a lazy list that shows the user's chosen magazine categories. It
 * reads only the selected categories from the screen state and sends a navigation event when the
 * edit button is tapped. The header is the caption row with the edit button and, after it, the
 * scrollable row of category chips, both kept pinned as the list scrolls.
 */
package ir.dorbenor.magazine.presentation.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.dorbenor.core.presentation.widget.button.ItollButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.magazine.presentation.component.MagazineCategoryItem
import ir.dorbenor.magazine.presentation.viewmodel.MagazineContract
import ir.dorbenor.mycarapp.R

// Sticky header showing the selected categories with an edit button
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.selectedCategoriesStickyHeader(
    state: MagazineContract.State,
    dispatcher: (MagazineContract.Event) -> Unit,
) {
    // Everything inside stickyHeader is one lazy list entry that stays pinned at the top while the
    // items below it scroll.
    stickyHeader {
        Row(
            modifier = Modifier
                .background(LocalColors.current.iWhite, RectangleShape)
                .padding(horizontal = 20.dp, vertical = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Giving the caption weight 1f makes it take all width left over after the button, so
            // the button stays at the row's far end.
            Text(
                stringResource(R.string.magazine_selected_categories_text),
                Modifier.weight(1f),
                LocalColors.current.iTextColor,
                style = LocalTypography.current.contentSmallSemiBold
            )
            // The tap sends OnNavigateToScreen built with its default arguments; the navigation
            // itself happens wherever the dispatcher is handled.
            ItollButton(
                text = stringResource(R.string.edit),
                height = 32.dp,
                fontSize = 12.sp,
                leadingIcon = ImageVector.vectorResource(R.drawable.ic_edit_blue),
                onClick = { dispatcher(MagazineContract.Event.OnNavigateToScreen()) },
                textColor = LocalColors.current.iBlue,
                backgroundColor = Color.Transparent,
                borderColor = Color.Transparent,
            )
        }
        // Modifier order matters here: the 20dp side padding is applied outside the scroll, so
        // chips scroll inside that inset, while the bottom padding is inside the scroll and so
        // belongs to the scrolled content.
        Row(
            modifier = Modifier
                .background(LocalColors.current.iWhite, RectangleShape)
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .horizontalScroll(rememberScrollState())
                .padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // If selectedCategories or its data is null, nothing is drawn and the row stays empty;
            // otherwise one chip is added per category, in list order.
            state.selectedCategories?.data?.forEach { category ->
                MagazineCategoryItem(Modifier.padding(horizontal = 5.dp), category)
            }
        }
    }
}
