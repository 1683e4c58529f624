/*
 * Builds the bottom sheet for adding or editing a fuel record, plus two right-to-left field
 * widgets. AddFuelSheet keeps the liter, mileage and date text as remembered state, keyed on the
 * record being edited. It derives a total price from liters times the selected price and rebuilds
 * a FuelModel whenever any of these values changes. The rows come from fuelSheetItems, which is
 * handed the same state holders, change handlers and focus requesters, so the rows and the save
 * button share one set of values. Saving passes the current model to fuelToAdd, together with
 * whether it is a new record. CustomTextInput is an editable bordered field, and MyCustomTextField
 * is a clickable read-only field with a trailing label.
 */
package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.widget.BasicTextInput
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.core.theme.danaFont
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel
import kotlinx.coroutines.launch

/**
 * Passing a non-null currentFuelForEdit puts the sheet in edit mode: the fields start from that
 * record, and its id is carried into the saved model.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun BoxScope.AddFuelSheet(
    isVisible: Boolean,
    onOutSidePressed: () -> Unit,
    currentLicense: Car,
    fuelToAdd: suspend (FuelModel, Boolean) -> Unit,
    currentFuelForEdit: FuelModel? = null,
    isShownFuelPrices: (Boolean) -> Unit,
    selectedFuelPriceModel: FuelPriceModel,
    isCalendarSheetVisible: (Boolean) -> Unit,
    selectedDate: CalendarDay? = null
) {
    //updatable fields

    val literValueState =
        remember(currentFuelForEdit) { mutableStateOf("${currentFuelForEdit?.fuelLiter ?: ""}") }
    // The total is liters times the selected price as a string, for example "25" and price 1500
    // give "37500". Non-numeric liters such as "2a" count as 0 and give "0". When the liter text
    // is blank, the total falls back to the edited record's stored total, or to "0" when there is
    // none.
    val totalFuelPriceState = remember(currentFuelForEdit, literValueState.value, selectedFuelPriceModel) {
        derivedStateOf {
            if (literValueState.value.isNotBlank()) {
                "${(literValueState.value.toIntOrNull() ?: 0) * selectedFuelPriceModel.price}"
            } else currentFuelForEdit?.fuelTotalPrice?.toString() ?: "0"
        }
    }
    // The mileage text resets whenever the edited record changes, and an absent mileage shows as
    // an empty string.
    val mileageValueState =
        remember(currentFuelForEdit) { mutableStateOf("${currentFuelForEdit?.mileage ?: ""}") }
    // The shown date comes only from selectedDate, not from the edited record, so editing without
    // picking a date shows an empty field.
    val fuelDateValue =
        remember(selectedDate, currentFuelForEdit) { mutableStateOf(selectedDate?.formattedDate.orEmpty()) }
    // Both requesters are passed down to fuelSheetItems so its inputs can move focus between each
    // other.
    val (totalFuelInputFocusRequester, mileageValueInputFocusRequester) = remember { FocusRequester.createRefs() }
    val focusManager = LocalFocusManager.current
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()
    // Function to handle scrolling when focused
    val onFocusChanged: (FocusState) -> Unit = { focusState ->
        if (focusState.isFocused) {
            // When any field gains focus, the fuel price picker is hidden and the field is
            // scrolled into view. bringIntoView suspends, so it runs in the composition's
            // coroutine scope.
            isShownFuelPrices(false)
            scope.launch {
                bringIntoViewRequester.bringIntoView()
            }
        }
    }
    val onLiterValueChanged: (String) -> Unit = remember(literValueState) {
        { value: String ->
            if (value.length <= 2) {
                // Input longer than two characters is dropped and the previous value is kept, so
                // "99" is accepted and a third digit typed after it is ignored.
                literValueState.value = value
            }
        }
    }
    val onMileageValueChanged: (String) -> Unit = remember(mileageValueState) {
        { value: String ->
            if (value.length <= 6) {
                // Mileage is capped at six characters, so "999999" is the largest value that fits.
                mileageValueState.value = value
            }
        }
    }

    //generated new model
    val newFuelModel =
        remember(
            currentFuelForEdit,
            totalFuelPriceState.value,
            literValueState.value,
            mileageValueState.value,
            fuelDateValue.value,
            selectedFuelPriceModel
        ) {
            // currentLicense must have a non-null id, because the model is built with carId =
            // id!!. Blank or non-numeric mileage becomes null, while blank or non-numeric liters
            // become 0. createdDate is null unless a calendar day was picked.
            derivedStateOf {
                FuelModel(
                    id = currentFuelForEdit?.id,
                    carId = currentLicense.id!!,
                    mileage = if (mileageValueState.value.isNotBlank()) mileageValueState.value.toIntOrNull() else null,
                    fuelLiterPrice = selectedFuelPriceModel.price,
                    carLicence = currentLicense.license,
                    fuelLiter = if (literValueState.value.isNotBlank()) literValueState.value.toIntOrNull() ?: 0 else 0,
                    fuelTotalPrice = if (totalFuelPriceState.value.isNotBlank()) totalFuelPriceState.value.toInt() else null,
                    createdDate = selectedDate?.formattedDateSecondary
                )
            }
        }
    // imePadding on the outer box lifts the bottom-aligned save bar above the soft keyboard.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
    ) {
        // The list inside the sheet has a fixed height of 670dp. Tapping outside the sheet and the
        // cancel row both call onOutSidePressed.
        BottomSheetTemplate(
            isVisible = isVisible,
            onOutsidePressed = onOutSidePressed,
            content = {
                LazyColumn(
                    modifier = Modifier
                        .height(670.dp)
                        .imePadding()
                ) {
                    // The rows receive the state holders themselves rather than their values, so
                    // edits made in the rows flow back into newFuelModel.
                    fuelSheetItems(
                        onCancel = onOutSidePressed,
                        currentLicense = currentLicense,
                        bringIntoViewRequester = bringIntoViewRequester,
                        totalFuelInputFocusRequester = totalFuelInputFocusRequester,
                        onFocusChanged = onFocusChanged,
                        onLiterValueChanged = onLiterValueChanged,
                        selectedFuelPriceModel = selectedFuelPriceModel,
                        literValueState = literValueState,
                        mileageValueInputFocusRequester = mileageValueInputFocusRequester,
                        focusManager = focusManager,
                        isShowFuelPricesSheetVisible = isShownFuelPrices,
                        totalFuelPriceState = totalFuelPriceState,
                        fuelDate = fuelDateValue,
                        onMileageChanged = onMileageValueChanged,
                        mileageValueState = mileageValueState,
                        isCalendarSheetVisible = isCalendarSheetVisible
                    )
                }
            }
        )

        // The save bar is declared after the sheet, so it draws on top of the sheet at the bottom
        // of the BoxScope. The 88dp bar covers the lowest part of the list.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(88.dp)
                .align(Alignment.BottomCenter)
                .background(LocalColors.current.iWhite)
                .border(BorderStroke(1.dp, LocalColors.current.iGreyD9)),
            contentAlignment = Alignment.TopStart
        ) {
            // The test tag reuses the button label, so UI tests find the button by that same
            // string.
            CustomFillButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp)
                    .testTag("ذخیره اطلاعات"),
                text = "ذخیره اطلاعات",
                onClick = {
                    scope.launch {
                        // Each click reads the latest derived model, and true is passed only when
                        // there is no record being edited. The sheet is not closed here; fuelToAdd
                        // runs in the composition's scope.
                        fuelToAdd(newFuelModel.value, currentFuelForEdit == null)
                    }
                }
            )
        }
    }
}

/**
 * Shows a title above a 45dp rounded, bordered input and forwards every edit to
 * inputOnValueChanged. Any length or format limits are left to the caller.
 */
