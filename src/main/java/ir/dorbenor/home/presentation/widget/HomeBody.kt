/*
 * Lays out one HomeContentItem as a single scrolling column: an optional loading placeholder
 * first, then one widget for each structure item, with unhandled kinds skipped. The caller's
 * nested-scroll connection is attached before the column's own vertical scroll, so the connection
 * sees this column's scrolling. A lifecycle observer held in Compose state feeds the car-status
 * section. Every car-bound section reads its car id from menu.carData.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import ir.dorbenor.assist.presentation.screen.CarAssistScreenContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import ir.dorbenor.home.presentation.screen.widget.homeStructure.HomeStructureLoadingPlaceholder
import ir.dorbenor.debtsShortcut.presentation.screen.DebtsShortcutScreen
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.home.domain.entity.homeStructure.HomeTileUiModel
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.home.presentation.model.HomeStructureItem
import ir.dorbenor.home.presentation.screen.widget.banner.Banner
import ir.dorbenor.home.presentation.viewmodel.model.HomeContentItem
import ir.dorbenor.home.presentation.widget.tile.TileItem
import ir.dorbenor.missionOnboarding.presentation.component.MissionHomeTileContent

/**
 * The server-structured sections of the current car's home, in the server's order: tile rows
 * (four a row), banner carousels and the onboarding-missions tile. A tile press goes to
 * onNavigateToMenuItem, a banner's to its screen or web view, a car-debt chip to Debts filtered by
 * its type, a car-assistant card to its route.
 */
@Composable
fun HomeBody(
    nestedScrollConnection: NestedScrollConnection,
    scrollState: ScrollState,
    menu: HomeContentItem?,
    onNavigateToMenuItem: (HomeTileUiModel, String?) -> Unit,
    onNavigateToScreen: (String) -> Unit,
    onNavigateToWebView: (url: String, title: String) -> Unit,
) {
    // One large-padding value is both the gap between sections and the side inset of tile rows and
    // the missions tile.
    val padding = LocalDimensions.current.paddingLarge
    // The car-status section subscribes on resume: it is handed the screen's latest lifecycle event.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts at ON_ANY until the first real event arrives; each later event overwrites it and
    // recomposes the car-status section.
    var lifecycleEvent by remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    // Keyed on the owner: when the owner changes, onDispose removes the old observer before a new
    // one is added, so events never come from two lifecycles at once.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> lifecycleEvent = event }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    Column(
        modifier = Modifier.fillMaxWidth().nestedScroll(nestedScrollConnection).verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(padding),
    ) {
        // The placeholder shows only when loading is exactly true; a null menu shows nothing, and
        // any structure items already present are still drawn below it.
        if (menu?.loading == true) HomeStructureLoadingPlaceholder()
        // Items are drawn in list order; nothing is composed when menu or its structureItems is
        // null.
        menu?.structureItems?.forEach { item ->
            when (item) {
                is HomeStructureItem.Tiles -> item.value.chunked(4).forEach { row ->
                    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = padding)) {
                        row.forEach { tile ->
                            TileItem(modifier = Modifier.weight(1f), model = tile, onClick = { onNavigateToMenuItem(tile, null) })
                        }
                        // Pads a short last row with empty weighted cells so that its tiles keep a
                        // quarter of the width, e.g. 10 tiles chunk into rows of 4, 4 and 2, and
                        // the last row gets 2 blanks.
                        repeat(4 - row.size) { RTLText(text = "", modifier = Modifier.weight(1f)) }
                    }
                }

                // The missions tile: its "Mission detail" button goes to the missions page.
                is HomeStructureItem.OnboardingMission -> Column(modifier = Modifier.padding(horizontal = padding)) {
                    // A missing count reads as 0, both in the label text and in the progress.
                    val completed = item.value.completedMissionsCount ?: 0
                    val total = item.value.totalMissionsCount ?: 0
                    // Progress is completed divided by total, e.g. 3 of 4 gives 0.75; a total of 0
                    // gives 0 rather than dividing by zero.
                    MissionHomeTileContent(
                        desc = "($completed مورد از $total)",
                        onClick = { onNavigateToScreen("MissionOnBoardingScreen") },
                        progress = if (total != 0) completed.toFloat() / total else 0f,
                        hintText = item.value.hintText,
                    )
                }

                is HomeStructureItem.Banners -> Banner(
                    bannerViewModel = hiltViewModel(),
                    bannerId = item.key,
                    carId = menu.carData.carBoxData.id.toString(),
                    onNavigateToScreen = onNavigateToScreen,
                    onNavigateToWebView = onNavigateToWebView,
                )

                is HomeStructureItem.CarDebts -> DebtsShortcutScreen(
                    viewModel = hiltViewModel(),
                    carId = menu.carData.carBoxData.id,
                    license = menu.carData.carBoxData.license,
                    onNavigateToRouteTarget = { _, _, debt ->
                        onNavigateToScreen("Debts?filterTypes=[${debt?.type}]&carId=${menu.carData.carBoxData.id}")
                    },
                    carDebtsShortcutIsScrolled = {},
                )

                is HomeStructureItem.CarStatus -> CarAssistScreenContent(
                    viewModel = hiltViewModel(),
                    carId = menu.carData.carBoxData.id,
                    onNavigateToScreen = onNavigateToScreen,
                    visibleDialog = null,
                    carAssistantIsScrolled = {},
                    lifecycleEvent = lifecycleEvent,
                    onCompleteCarPriceInfoPress = {},
                )

                else -> {}
            }
        }
    }
}
