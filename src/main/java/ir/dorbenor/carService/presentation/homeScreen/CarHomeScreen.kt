/*
 * Draws the car home screen from one UI state collected from CarHomeServiceViewModel: a header
 * image, a card with the selected car's plate, two navigation buttons, and then cards for the
 * car's debts, periodic services and latest fill-up, each shown only when its data is present. The
 * selected car is the first element of the state's carsInfo pair, and its license is the key of
 * the effect that asks the view model for the cards. Tapping the plate sets the view model's sheet
 * visibility flag, and the bottom bar is passed the negation of that same flag. Picking a
 * different car in the sheet stores its id through the view model. Navigation goes through the
 * NavController with string routes, and the private composables below take only plain data and
 * callbacks.
 */
package ir.dorbenor.carService.presentation.homeScreen

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.carService.data.model.CarServiceListResponse
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseStyle
import ir.dorbenor.core.presentation.screen.Screen
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.button.CustomOutlinedButton
import ir.dorbenor.carService.presentation.homeScreen.viewmodel.CarHomeServiceViewModel
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.home.presentation.widget.HomeHeaderImage
import ir.dorbenor.home.presentation.widget.sheet.CarSelectionSheet
import ir.dorbenor.debtsShortcut.presentation.component.CarHomeDebtItem
import ir.dorbenor.debtsShortcut.presentation.model.HomeDebtShortcutUiModel
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.ticketing.domain.entity.ResponseEntity