@Composable
fun CustomTextInput(
    title: String,
    inputValue: String,
    inputOnValueChanged: (String) -> Unit,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    containerModifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    inputModifier: Modifier = Modifier,
) {

    Column(
        modifier = containerModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RTLText(
            text = title,
            modifier = titleModifier
                .fillMaxWidth()
                .padding(bottom = 4.dp)
        )
        // The box is forced to right-to-left layout, so start alignment and the leading and
        // trailing icons follow right-to-left order whatever the app's direction is.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .border(
                        BorderStroke(1.dp, LocalColors.current.iGreyLightPlate),
                        RoundedCornerShape(12.dp)
                    ),
                contentAlignment = Alignment.CenterStart
            ) {
                // A blank value uses the placeholder typography and a filled value uses the
                // vehicle text style. Both are right-aligned.
                val textStyle = if (inputValue.isNotBlank()) LocalTypography.current.carVehicleTextStyle
                    .copy(textAlign = TextAlign.Right) else LocalTypography.current.carVehicleSearchPlaceHolder
                    .copy(textAlign = TextAlign.Right)
                // The forwarding lambda is remembered per callback, so BasicTextInput gets the
                // same instance across recompositions until inputOnValueChanged changes.
                BasicTextInput(
                    value = inputValue,
                    onValueChange = remember(inputOnValueChanged) {
                        { value: String -> inputOnValueChanged(value) }
                    },
                    modifier = inputModifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .align(Alignment.Center),
                    textStyle = textStyle,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    placeholder = placeholder,
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon
                )
            }
        }
    }
}

/**
 * Works like CustomTextInput but cannot be edited. The whole bordered box calls onItemClicked
 * through noRippleClickable, and it shows inputValue next to a trailing label.
 */
@Composable
fun MyCustomTextField(
    title: String,
    inputValue: String,
    trailingValue: String,
    containerModifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    onItemClicked: () -> Unit,
) {

    Column(
        modifier = containerModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RTLText(
            text = title,
            modifier = titleModifier
                .fillMaxWidth()
                .padding(bottom = 4.dp)
        )
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .border(
                        BorderStroke(1.dp, LocalColors.current.iGreyLightPlate),
                        RoundedCornerShape(12.dp)
                    )
                    .noRippleClickable(onItemClicked),
                contentAlignment = Alignment.CenterStart
            ) {
                // Both texts have weight 1f, so each takes half the row width. In the
                // right-to-left layout the value sits at the start side and the label at the end
                // side.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // A blank value switches to the placeholder style, just as in CustomTextInput.
                    val textStyle = if (inputValue.isNotBlank()) LocalTypography.current.carVehicleTextStyle
                        .copy(textAlign = TextAlign.Right) else LocalTypography.current.carVehicleSearchPlaceHolder
                        .copy(textAlign = TextAlign.Right)
                    RTLText(
                        text = inputValue,
                        style = textStyle,
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                    )
                    // The trailing label uses a fixed grey, 12sp, weight-650, centred style, so it
                    // does not follow the value's typography.
                    RTLText(
                        text = trailingValue,
                        color = LocalColors.current.iGreyMidDark,
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontFamily = danaFont,
                            fontWeight = FontWeight(650),
                            textAlign = TextAlign.Center
                        ),
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                    )
                }
            }

        }
    }
}
