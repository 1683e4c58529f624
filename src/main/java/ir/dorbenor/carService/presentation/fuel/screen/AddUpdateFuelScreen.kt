/*
 * A form for a single fuel fill-up, built as an event/effect loop. Input goes to the view model as
 * FuelContract events through model.event, the form is drawn from model.state, and one-off effects
 * from model.effect are passed to a handler. That handler is given navigate-up, the coroutine
 * scope and the calendar sheet state. Whether fuelId is null sets the mode: it picks the title,
 * chooses AddFuel or UpdateFuel(fuelId) for the primary button, and decides whether a delete label
 * is given. A date picked in the calendar sheet goes back as an event and returns through
 * state.fuelData.selectedDate.
 */
package ir.dorbenor.carService.presentation.fuel.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.calendar.presentation.screen.CalendarSheet
import ir.dorbenor.calendar.presentation.viewModel.CalendarViewModel
import ir.dorbenor.carService.presentation.fuel.viewmodel.FuelContract
import ir.dorbenor.carService.presentation.fuel.viewmodel.FuelViewModel
import ir.dorbenor.core.presentation.util.LicenseUtil
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.presentation.widget.CustomButtonRow
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import kotlinx.coroutines.launch

/**
 * Adds a fill-up, or edits and deletes the one whose id the route ("AddUpdateFuelScreen?id=")
 * carries. The view model's effects go through AddUpdateFuelEffectHandler; the date row opens the
 * calendar sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun AddUpdateFuelScreen(
    navController: NavController,
    fuelId: String?,
    model: FuelViewModel = hiltViewModel(),
    calendarViewModel: CalendarViewModel = hiltViewModel(),
) {
    // Every field is controlled by this state, so typed text shows only once the view model has
    // put it into state.
    val state by model.state.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden. This one state object is shared by the sheet layout, the effect
    // handler and the show/hide helpers, so all of them drive the same sheet.
    val calendarSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // remember with no keys builds the handler once for this composition, keeping the scope and
    // sheet state it was given.
    val effectHandler = remember { AddUpdateFuelEffectHandler({ navController.navigateUp() }, coroutineScope, calendarSheetState) }
    // Keyed on fuelId, this runs once on entry and again only if the id changes; the helper is
    // built with the id and an event sender, then invoked.
    LaunchedEffect(fuelId) { FetchFuelOnStart(fuelId) { model.event(it) }() }
    // Keyed on Unit, the collection is not restarted by recomposition, so the one handler receives
    // every effect for as long as the screen is composed.
    LaunchedEffect(Unit) { model.effect.collect { effectHandler.handle(it) } }
    // The sheet layout wraps the Scaffold, so the calendar opens above both the top bar and the
    // form.
    ModalBottomSheetLayout(
        sheetState = calendarSheetState,
        sheetContent = {
            CalendarSheet(
                onDateClicked = { model.event(FuelContract.Event.OnCalendarDateSelected(it)) },
                calendarViewModel = calendarViewModel,
                onOutSidePressed = { coroutineScope.launch { HideCalendarSheet(calendarSheetState)() } },
            )
        },
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            backgroundColor = LocalColors.current.iBackgroundColorLight,
            topBar = {
                SimpleTopBar(
                    title = if (fuelId == null) "ثبت سوخت" else "ویرایش سوخت",
                    showBackButton = true,
                    onBackClick = { model.event(FuelContract.Event.OnBack) },
                )
            },
        ) {
            Column(Modifier.fillMaxSize().padding(16.dp)) {
                // An empty license becomes null through ifEmpty, so the converter is skipped and
                // the header shows an empty string.
                RTLText(text = state.currentCar.license.ifEmpty { null }?.let(LicenseUtil::convertLicenseCodeToString).orEmpty(), style = LocalTypography.current.contentBold)
                // The price chips are drawn from each model's isSelected flag, and a tap only
                // sends OnSelectFuelPrice, so the highlight moves only when the view model updates
                // the list.
                Row(Modifier.horizontalScroll(rememberScrollState())) {
                    state.fuelPriceModels.forEach { price ->
                        RTLText(
                            text = "${price.title} ${price.formattedPrice}",
                            color = if (price.isSelected) LocalColors.current.iWhite else LocalColors.current.iTextColor,
                            modifier = Modifier
                                .padding(4.dp)
                                .clip(RoundedCornerShape(16.dp))
                                .background(if (price.isSelected) LocalColors.current.iGreenDark else LocalColors.current.iWhite)
                                .noRippleClickable { model.event(FuelContract.Event.OnSelectFuelPrice(price)) }
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                        )
                    }
                }
                // liter is read as it stands, while kilometer below may be null and is shown empty
                // through orEmpty.
                TextInput(
                    value = state.fuelData.liter,
                    onValueChange = { model.event(FuelContract.Event.OnLiterValueChanged(it)) },
                    label = FuelUnitLabel.petrolLiter,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                )
                TextInput(
                    value = state.fuelData.kilometer.orEmpty(),
                    onValueChange = { model.event(FuelContract.Event.OnKilometerValueChanged(it)) },
                    label = FuelUnitLabel.kilometer,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                )
                // When no date has been chosen, selectedDate is null and the line reads "تاریخ: "
                // with nothing after it; a tap opens the calendar from within a coroutine.
                RTLText(
                    text = "تاریخ: ${state.fuelData.selectedDate?.persianVeryShortDate.orEmpty()}",
                    modifier = Modifier.padding(8.dp).noRippleClickable { coroutineScope.launch { ShowCalendarSheet(calendarSheetState)() } },
                )
                // In add mode the secondary label is null; its click builds FuelSheetAction from
                // the event sender and fuelId and then invokes it.
                CustomButtonRow(
                    primaryText = "ثبت",
                    onPrimaryClick = {
                        model.event(if (fuelId != null) FuelContract.Event.UpdateFuel(fuelId) else FuelContract.Event.AddFuel)
                    },
                    secondaryText = if (fuelId != null) "حذف" else null,
                    onSecondaryClick = { FuelSheetAction({ model.event(it) }, fuelId)() },
                )
            }
        }
    }
}
