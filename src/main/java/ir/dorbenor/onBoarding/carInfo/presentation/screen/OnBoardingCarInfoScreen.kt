/*
 * Collects the car's details through one modal bottom sheet shared by three pickers. Opening a
 * picker first tells the view model which picker type is current and then shows the sheet, whose
 * content reads currentPickerType to choose the model, build year or type state. Home is reached
 * either straight from the skip button or from an effect that reruns whenever the reminder or
 * national-code response in uiState changes. Back is handled by OnBoardingCarInfoBackAction, which
 * gets the sheet state, the dismiss action and onBack.
 */
package ir.dorbenor.onBoarding.carInfo.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.button.DorbenorButton
import ir.dorbenor.carService.presentation.carPrice.viewModel.PickerSheetViewModel
import ir.dorbenor.home.domain.entity.carPrice.state.PickerType
import ir.dorbenor.home.presentation.screen.sheet.picker.CarPricePickerSheetContent
import ir.dorbenor.onBoarding.carInfo.presentation.viewModel.OnBoardingCarInfoViewModel
import kotlinx.coroutines.launch

/**
 * The car's model, year and type (each from a picker sheet) and the owner's national code, sent
 * for the car's price; skipping goes home.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OnBoardingCarInfoScreen(
    onNavigateToScreenWithPopUpInclusive: (route: String, popUpRoute: String) -> Unit,
    onBack: () -> Unit,
    viewModel: OnBoardingCarInfoViewModel = hiltViewModel(),
    pickerViewModel: PickerSheetViewModel = hiltViewModel(),
) {
    // The route is passed with its {paymentResult} and {introductionFriends} placeholders as
    // literal text; no values are filled in here.
    val onNavigateToHomeScreen = {
        onNavigateToScreenWithPopUpInclusive(
            "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}",
            "OnBoardingCarInfoScreen",
        )
    }
    val uiState = viewModel.uiState.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // Starts hidden; the back handler receives this same state.
    val pickerSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // The sheet helpers are suspend calls, so these plain click handlers launch them on the
    // remembered scope.
    val onDismissPickerSheet: () -> Unit = { coroutineScope.launch { dismissPickerSheet(pickerSheetState) } }
    // onInitPickerSheet runs before the sheet opens, so the sheet content already reads the chosen
    // currentPickerType when it appears.
    val onOpenPickerSheet: (PickerType) -> Unit = { type ->
        viewModel.onInitPickerSheet(type)
        coroutineScope.launch { openPickerSheet(pickerSheetState) }
    }

    // Keyed on both responses: a change in either one cancels the running
    // navigateAfterCarInfoSubmit and starts it again with the current uiState.
    LaunchedEffect(uiState.value.reminderServerResponse, uiState.value.nationalCodeResponse) {
        navigateAfterCarInfoSubmit(uiState, onNavigateToHomeScreen)
    }
    BackHandler(onBack = OnBoardingCarInfoBackAction(pickerSheetState, onDismissPickerSheet, onBack))

    // Any currentPickerType other than CarModel or CarYear falls to typeState in the sheet
    // content.
    ModalBottomSheetLayout(
        sheetState = pickerSheetState,
        sheetContent = {
            val pickers = uiState.value.carPricePickerSheetData
            val picker = when (pickers.currentPickerType) {
                is PickerType.CarModel -> pickers.modelState
                is PickerType.CarYear -> pickers.buildYearState
                else -> pickers.typeState
            }
            CarPricePickerSheetContent(pickerViewModel, picker, onDismissPickerSheet)
        },
    ) {
        // The labels come from the form the view model fills as picks are made. A null label shows
        // as an empty value in PickerRow.
        val form = uiState.value.carPriceSheetFilledFormInfo
        Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
            PickerRow("مدل خودرو", form.model.label, OpenCarModelPickerAction(onOpenPickerSheet))
            PickerRow("سال ساخت", form.buildYear.label, OpenCarYearPickerAction(onOpenPickerSheet))
            PickerRow("تیپ خودرو", form.type.label, OpenCarTypePickerAction(onOpenPickerSheet))
            // A cleared field is stored as null rather than an empty string, and a null code shows
            // as an empty field, so clearing and never typing look the same to the view model.
            OutlinedTextField(
                value = uiState.value.nationalCode.orEmpty(),
                onValueChange = { viewModel.setNationalCode(it.ifEmpty { null }) },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                label = { Text("کد ملی مالک") },
                singleLine = true,
            )
            // Submitting only starts submitCarPriceForm; going home is left to the effect above
            // reacting to the responses.
            DorbenorButton(
                text = "ثبت و ادامه",
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                onClick = { coroutineScope.launch { submitCarPriceForm(viewModel) } },
            )
            // Skipping logs first and then goes home at once, without waiting on any server
            // response.
            TextButton(
                onClick = {
                    viewModel.logSkipAddCarInfoAndEntrance()
                    navigateToHomeScreen(onNavigateToHomeScreen)
                },
                modifier = Modifier.fillMaxWidth(),
            ) { Text("بعداً") }
        }
    }
}

/**
 * One tappable line per picker, showing the title and the chosen value, or nothing after the colon
 * when there is none.
 */
@Composable
private fun PickerRow(title: String, value: String?, onClick: () -> Unit) {
    RTLText(
        text = "$title: ${value.orEmpty()}",
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 16.dp),
    )
}