/**
 * The suppression is needed because the Scaffold content lambda ignores the inner padding it is
 * given, so nothing here is offset for the bottom bar.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun CarServiceHomeScreen(
    navController: NavController,
    model: CarHomeServiceViewModel = hiltViewModel(),
    onScreenSelected: (Screen) -> Unit,
) {
    ConfigStatusBar()
    val scaffoldState = rememberScaffoldState()

    // These two screens are handed to the bottom bar, in this order.
    val screens = listOf(
        Screen.HomeScreen,
        Screen.CarServiceHomeScreen
    )
    // The whole state object is collected, and it is read through .value all over the layout, so
    // any change to any field recomposes this function.
    val uiState = model.uiState.collectAsState()
    // The cards are asked for the selected car each time the screen shows and when the car changes.
    LaunchedEffect(uiState.value.carsInfo.first?.license) { model.fetchCarCards() }
    val imageHeight =
        remember {
            derivedStateOf { 200.dp }
        }
    val localDensity = LocalDensity.current
    // This is shared by the plate-change text and the plate itself, so both open the same sheet.
    val showCarSheetClick = { model.setCarSelectionSheetVisibility(true) }
    // It is keyed on the State holder, not its value, so it is built once; derivedStateOf reads
    // uiState.value inside and updates when the sheet flag flips, e.g. flag true gives false here.
    val screenVisibility by remember(uiState) { derivedStateOf { uiState.value.isCarSelectionSheetVisible.not() } }
    Scaffold(
        modifier = Modifier.fillMaxSize(), scaffoldState = scaffoldState, bottomBar = {
            CarHomeBottomBar(navController, screens, screenVisibility)
        }
    ) {
        // The layout direction is forced to left-to-right, so the Row arrangements below place
        // items by physical side: Start is left, and SpaceBetween puts the first child on the
        // left.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Ltr
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A fixed 300 dp box holds the 200 dp header image at the top and the plate
                    // card aligned to its bottom, 40 dp in from the vertical edges.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally

                        ) {
                            HomeHeaderImage(
                                headerImageAndText = uiState.value.headerImageUrlAndTheme,
                                imageHeight = 200.dp
                            )
                        }
                        // zIndex 1 draws this card above its sibling image column wherever the two
                        // overlap in the shared box.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp, vertical = 40.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .border(
                                    1.dp,
                                    LocalColors.current.iGreyLightPlate,
                                    RoundedCornerShape(12.dp)
                                )
                                .zIndex(1f)
                                .background(LocalColors.current.iWhite),
                            contentAlignment = Alignment.BottomCenter
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 30.dp, vertical = 16.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        // click without ripple indication
                                        .composed {
                                            // composed is what lets remember be called inside a
                                            // modifier chain; the handler is empty, so taps on
                                            // this row run no action.
                                            clickable(
                                                interactionSource = remember { MutableInteractionSource() },
                                                indication = null
                                            ) { }
                                        },
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // The label row only exists once a car is selected, and it
                                    // animates in as the selection arrives.
                                    val isCarExist = uiState.value.carsInfo.first != null
                                    // On entry the row starts 40 dp above its place, grows
                                    // downward from its top edge and fades up from 30% opacity,
                                    // all at once; the exit uses the library defaults.
                                    AnimatedVisibility(
                                        visible = isCarExist,
                                        enter = slideInVertically(
                                            initialOffsetY = { with(localDensity) { -40.dp.roundToPx() } }
                                        ) + expandVertically(
                                            expandFrom = Alignment.Top
                                        ) + fadeIn(
                                            initialAlpha = 0.3f
                                        ),
                                        exit = slideOutVertically() + shrinkVertically() + fadeOut()
                                    ) {
                                        Row(
                                            modifier = Modifier
                                                .padding(top = 20.dp, bottom = 4.dp)
                                                .requiredHeight(26.dp)
                                                .fillMaxWidth(),
                                            horizontalArrangement = Arrangement.Start,
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            RTLText(
                                                modifier = Modifier.composed {
                                                    clickable(
                                                        interactionSource = remember { MutableInteractionSource() },
                                                        indication = null
                                                    ) { showCarSheetClick() }
                                                },
                                                text = "تغییر پلاک",
                                                color = LocalColors.current.iGreenDark,
                                                style = LocalTypography.current.caption,
                                                fontSize = 20.sp
                                            )
                                            // Under left-to-right layout, the weighted spacer
                                            // pushes the second label to the right edge and keeps
                                            // the clickable text on the left.
                                            Spacer(modifier = Modifier.weight(1f))
                                            RTLText(
                                                text = "پلاک:",
                                                color = LocalColors.current.iTextColor,
                                                style = LocalTypography.current.caption,
                                                fontSize = 26.sp
                                            )
                                        }
                                    }
                                }
                                Spacer(modifier = Modifier.height(12.dp))

                                // This is null while no car is selected, and LicenseComponent
                                // receives it as it is.
                                val numberPlate = uiState.value.carsInfo.first?.license

                                LicenseComponent(
                                    modifier = Modifier.composed {
                                        clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) { showCarSheetClick() }
                                    },
                                    license = numberPlate,
                                    style = LicenseStyle.Minimal,
                                    size = LicenseSize.Large
                                )
                            }
                        }
                    }
                    // These routes are plain strings and must match the names registered in the
                    // navigation graph, or navigate throws.
                    CustomOutlinedButton(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        onClick = { navController.navigate("ServiceScreen") },
                        text = "سرویس‌های خودرو",
                        buttonColor = LocalColors.current.iGreenDark,
                        textColor = LocalColors.current.iGreySmooth
                    )
                    Spacer(modifier = Modifier.height(20.dp))

                    CustomOutlinedButton(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        onClick = { navController.navigate("FuelTrackerListScreen") },
                        text = "ثبت سوخت خودرو",
                        buttonColor = LocalColors.current.iGreenDark,
                        textColor = LocalColors.current.iGreySmooth

                    )
                    // The debts box draws the debt types of the car in its order, each with the
                    // shortcut fetched for it; a card leads to the debts page of that type.
                    val debts = uiState.value.debtsShortcutList.orEmpty().mapNotNull { uiState.value.debtsMap[it.type] as HomeDebtShortcutUiModel? }
                    // route!! throws if the HomeScreen route is null, and substringBefore('?')
                    // drops the query part, so a route shaped like "Home?carId={carId}" navigates
                    // as "Home"; a route with no '?' is used unchanged.
                    CarHomeDebtsBox(debts, { navController.navigate(Screen.HomeScreen.route!!.substringBefore('?')) }) { type ->
                        navController.navigate("Debts?filterTypes=[$type]&carId=${uiState.value.carsInfo.first?.id}")
                    }
                    (uiState.value.carServiceList.value as CarServiceListResponse?)?.let { services ->
                        CarHomeServiceCard(services.data, { model.calendarRepository.convertGregorianToPersian(model.dateFormatterUseCase.parseToDate(it).time) },
                            { navController.navigate("ServiceScreen") }) { navController.navigate("AddUpdateServiceScreen") }
                    }
                    (uiState.value.fuelChartInfo.value as ResponseEntity<List<FuelModel>>?)?.let { fuels ->
                        CarHomeFuelCard(fuels.data.firstOrNull(), { model.calendarRepository.convertGregorianToShortPersianTime(model.dateFormatterUseCase.parseToDate(it).time) }) {
                            navController.navigate("AddUpdateFuelScreen")
                        }
                    }
                    // With the scaffold padding unused, this trailing space is the only gap left
                    // below the last card at the end of the scroll.
                    Spacer(modifier = Modifier.height(80.dp))
                }
                // The sheet is composed only when the car list loaded successfully and a car is
                // selected; its own isVisible decides whether it shows.
                if (uiState.value.carsInfo.second is DataResult.Success && uiState.value.carsInfo.first != null) {
                    // The second element of carsInfo is cast to a Success of a car list; the
                    // generic type is not checked at runtime.
                    CarSelectionSheet(
                        selectedCar = uiState.value.carsInfo.first,
                        carsResponse = (uiState.value.carsInfo.second as DataResult.Success<List<Car>>).value,
                        isVisible = uiState.value.isCarSelectionSheetVisible,
                        onDismiss = { model.setCarSelectionSheetVisibility(false) },
                        isFromHome = false,
                        onCarItemPressed = { newCar ->
                            val currentCarId = newCar.id!!
                            if (model.uiState.value.carsInfo.first?.id != currentCarId) {
                                // The id is read from model.uiState.value at click time rather
                                // than from the collected snapshot, and an unchanged selection
                                // stores nothing; the sheet is not closed here, only through
                                // onDismiss.
                                model.storeCurrentCarId(currentCarId)
                            }
                        }
                    )
                }
            }
        }
    }
}

/** The debts box: its header (a way back to Home, where each car's debts are) and the car's debt shortcut cards. */
@Composable
private fun CarHomeDebtsBox(debts: List<HomeDebtShortcutUiModel>, navigateToHomeScreen: () -> Unit, navigateToDebtsScreen: (String) -> Unit) {
    // An empty list draws nothing at all, not even the header with its link back to Home.
    if (debts.isEmpty()) return
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
        CarHomeSectionHeader("بدهی‌های خودرو", navigateToHomeScreen)
        // Cards scroll sideways in the order given, and each tap passes that card's type string to
        // the debts route.
        Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
            debts.forEach { debt -> CarHomeDebtItem(debt) { navigateToDebtsScreen(debt.type) } }
        }
    }
}

