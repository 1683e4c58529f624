/*
 * Renders AllServicesViewModel's state as a scrolling column with a top bar and the tile grid.
 * When the state asks for it, the add-car sheet is drawn over the column. Effects from the view
 * model go to AllServicesEffectCollector, which is given the coroutine scope, the modal sheet
 * state and the navigation callback. The plate typed in the sheet lives only in this composable's
 * remembered state. It reaches the view model only when apply is pressed, as an AddCar event.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.carwash.presentation.screen.CarWashCallbacks
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.home.domain.entity.carBox.CarData
import ir.dorbenor.home.domain.entity.homeStructure.HomeTileUiModel
import ir.dorbenor.home.presentation.viewmodel.allservices.AllServicesContract
import ir.dorbenor.home.presentation.viewmodel.allservices.AllServicesViewModel
import ir.dorbenor.home.presentation.widget.sheet.AddUpdateCarSheet
import ir.dorbenor.home.presentation.widget.tile.HomeTilesList
import kotlinx.collections.immutable.toImmutableList

/**
 * All services (route AllServicesScreen?carId=): the tiles of the route's car, four a row. A tile
 * press goes to its route target (a page, a web view or the browser), or for the add-plate tile
 * opens the add-car sheet, whose submit adds the car and reloads the tiles for it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AllServicesScreen(
    onBackPressed: () -> Unit,
    onNavigateToRouteTarget: (routeType: String, routeTarget: String, title: String?) -> Unit,
    viewModel: AllServicesViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    // Starts hidden. Only the effect collector receives it, so any change to it comes from
    // effects.
    val mainBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Keyed on the view model, so collection starts once per view model. The collector captures
    // the scope and sheet state remembered just above.
    LaunchedEffect(viewModel) {
        val onEffect = AllServicesEffectCollector(scope, mainBottomSheetState, onNavigateToRouteTarget)
        viewModel.effect.collect { onEffect(it) }
    }
    // The plate typed into the add-car sheet.
    var car by remember { mutableStateOf<CarData?>(null) }
    Box(Modifier.fillMaxSize().background(LocalColors.current.iWhite)) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            SimpleTopBar(title = "همه خدمات", showBackButton = true, onBackClick = onBackPressed)
            // Keeps only the HomeTileUiModel entries of the tile list. Presses are routed through
            // CarWashCallbacks into the view model's event function.
            HomeTilesList(
                tiles = state.allServicesData.homeTiles.filterIsInstance<HomeTileUiModel>().toImmutableList(),
                onHomeTileClicked = CarWashCallbacks(28, viewModel::event),
            )
        }
        // The sheet is composed only while the state flag is set, which is why visible is passed
        // as true. Each plate change replaces car with a new CarData holding just that license, so
        // any earlier field is dropped. Pressing apply does nothing while no plate has been typed
        // and car is still null.
        if (state.isAddUpdateCarSheetVisible) AddUpdateCarSheet(
            carForAddingOrUpdating = car,
            visible = true,
            onLicensePlateChanged = { car = CarData(license = it) },
            onCarTypeSelected = {},
            dismissSheet = AllServicesFocusAction(focusManager, viewModel::event, 0),
            onApplyClicked = { car?.let { viewModel.event(AllServicesContract.Event.AddCar(it)) } },
            featureAvailability = null,
            isLicenseCharacterSheetVisible = state.isLicenseCharacterSheetVisible,
            onLicensePlateCharacterSelectorVisibility = {
                viewModel.event(AllServicesContract.Event.SetCharacterLicenseSheetVisibility(it))
            },
            onVinHelperIconClicked = {},
        )
    }
}
