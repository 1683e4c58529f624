/*
 * Two list pieces for gas stations. One is a LazyListScope extension that emits one row per paged
 * station and binds each row's callbacks to that row's station. The other is a centred row of text
 * with optional icons, used inside animated content, whose text colour follows the super-petrol
 * flag.
 */
package ir.dorbenor.map.presentation.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.paging.compose.LazyPagingItems
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.map.presentation.model.GasStationUiModel

fun LazyListScope.gasStationListComponent(
    gasStations: LazyPagingItems<GasStationUiModel>,
    includeSuperPetrol: Boolean,
    onGasStationClicked: (GasStationUiModel) -> Unit,
    onNavigationClicked: (GasStationUiModel) -> Unit,
) {
    // One slot per loaded or placeholder index. Reading gasStations[index] also tells Paging that
    // this index was accessed, which can trigger loading the next page.
    items(count = gasStations.itemCount) { index ->
        val gasStation = gasStations[index]
        // A placeholder that is still unloaded returns null, and its slot then stays empty until
        // the data arrives.
        if (gasStation != null) {
            GasStationListItem(
                gasStation = gasStation,
                includeSuperPetrol = includeSuperPetrol,
                onClick = remember(onGasStationClicked, gasStation) {
                    GasStationListItemHandler(onGasStationClicked, gasStation)
                },
                onNavigationClick = remember(onNavigationClicked, gasStation) {
                    GasStationListItemHandler(onNavigationClicked, gasStation)
                }
            )
        }
    }
}

@Composable
fun AnimatedContentScope.GasStationListComponent(
    btnText: String,
    guideIcon: (@Composable RowScope.() -> Unit)?,
    endIcon: (@Composable RowScope.() -> Unit)?,
    includeSuperPetrol: Boolean,
    textStyle: TextStyle,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each 8dp gap is added only beside an icon that is present, so with no icons the text
        // stands alone.
        guideIcon?.let {
            it()
            Spacer(
                modifier = Modifier.width(8.dp)
            )
        }
        // The text is white when includeSuperPetrol is true and light grey when it is false.
        RTLText(
            text = btnText,
            modifier = Modifier,
            color = if (includeSuperPetrol) LocalColors.current.iWhite else LocalColors.current.iGreyLight,
            textAlign = TextAlign.Center,
            style = textStyle
        )
        endIcon?.let {
            Spacer(
                modifier = Modifier.width(8.dp)
            )
            it()
        }
    }
}
