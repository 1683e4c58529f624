/*
 * Lays out the add-fuel sheet as a fixed-height lazy column with these sections in order: header,
 * license, fuel input, payment, mileage, calendar and a trailing default item. It holds no state
 * of its own, and every value and callback comes from the caller and is handed straight down.
 * FuelInputSection and MileageSection receive the same two focus requesters and the same
 * bring-into-view requester. PaymentSection and CalendarSection share dateValue, and several
 * sections share focusManager.
 */
package ir.dorbenor.fuelTracker.presentation.sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.entity.car.Car

/**
 * The opt-in is needed because BringIntoViewRequester is experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AddFuelSheetBody(
    onOutSidePressed: () -> Unit,
    currentLicense: Car,
    mileageInputRequester: FocusRequester,
    bringIntoViewRequester: BringIntoViewRequester,
    totalFuelInputRequester: FocusRequester,
    onInputFocusEvent: (FocusState) -> Unit,
    eachLiterPriceValue: String,
    onLiterValueChanged: (String) -> Unit,
    currencyFormat: Pair<String, String>,
    focusManager: FocusManager,
    totalFuelValue: MutableState<String>,
    isShownFuelPrices: (Boolean) -> Unit,
    totalPaymentPriceValue: State<String>,
    dateValue: MutableState<String>,
    onMileageValueChanged: (String) -> Unit,
    mileageValue: MutableState<String>,
    isCalendarSheetVisible: (Boolean) -> Unit,
) {
    // The height stays at 670dp, and imePadding adds bottom padding equal to the keyboard inset,
    // so lower items have less room and scroll within it while the keyboard is open.
    LazyColumn(
        modifier =
            Modifier
                .height(670.dp)
                .imePadding(),
    ) {
        // Each section sits in its own item, so the list composes and scrolls them separately.
        item {
            FuelSheetHeader(
                onOutSidePressed = onOutSidePressed,
            )
        }
        item {
            FuelSheetLicense(currentLicense = currentLicense)
        }
        // This section gets the per-liter price, its change callback and isShownFuelPrices, but
        // not the mileage value.
        item {
            FuelInputSection(
                mileageInputRequester = mileageInputRequester,
                onInputFocusEvent = onInputFocusEvent,
                totalFuelInputRequester = totalFuelInputRequester,
                totalFuelValue = totalFuelValue,
                eachLiterPriceValue = eachLiterPriceValue,
                onLiterValueChanged = onLiterValueChanged,
                bringIntoViewRequester = bringIntoViewRequester,
                currencyFormat = currencyFormat,
                focusManager = focusManager,
                isShownFuelPrices = isShownFuelPrices,
            )
        }
        item {
            PaymentSection(
                totalPaymentPriceValue = totalPaymentPriceValue,
                currencyFormat = currencyFormat,
                focusManager = focusManager,
                dateValue = dateValue,
            )
        }
        item {
            MileageSection(
                mileageInputRequester = mileageInputRequester,
                bringIntoViewRequester = bringIntoViewRequester,
                totalFuelInputRequester = totalFuelInputRequester,
                onInputFocusEvent = onInputFocusEvent,
                onValueChanged = onMileageValueChanged,
                focusManager = focusManager,
                mileageValue = mileageValue,
            )
        }
        // The date text here is the same dateValue instance that PaymentSection receives.
        item {
            CalendarSection(
                dateValue = dateValue,
                focusManager = focusManager,
                isCalendarSheetVisible = isCalendarSheetVisible,
            )
        }
        item {
            AddFuelSheetDefaultItem()
        }
    }
}
