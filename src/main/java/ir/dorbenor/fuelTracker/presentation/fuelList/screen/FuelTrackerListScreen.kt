/*
 * Shows the fuel tracker for one car: a licence header, a switch between the add button and the
 * add/edit form, and the fill-up list with loading and empty states. Everything is read from the
 * view model's uiState. Changes go through FuelTrackerViewModel extension functions imported from
 * its package, mostly launched in a coroutine tied to the composition, and several of them take a
 * copy of the current state with the change applied. Editing reuses the add form by storing the
 * chosen fill-up in currentFuelForEdit, whose id the save action receives.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.util.LicenseUtil
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.presentation.widget.CustomButtonRow
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.presentation.widget.button.CustomOutlinedButton
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel
import ir.dorbenor.fuelTracker.presentation.addfuel.screen.SaveFuel
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.FuelTrackerViewModel
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.onKilometerValueChanged
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.onLiterValueChanged
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.setAddNewSheetVisibility
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.setFuelForEditAndDelete
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.setFuelToEdit
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.setSelectedFuelPrice
import ir.dorbenor.ticketing.domain.entity.ResponseEntity
import kotlinx.coroutines.launch

/**
 * The fill-ups of the selected car with an add/edit form (route "FuelTrackerListScreen"). The
 * view model flags navigateUp once a fill-up is saved, and the screen then goes back.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun FuelTrackerListScreen(
    navController: NavController,
    model: FuelTrackerViewModel = hiltViewModel(),
) {
    val uiState by model.uiState.collectAsState()
    // Coroutines started here are cancelled when the screen leaves composition, so an update still
    // running at that moment is abandoned.
    val scope = rememberCoroutineScope()
    // Keyed on the flag, so navigateUp runs when the flag turns true, not on every recomposition.
    LaunchedEffect(uiState.navigateUp) { if (uiState.navigateUp) navController.navigateUp() }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = LocalColors.current.iBackgroundColorLight,
        topBar = { SimpleTopBar(title = "سوخت خودرو", showBackButton = true, onBackClick = { navController.navigateUp() }) },
    ) {
        // The Scaffold's content padding is not used, hence the suppression; only the fixed 16 dp
        // inset applies.
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            // The first part of carsInfo is cast to Car?: null, or a car without a licence, gives
            // an empty header, while any other type throws.
            RTLText(text = (uiState.carsInfo.first as Car?)?.license?.let(LicenseUtil::convertLicenseCodeToString).orEmpty(), style = LocalTypography.current.contentBold)
            if (uiState.isAddNewFuelSheetVisible) {
                AddFuelForm(model)
            } else {
                CustomOutlinedButton(
                    text = "ثبت سوخت جدید",
                    onClick = { scope.launch { model.setAddNewSheetVisibility(model.uiState.value.copy(isAddNewFuelSheetVisible = true)) } },
                )
            }
            // Only Success renders rows; any state other than Loading, an error included, shows
            // the no-fill-ups message.
            when (val fuels = uiState.fuels) {
                is UiState.Success<*> -> LazyColumn(Modifier.fillMaxSize()) {
                    // The success value is cast without a check, and the rows have no keys, so
                    // they are matched by position.
                    items((fuels.value as ResponseEntity<List<FuelModel>>).data) { fuel ->
                        FuelRow(
                            fuel,
                            onEdit = {
                                scope.launch {
                                    // Order matters: the fill-up is stored and the form opened,
                                    // then the edit target is set, a price chosen and the fields
                                    // filled; each call reads uiState.value when it runs, after
                                    // the previous call has returned.
                                    model.setFuelForEditAndDelete(model.uiState.value.copy(currentFuelForEdit = fuel, isAddNewFuelSheetVisible = true))
                                    model.setFuelToEdit(fuel)
                                    // The price passed is the first part of fuelPricesModel, cast
                                    // to FuelPriceModel?.
                                    model.setSelectedFuelPrice(model.uiState.value, model.uiState.value.fuelPricesModel.first as FuelPriceModel?)
                                    // A null mileage gives an empty kilometre field.
                                    model.updateAddFuelState(liter = fuel.fuelLiter.toString(), kilometer = fuel.mileage?.toString().orEmpty())
                                }
                            },
                            onDelete = { scope.launch { model.deleteFuel(fuel) } },
                        )
                    }
                }
                is UiState.Loading -> CustomLoading(isLoading = true)
                else -> RTLText(text = "سوختی ثبت نشده است", modifier = Modifier.padding(20.dp))
            }
        }
    }
}

/**
 * The add/edit form collects uiState itself and sends each change to the view model, so its fields
 * show only what state holds.
 */
