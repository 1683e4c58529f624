/*
 * Renders one row of the home screen's lazy list for each index it is given. The widget is chosen
 * from the type of the HomeStructureItem at that position. The object is built once with the items
 * and every callback, and the list then calls it with a scope, an index, a composer and an
 * integer, of which only the index is read. Car status, debts, banners, tile groups and the
 * onboarding mission each map to their own composable.
 */
package ir.dorbenor.home.presentation.screen.widget.homeStructure

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle

import ir.dorbenor.home.domain.entity.homeStructure.HomeTileModel
import ir.dorbenor.home.presentation.model.HomeStructureItem
import ir.dorbenor.home.presentation.viewmodel.model.HomeContentItem
import ir.dorbenor.home.presentation.widget.MenuButtonAction
import ir.dorbenor.mycarapp.R

import kotlinx.collections.immutable.ImmutableList

/**
 * The MenuButtonAction objects built below are remembered with navController as the key, so each
 * one is recreated only when that callback changes.
 */
internal class HomeStructureItemLambda(
    private val items: ImmutableList<HomeStructureItem>,
    private val navController: () -> Unit,
    private val carAssistantIsScrolled: () -> Unit,
    private val lifecycleEvent: Lifecycle.Event,
    private val onCompleteCarPriceInfoPress: () -> Unit,
    private val carDebtsShortcutIsScrolled: () -> Unit,
    private val currentHomeContentItem: HomeContentItem,
    private val onNavigateToScreen: (String) -> Unit,
    private val onNavigateToWebView: (String, String?) -> Unit,
    private val onTilePress: (HomeTileModel) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * Reads items[index], so the index must lie within the list; any subtype not named below falls
     * to the empty else branch and draws nothing.
     */
    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, int: Int) =
        when (val item = items[index]) {
            is HomeStructureItem.CarStatus -> CarAssistScreen(
                navController = navController,
                isScrolled = carAssistantIsScrolled,
                lifecycleEvent = lifecycleEvent,
                onCompleteCarPriceInfoPress = onCompleteCarPriceInfoPress
            )

            is HomeStructureItem.CarDebts -> DebtsShortcutScreen(
                menuButtonAction = remember(navController) { MenuButtonAction(19, navController) },
                updateIsScrolled = carDebtsShortcutIsScrolled
            )

            is HomeStructureItem.Banners -> Banner(
                key = item.key,
                carId = currentHomeContentItem.carData.carBoxData.id.toString(),
                onNavigateToScreen = onNavigateToScreen,
                onNavigateToWebView = onNavigateToWebView
            )

            is HomeStructureItem.Tiles -> {
                // A tiles item draws one padded button section per tile inside the same list row;
                // an empty tile list draws nothing.
                for (tile in item.value) {
                    HomeBodyButtonSection(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        tile = tile,
                        onTilePress = onTilePress
                    )
                }
            }

            is HomeStructureItem.OnboardingMission -> MissionHomeTile(
                title = stringResource(R.string.mission_page_title_text),
                modifier = Modifier.padding(horizontal = 20.dp),
                subtitle = item.value.run {
                    // The subtitle fills the two %d slots with the completed count first and the
                    // total count second.
                    String.format("(%d مورد از %d)", item.value.completedMissionsCount, item.value.totalMissionsCount)
                },
                missionProgress = item.value.run {
                    // Progress is the completed count divided by the total, computed only when
                    // both counts are present and the total is non-zero; for example, 3 of 4 gives
                    // 0.75.
                    if (item.value.totalMissionsCount != null
                        && this.completedMissionsCount != null
                        && item.value.totalMissionsCount != 0
                    ) {
                        this.completedMissionsCount.toFloat() / (item.value.totalMissionsCount).toFloat()
                    } else {
                        // A missing count or a zero total shows empty progress.
                        0f
                    }
                },
                onClick = remember(navController) { MenuButtonAction(20, navController) }
            )

            else -> {}
        }
}