/** The periodic services: one card a service, the whole list, and a new service. */
@Composable
private fun CarHomeServiceCard(services: List<CarServiceModel>, convertGregorianToPersianDate: (String) -> String, onShowMoreClicked: () -> Unit, onRegisterServiceClicked: () -> Unit) {
    // The header and button are drawn even when the service list is empty, leaving just an empty
    // scrolling row between them.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
        CarHomeSectionHeader("سرویس\u200cهای دوره\u200cای", onShowMoreClicked)
        Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
            services.forEach { service ->
                Column(
                    modifier = Modifier
                        .padding(4.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(LocalColors.current.iWhite)
                        .padding(12.dp)
                ) {
                    // Selected services are joined into one line with an Arabic comma; an empty
                    // selection gives an empty line.
                    RTLText(text = service.selectedServices.joinToString("، "), style = LocalTypography.current.contentBold)
                    // A missing service date gives an empty line rather than skipping the Text, so
                    // every card keeps the same row count above mileage.
                    RTLText(text = service.servicedAt?.let(convertGregorianToPersianDate).orEmpty(), style = LocalTypography.current.contentSmall)
                    // Mileage is optional, and its line is left out when it is null, e.g. 12000
                    // shows as "12000 KM".
                    service.mileage?.let { RTLText(text = "$it KM", style = LocalTypography.current.contentSmall) }
                }
            }
        }
        CustomOutlinedButton(text = "ثبت سرویس جدید", onClick = onRegisterServiceClicked, buttonColor = LocalColors.current.iGreenDark)
    }
}

/** The latest fill-up of the car, and a new one. */
@Composable
private fun CarHomeFuelCard(latest: FuelModel?, convertGregorianToShortPersianDate: (String) -> String, onAddFuel: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
        RTLText(text = "آخرین سوخت\u200cگیری", style = LocalTypography.current.contentBold)
        // With no fill-up, a fixed message takes the place of the summary line.
        if (latest == null) RTLText(text = "سوختی ثبت نشده است")
        // Liters, formatted total price and short Persian date go into one line; a null price or
        // date becomes empty text, e.g. 30 liters with no date ends in a trailing space.
        latest?.let { RTLText(text = "${it.fuelLiter} لیتر، ${it.fuelTotalPriceFormatted.orEmpty()} ${it.submittedAt?.let(convertGregorianToShortPersianDate).orEmpty()}") }
        CustomOutlinedButton(text = "ثبت سوخت", onClick = onAddFuel, buttonColor = LocalColors.current.iGreenDark)
    }
}

/**
 * Shared section header: the title and a show-all link that calls the given callback, used by the
 * debts and services sections.
 */
@Composable
private fun CarHomeSectionHeader(title: String, onShowMoreClicked: () -> Unit) {
    // Under the forced left-to-right layout, SpaceBetween puts the show-all link on the left edge
    // and the title on the right.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        // Unlike the plate clicks above, this clickable keeps the default ripple indication.
        RTLText(text = "مشاهده همه", modifier = Modifier.clickable(onClick = onShowMoreClicked), color = LocalColors.current.iGreenDark)
        RTLText(text = title, style = LocalTypography.current.contentBold)
    }
}
