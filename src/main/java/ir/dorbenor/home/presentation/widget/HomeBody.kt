package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.home.domain.entity.homeStructure.HomeTileUiModel
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.home.presentation.model.HomeStructureItem
import ir.dorbenor.home.presentation.screen.widget.banner.Banner
import ir.dorbenor.home.presentation.viewmodel.model.HomeContentItem
import ir.dorbenor.home.presentation.widget.tile.TileItem
import ir.dorbenor.mycarapp.R

/**
 * The server-structured sections of the current car's home, in the server's order: tile rows
 * (four a row), banner carousels and the onboarding-mission progress. A tile press goes to
 * onNavigateToMenuItem, a banner's to its screen or web view. The car-debt and car-status sections
 * are drawn by their own parts' composables, which are not in this body yet.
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
    val padding = LocalDimensions.current.paddingLarge
    Column(
        modifier = Modifier.fillMaxWidth().nestedScroll(nestedScrollConnection).verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(padding),
    ) {
        if (menu?.loading == true) CustomLoading(isLoading = true)
        menu?.structureItems?.forEach { item ->
            when (item) {
                is HomeStructureItem.Tiles -> item.value.chunked(4).forEach { row ->
                    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = padding)) {
                        row.forEach { tile ->
                            TileItem(modifier = Modifier.weight(1f), model = tile, onClick = { onNavigateToMenuItem(tile, null) })
                        }
                        repeat(4 - row.size) { RTLText(text = "", modifier = Modifier.weight(1f)) }
                    }
                }

                is HomeStructureItem.OnboardingMission -> Column(modifier = Modifier.padding(horizontal = padding)) {
                    val completed = item.value.completedMissionsCount ?: 0
                    val total = item.value.totalMissionsCount ?: 0
                    RTLText(text = stringResource(R.string.mission_page_title_text) + " ($completed مورد از $total)")
                    LinearProgressIndicator(
                        progress = if (total != 0) completed.toFloat() / total else 0f,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    item.value.hintText?.let { RTLText(text = it) }
                }

                is HomeStructureItem.Banners -> Banner(
                    bannerViewModel = hiltViewModel(),
                    bannerId = item.key,
                    carId = menu.carData.carBoxData.id.toString(),
                    onNavigateToScreen = onNavigateToScreen,
                    onNavigateToWebView = onNavigateToWebView,
                )

                else -> {}
            }
        }
    }
}
