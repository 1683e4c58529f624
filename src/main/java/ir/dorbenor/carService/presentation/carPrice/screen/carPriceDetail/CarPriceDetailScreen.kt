package ir.dorbenor.carService.presentation.carPrice.screen.carPriceDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.carService.domain.entities.carPrice.ChartModel
import ir.dorbenor.carService.presentation.carPrice.screen.carPriceDetail.widget.CarAppearanceItem
import ir.dorbenor.carService.presentation.carPrice.screen.carPriceDetail.widget.CarPriceChartItem
import ir.dorbenor.carService.presentation.carPrice.screen.carPriceDetail.widget.CarPriceTrendItem
import ir.dorbenor.carService.presentation.carPrice.screen.carPriceDetail.widget.ComposableSingletonsCarPriceDetailSuccessKt
import ir.dorbenor.carService.presentation.carPrice.viewModel.CarPriceDetailScreenState
import ir.dorbenor.carService.presentation.carPrice.viewModel.CarPriceDetailViewModel
import ir.dorbenor.carinformation.presentation.viewmodel.CarPricePickerSheetItem
import ir.dorbenor.core.presentation.model.ScreenState
import ir.dorbenor.core.presentation.widget.CustomDialog
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.presentation.widget.button.DorbenorButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.home.presentation.screen.sheet.editCarPrice.EditCarPriceSheet
import kotlinx.coroutines.launch

/**
 * The current car's price (route CarPriceDetailScreen): its price range from the price inquiry,
 * its trend and chart, its appearance (km, reminder) with the km dialog, the price-reminder sheet
 * and the edit-car-price sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CarPriceDetailScreen(
    onBack: () -> Unit,
    viewModel: CarPriceDetailViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    val reminderSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    var kilometerDialog by remember { mutableStateOf<String?>(null) }
    var isEditSheet by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { loadCarInfo(viewModel) }
    ModalBottomSheetLayout(
        sheetState = reminderSheetState,
        sheetContent = {
            // The car's own data reloads the detail when the edit sheet has saved it.
            if (isEditSheet) EditCarPriceSheet(onDismiss = { scope.launch { hideReminderSheet(reminderSheetState) } }, onRefreshCarData = { loadCarInfo(viewModel) })
            else CarPriceReminderSheet(state, viewModel::onReminderItemPress) {
                viewModel.updateReminderOption()
                scope.launch { hideReminderSheet(reminderSheetState) }
            }
        },
    ) {
        Column(Modifier.fillMaxSize().background(LocalColors.current.iWhite).verticalScroll(rememberScrollState())) {
            SimpleTopBar(title = "قیمت خودرو", showBackButton = true, onBackClick = onBack)
            if (state.screenState == ScreenState.SUCCESS) {
                state.carPriceInquiry?.let { inquiry ->
                    RTLText(text = inquiry.car.appDescription ?: inquiry.car.name, modifier = Modifier.padding(16.dp),
                        style = LocalTypography.current.contentBold)
                    listOf("قیمت" to inquiry.price.normalFormatted, "کمترین" to inquiry.price.minFormatted,
                        "بیشترین" to inquiry.price.maxFormatted).forEach { (label, value) ->
                        CarAppearanceRow(CarAppearanceItem(label, value, null, null))
                    }
                }
                // The trend and chart (when the inquiry has one), then the car market view.
                val chart = state.carPriceInquiry?.chart.orEmpty().map { ChartModel(it.date, it.price, it.priceFormatted) }
                LazyColumn(Modifier.heightIn(max = 480.dp)) {
                    if (chart.isNotEmpty()) {
                        item { CarPriceTrendItem(chart) }
                        item { CarPriceChartItem(chart) }
                    }
                    item(content = ComposableSingletonsCarPriceDetailSuccessKt.lambda_1)
                    item(content = ComposableSingletonsCarPriceDetailSuccessKt.lambda_2)
                }
                CarAppearanceRow(CarAppearanceItem("مشخصات خودرو", state.carInfo.config.carType ?: "-", "ویرایش مشخصات") {
                    isEditSheet = true
                    scope.launch { showReminderSheet(reminderSheetState) }
                })
                val car = state.currentCar
                CarAppearanceRow(CarAppearanceItem("کارکرد", car.kilometer?.toString() ?: "-", "ویرایش") {
                    kilometerDialog = car.kilometer?.toString().orEmpty()
                })
                CarAppearanceRow(CarAppearanceItem("یادآوری قیمت", state.carInfo.config.remindEveryTitle ?: "-", "تغییر") {
                    isEditSheet = false
                    scope.launch { showReminderSheet(reminderSheetState) }
                })
            }
        }
    }
    kilometerDialog?.let { kilometer ->
        CustomDialog(
            title = "کارکرد خودرو",
            onDismiss = { kilometerDialog = null },
            onConfirm = {
                kilometer.toIntOrNull()?.let { km ->
                    viewModel.updateKilometer(state.currentCar.asDto(), state.currentCar.copy(kilometer = km).asDto())
                }
                kilometerDialog = null
            },
            showConfirmButton = true,
            confirmButtonText = "ثبت",
            customContent = {
                TextInput(value = kilometer, onValueChange = { kilometerDialog = it.filter(Char::isDigit).take(7) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true)
            },
        )
    }
}

/** One label/value row of the car's appearance, with its button when it has one. */
@Composable
private fun CarAppearanceRow(item: CarAppearanceItem) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        RTLText(text = item.label, modifier = Modifier.weight(1f), color = LocalColors.current.iGreyDark)
        RTLText(text = item.value, style = LocalTypography.current.contentBold)
        val onPressed = item.onButtonPressed
        if (item.buttonText != null && onPressed != null) {
            CustomTextButton(text = item.buttonText, onClick = { onPressed.invoke() })
        }
    }
}

/** The price-reminder sheet: the reminder options (the chosen one marked; a press chooses) and the save button. */
@Composable
private fun CarPriceReminderSheet(
    state: CarPriceDetailScreenState,
    onItemPress: (CarPricePickerSheetItem) -> Unit,
    onSubmit: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        RTLText(text = "یادآوری قیمت", style = LocalTypography.current.contentBold)
        state.reminderOptionsList.forEach { option ->
            RTLText(text = (if (option.isSelected) "● " else "○ ") + option.label,
                modifier = Modifier.fillMaxWidth().clickable { onItemPress(option) }.padding(vertical = 8.dp))
        }
        DorbenorButton(text = "ثبت یادآوری", modifier = Modifier.fillMaxWidth(), onClick = onSubmit)
    }
}