@Composable
private fun AddFuelForm(model: FuelTrackerViewModel) {
    val uiState by model.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    val keyboard = LocalSoftwareKeyboardController.current
    // Chips come from the UiState in the second part of fuelPricesModel; a null value inside it
    // gives no chips, but a second part that is null or not a UiState throws.
    val prices = ((uiState.fuelPricesModel.second as UiState<*>).value as ResponseEntity<List<FuelPriceModel>>?)?.data.orEmpty()
    Row(Modifier.horizontalScroll(rememberScrollState())) {
        // Each chip's colours follow price.isSelected; a tap calls the one-argument
        // setSelectedFuelPrice directly, outside any coroutine.
        prices.forEach { price ->
            RTLText(
                text = "${price.title} ${price.formattedPrice}",
                color = if (price.isSelected) LocalColors.current.iWhite else LocalColors.current.iTextColor,
                modifier = Modifier
                    .padding(4.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(if (price.isSelected) LocalColors.current.iGreenDark else LocalColors.current.iWhite)
                    .noRippleClickable { model.setSelectedFuelPrice(price) }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
            )
        }
    }
    // Each keystroke is sent in its own coroutine, and the new text shows once the view model
    // writes it into addFuelData.
    TextInput(
        value = uiState.addFuelData.liter,
        onValueChange = { scope.launch { model.onLiterValueChanged(it) } },
        label = { RTLText(text = "لیتر") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
    )
    TextInput(
        value = uiState.addFuelData.kilometer,
        onValueChange = { scope.launch { model.onKilometerValueChanged(it) } },
        label = { RTLText(text = "کیلومتر") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
    )
    // Date, total and currency are joined by spaces; a missing date leaves two leading spaces, and
    // a missing currency leaves a trailing one.
    RTLText(text = "${uiState.currentSelectedDate?.persianVeryShortDate.orEmpty()}  ${uiState.addFuelData.totalPriceFormatted} ${(uiState.currencyFormat.first as String?).orEmpty()}")
    // Save is enabled once the first part of fuelPricesModel is non-null and runs SaveFuel with
    // the edited fill-up's id as text, or null when adding; cancel closes the form and clears
    // currentFuelForEdit, so a later save sends no id.
    CustomButtonRow(
        primaryText = "ثبت",
        onPrimaryClick = { scope.launch { SaveFuel(keyboard, uiState.currentFuelForEdit?.id?.toString(), model)() } },
        isPrimaryEnabled = uiState.fuelPricesModel.first != null,
        secondaryText = "انصراف",
        onSecondaryClick = {
            scope.launch { model.setAddNewSheetVisibility(model.uiState.value.copy(isAddNewFuelSheetVisible = false, currentFuelForEdit = null)) }
        },
    )
}

/**
 * One fill-up as a card. The Persian date is preferred, with the raw submittedAt as the fallback,
 * and the edit and delete buttons only call back.
 */
@Composable
private fun FuelRow(fuel: FuelModel, onEdit: () -> Unit, onDelete: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(LocalColors.current.iWhite)
            .padding(12.dp)
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            RTLText(text = fuel.fuelTotalPriceFormatted.orEmpty(), style = LocalTypography.current.contentBold)
            RTLText(text = "${fuel.fuelLiter} لیتر")
        }
        RTLText(text = fuel.submittedAtPersianFormat ?: fuel.submittedAt.orEmpty(), style = LocalTypography.current.contentSmall)
        Row {
            CustomTextButton(text = "ویرایش", onClick = onEdit)
            CustomTextButton(text = "حذف", onClick = onDelete, color = LocalColors.current.iErrorColor)
        }
    }
}
