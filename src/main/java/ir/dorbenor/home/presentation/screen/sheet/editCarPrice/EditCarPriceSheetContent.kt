/*
 * Builds the edit-car-price sheet on the car price use case. The form is read from the use case's
 * flow, and edits go back through the use case or the view model. A local flag switches between
 * two views: the form, and a single picker drawn in its place until the picker's close callback
 * runs. Opening a picker is ordered: the use case's picker type is updated in a coroutine first,
 * and the flag is raised only afterwards. Submit runs onOkButtonPressed in the composable's
 * coroutine scope with the refresh and dismiss callbacks.
 */
package ir.dorbenor.home.presentation.screen.sheet.editCarPrice

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.carService.presentation.carPrice.viewModel.EditCarPriceSheetViewModel
import ir.dorbenor.carService.presentation.carPrice.viewModel.PickerSheetViewModel
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.presentation.widget.button.DorbenorButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.home.domain.entity.carPrice.state.PickerType
import ir.dorbenor.home.presentation.screen.sheet.editCarPrice.widget.CarChangedPiecePickerAction
import ir.dorbenor.home.presentation.screen.sheet.editCarPrice.widget.CarColorPickerAction
import ir.dorbenor.home.presentation.screen.sheet.editCarPrice.widget.CarColoredPiecePickerAction
import ir.dorbenor.home.presentation.screen.sheet.editCarPrice.widget.CarModelPickerAction
import ir.dorbenor.home.presentation.screen.sheet.editCarPrice.widget.CarTypePickerAction
import ir.dorbenor.home.presentation.screen.sheet.editCarPrice.widget.CarYearPickerAction
import ir.dorbenor.home.presentation.screen.sheet.picker.CarPricePickerSheetContent
import kotlinx.coroutines.launch

/**
 * The edit-car-price sheet: the car's model, build year, type, colour and body pieces, each from
 * its picker (shown in the sheet's place while open), and its kilometre; the button submits the
 * form for the current car, then refreshes the car's data and closes. Both view models share one
 * CarPriceUseCase, whose state holds the form.
 */
@Composable
fun EditCarPriceSheet(
    onDismiss: () -> Unit,
    onRefreshCarData: (() -> Unit)?,
    viewModel: EditCarPriceSheetViewModel = hiltViewModel(),
    pickerViewModel: PickerSheetViewModel = hiltViewModel(),
) {
    // Read from the use case's flow rather than from the view model, so changes the picker view
    // model makes through the same use case appear in this form as well.
    val state by viewModel.carPriceUseCase.carPriceFlow.collectAsState()
    val scope = rememberCoroutineScope()
    // Remembered only in this composition. If the sheet leaves the composition, it reopens on the
    // form, while the use case still holds the last picker type.
    var isPickerOpen by remember { mutableStateOf(false) }
    // Keyed on Unit, so the sheet's required data is fetched once each time the sheet enters the
    // composition, not on every recomposition.
    LaunchedEffect(Unit) { viewModel.fetchSheetRequiredData() }
    val sheetData = state.editCarPriceSheetData
    if (isPickerOpen) {
        // The picker's state comes from the use case, given the sheet's picker data. Its close
        // callback clears the flag so the next composition draws the form again.
        CarPricePickerSheetContent(pickerViewModel, viewModel.carPriceUseCase.getStateOfCurrentlyOpenPickerSheet(sheetData.pickerSheetData)) {
            isPickerOpen = false
        }
        // The early return keeps the form out of the composition while a picker is open.
        return
    }
    val onOpenPickerSheet: (PickerType) -> Unit = { type ->
        scope.launch {
            // The update is a suspend call and the flag is raised only after it returns, so the
            // picker opens only once its type has been set.
            viewModel.carPriceUseCase.updateCurrentPickerSheetType(type)
            isPickerOpen = true
        }
    }
    // Each field below shows its label from this form, or the choose prompt when that label is
    // null or empty.
    val form = sheetData.carPriceSheetFormInfo
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        RTLText(text = "ویرایش مشخصات خودرو", style = LocalTypography.current.contentBold)
        EditCarPriceField("مدل خودرو", form.model.label, CarModelPickerAction(onOpenPickerSheet))
        EditCarPriceField("سال ساخت", form.buildYear.label, CarYearPickerAction(onOpenPickerSheet))
        EditCarPriceField("تیپ خودرو", form.type.label, CarTypePickerAction(onOpenPickerSheet))
        EditCarPriceField("رنگ", form.color.label, CarColorPickerAction(onOpenPickerSheet))
        EditCarPriceField("قطعات رنگ\u200cشده", form.coloredPiece.label, CarColoredPiecePickerAction(onOpenPickerSheet))
        EditCarPriceField("قطعات تعویضی", form.changedPiece.label, CarChangedPiecePickerAction(onOpenPickerSheet))
        // Every keystroke goes straight to the view model. The number keyboard option only
        // requests a numeric keyboard and does not filter the text.
        TextInput(value = form.kilometer, onValueChange = viewModel::onKilometerValueChanged, singleLine = true,
            label = { RTLText(text = "کارکرد (کیلومتر)") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
        // Enabled by the state's isSubmitButtonEnable. The press runs in the remembered scope, so
        // the submit coroutine is cancelled if the sheet leaves the composition.
        DorbenorButton(text = "ثبت و استعلام قیمت", modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            enabled = sheetData.isSubmitButtonEnable, onClick = { scope.launch { onOkButtonPressed(viewModel, onRefreshCarData, onDismiss) } })
    }
}

/** One field of the form: its title and chosen value; a press opens its picker. */
@Composable
private fun EditCarPriceField(title: String, value: String?, onClick: () -> Unit) {
    // orEmpty turns a null value into an empty string, and ifEmpty then substitutes the prompt, so
    // null and an empty label both show the prompt after the title.
    RTLText(
        text = "$title: ${value.orEmpty().ifEmpty { "انتخاب کنید" }}",
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
        color = LocalColors.current.iTextColor,
    )
}
