/*
 * Shows the current car's road entries under two sets of filter chips: report types from
 * serviceFilters and date ranges from dateRangeItems. The list body follows
 * carRoadState.carRoadResponse. Every chip click first writes the selection to the view model and
 * then calls fetchServicesWithFilter, so the fetch sees the new selection. Each row, when tapped,
 * hands its CarRoadButton back up, and the screen navigates to routeTarget plus routeParameters. A
 * floating button opens the service add screen, and a text button opens fuel entry through
 * addUpdateFuelNavigation.
 */
package ir.dorbenor.carService.presentation.road.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.carService.domain.entities.carRoad.CarRoadButton
import ir.dorbenor.carService.domain.entities.carRoad.CarRoadModel
import ir.dorbenor.carService.domain.entities.carRoad.CarRoadResponseModel
import ir.dorbenor.carService.presentation.road.component.FloatingButtonAddServiceIcon
import ir.dorbenor.carService.presentation.road.sheet.addUpdateFuelNavigation
import ir.dorbenor.carService.presentation.road.viewModel.CarRoadViewModel
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.carService.presentation.road.component.CarRoadItemClick1
import kotlinx.coroutines.launch
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.presentation.widget.error.ErrorView
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.core.presentation.widget.filterbox.FilterBoxChip

/**
 * The car road: services and fuel fill-ups of the current car, filtered by type and date range.
 * The type comes in through the route ("CarTransactionScreen?type=...") and the view model reads
 * it from its SavedStateHandle.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun CarRoadScreen(
    navController: NavController,
    model: CarRoadViewModel = hiltViewModel(),
) {
    // All reads below come from this collected snapshot and recompose when the view model emits.
    val uiState by model.uiState.collectAsState()
    // The first page is asked for once the car is known and each time the screen shows again;
    // filter changes ask again from page 1.
    LaunchedEffect(uiState.currentCar?.license) { uiState.currentCar?.let { model.reloadServices() } }
    // The floating button first flags add-service as shown in the view model and then navigates,
    // in that order, within one click.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = LocalColors.current.iBackgroundColorLight,
        topBar = { SimpleTopBar(title = "جاده خودرو", showBackButton = true, onBackClick = { navController.navigateUp() }) },
        floatingActionButton = {
            FloatingActionButton(
                onClick = { model.setShowAddServiceVisibility(true); navController.navigate("AddUpdateServiceScreen") },
                backgroundColor = LocalColors.current.iGreenDark,
            ) { FloatingButtonAddServiceIcon() }
        },
    ) {
        Column(Modifier.fillMaxSize()) {
            // serviceFilters wraps a value that may be null; orEmpty means no type chips are drawn
            // until it is filled.
            val filters = uiState.serviceFilters.value.orEmpty()
            // Type chips and date-range chips share this one lazy row, with the types first.
            LazyRow(contentPadding = androidx.compose.foundation.layout.PaddingValues(8.dp)) {
                items(filters) { filter ->
                    RoadChip(filter.name, filter.isSelected) {
                        // The selection must be stored before the fetch on the next line, which
                        // reads it.
                        model.setSelectedReportType(filter)
                        model.fetchServicesWithFilter()
                    }
                }
                // isSelected may be null here, and == true treats null as not selected.
                items(uiState.dateRangeItems) { range ->
                    RoadChip(range.title, range.isSelected == true) {
                        // As with the types, the range is stored first so that the following fetch
                        // uses it.
                        model.setDateRange(range)
                        model.fetchServicesWithFilter()
                    }
                }
            }
            // No route string is built here: addUpdateFuelNavigation is given the navigate call
            // and supplies the route itself.
            CustomTextButton(
                text = "ثبت سوخت",
                onClick = { addUpdateFuelNavigation { navController.navigate(it) } },
                color = LocalColors.current.iGreenDark,
            )
            // Retry calls reloadServices, the same call as the start effect, rather than the
            // filter fetch. A row whose button has no routeTarget leads nowhere; otherwise target
            // "ServiceDetailScreen?id=" with parameters "12" gives "ServiceDetailScreen?id=12",
            // and null parameters append nothing.
            when (val response = uiState.carRoadState.carRoadResponse) {
                is UiState.Loading -> CustomLoading(isLoading = true)
                is UiState.Error -> ErrorView(onRetry = { model.reloadServices() })
                is UiState.Success -> CarRoadList(response.value) { button ->
                    button.routeTarget?.let { navController.navigate(it + button.routeParameters.orEmpty()) }
                }
                else -> RTLText(text = "موردی ثبت نشده است", modifier = Modifier.padding(20.dp))
            }
        }
    }
}

/**
 * Every chip receives the same white colour argument, and the selected look is left to
 * FilterBoxChip through isSelected.
 */
@Composable
private fun RoadChip(title: String, isSelected: Boolean, onClick: () -> Unit) =
    FilterBoxChip(title, isSelected, LocalColors.current.iWhite, onClick)

@Composable
private fun CarRoadList(response: CarRoadResponseModel, onCarRoadClicked: (CarRoadButton) -> Unit) {
    // Rows are composed lazily, unlike the forEach-built list on the service screen.
    LazyColumn(Modifier.fillMaxSize()) {
        // The rows are nested two levels down, in response.data.data.
        items(response.data.data) { CarRoadRow(it, onCarRoadClicked) }
        // The footer row appears only when footerTitle is present; a null description leaves the
        // title followed by a single space.
        response.footerTitle?.let { footer ->
            item { RTLText(text = "$footer ${response.footerDescription.orEmpty()}", modifier = Modifier.padding(20.dp)) }
        }
    }
}

@Composable
private fun CarRoadRow(item: CarRoadModel, onCarRoadClicked: (CarRoadButton) -> Unit) {
    // Each row has its own scope, and the click helper, built from the callback and this item, is
    // invoked inside a coroutine launched from it.
    val scope = rememberCoroutineScope()
    // The outer padding sits outside the clip and background, giving the gap between cards; the
    // click covers the clipped card, and the inner padding lies inside it.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(LocalColors.current.iWhite)
            .noRippleClickable { scope.launch { CarRoadItemClick1(onCarRoadClicked, item)() } }
            .padding(12.dp)
    ) {
        // SpaceBetween pushes the two texts to opposite ends; null values are shown as empty
        // strings, so both slots stay in place.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            RTLText(text = item.topLeftDescription.orEmpty(), style = LocalTypography.current.caption)
            RTLText(text = item.title.orEmpty(), style = LocalTypography.current.contentBold)
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            RTLText(text = item.middleLeftDescription.orEmpty(), style = LocalTypography.current.caption)
            RTLText(text = item.formattedDate.orEmpty(), style = LocalTypography.current.caption)
        }
        // Optional lines are drawn only when present.
        item.downRightDescription?.let { RTLText(text = it, style = LocalTypography.current.caption) }
        // The button title is only shown in blue; the tap is handled by the whole card's click,
        // not by this text.
        item.button?.let { RTLText(text = it.title, style = LocalTypography.current.caption, color = LocalColors.current.iBlue) }
    }
}
