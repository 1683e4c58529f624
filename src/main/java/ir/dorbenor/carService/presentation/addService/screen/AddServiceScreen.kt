package ir.dorbenor.carService.presentation.addService.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.calendar.presentation.screen.CalendarSheet
import ir.dorbenor.calendar.presentation.viewModel.CalendarViewModel
import ir.dorbenor.carService.presentation.addCarService.screen.initServiceData
import ir.dorbenor.carService.presentation.addCarService.screen.navigateUpEffect
import ir.dorbenor.carService.presentation.addCarService.screen.onDeleteConfirmClicked
import ir.dorbenor.carService.presentation.addCarService.screen.onOkButtonPressed
import ir.dorbenor.carService.presentation.addCarService.screen.onRegisterService
import ir.dorbenor.carService.presentation.addCarService.screen.onUpdateService
import ir.dorbenor.carService.presentation.addCarService.sheet.ServiceTypeList
import ir.dorbenor.carService.presentation.carServiceList.viewModel.CarServiceViewModel
import ir.dorbenor.carService.presentation.carServiceList.viewModel.setCalendarDate
import ir.dorbenor.carService.presentation.carServiceList.viewModel.setDescription
import ir.dorbenor.carService.presentation.carServiceList.viewModel.updateKilometerValue
import ir.dorbenor.carService.presentation.carServiceList.viewModel.updateServiceCostValue
import ir.dorbenor.core.domain.UiState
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
 * Adds a service record, or edits and deletes the one whose id the route
 * ("AddUpdateServiceScreen?id=") carries, through the car service view model.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun AddServiceScreen(
    navController: NavController,
    id: String?,
    model: CarServiceViewModel = hiltViewModel(),
    calendarViewModel: CalendarViewModel = hiltViewModel(),
) {
    val uiState = model.uiState.collectAsState()
    var isCalendarVisible by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val keyboard = LocalSoftwareKeyboardController.current
    val onBack: () -> Unit = { navController.navigateUp() }
    LaunchedEffect(id) { initServiceData(model, id) }
    LaunchedEffect(uiState.value.navigateUp) { navigateUpEffect(uiState, onBack) }
    val service = uiState.value.currentService.value
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = LocalColors.current.iBackgroundColorLight,
        topBar = { SimpleTopBar(title = if (id == null) "ثبت سرویس" else "ویرایش سرویس", showBackButton = true, onBackClick = onBack) },
    ) {
        Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
            RTLText(text = uiState.value.carsInfo.first?.license?.let(LicenseUtil::convertLicenseCodeToString).orEmpty(), style = LocalTypography.current.contentBold)
            RTLText(text = "نوع سرویس", style = LocalTypography.current.contentSmall)
            Row(Modifier.horizontalScroll(rememberScrollState())) {
                ServiceTypeList(uiState.value.selectedServiceTypes.orEmpty()) { type -> model.updateSelectedServiceTypeList(type.copy(selected = !type.selected)) }
            }
            RTLText(
                text = "تاریخ: ${uiState.value.currentSelectedDate?.formattedDate.orEmpty()}",
                modifier = Modifier.padding(vertical = 8.dp).noRippleClickable { isCalendarVisible = true },
            )
            // The picker's day is the calendar module's; the service form keeps the car-service copy of the day.
            if (isCalendarVisible) CalendarSheet(
                onDateClicked = { day ->
                    scope.launch {
                        model.setCalendarDate(model.calendarRepository.convertGregorianToCalendarDay(day.formattedGregorianDate.time))
                    }
                },
                calendarViewModel = calendarViewModel,
                onOutSidePressed = { isCalendarVisible = false },
            )
            TextInput(
                value = service?.mileage?.toString().orEmpty(),
                onValueChange = { scope.launch { model.updateKilometerValue(it) } },
                label = { RTLText(text = "کارکرد") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
            TextInput(
                value = service?.price?.toString().orEmpty(),
                onValueChange = { scope.launch { model.updateServiceCostValue(it) } },
                label = { RTLText(text = "هزینه") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
            TextInput(
                value = service?.description.orEmpty(),
                onValueChange = { text ->
                    scope.launch {
                        val current = model.uiState.value
                        current.currentService.value?.let { model.setDescription(current.copy(currentService = UiState.Success(it.copy(description = text)))) }
                    }
                },
                label = { RTLText(text = "توضیحات") },
            )
            RTLText(text = "یادآوری", style = LocalTypography.current.contentSmall)
            Row(Modifier.horizontalScroll(rememberScrollState())) {
                uiState.value.remindOptions.value?.second.orEmpty().forEach { option ->
                    Chip(option.value, option.selected) { model.setRemindOption(option) }
                }
            }
            CustomButtonRow(
                primaryText = "ثبت",
                onPrimaryClick = {
                    scope.launch { onOkButtonPressed(keyboard, id, { onUpdateService(model) }, { onRegisterService(model) }) }
                },
                secondaryText = if (id != null) "حذف" else null,
                onSecondaryClick = { scope.launch { onDeleteConfirmClicked(model, onBack) } },
            )
        }
    }
}

@Composable
private fun Chip(title: String, isSelected: Boolean, onClick: () -> Unit) {
    RTLText(
        text = title,
        color = if (isSelected) LocalColors.current.iWhite else LocalColors.current.iTextColor,
        modifier = Modifier
            .padding(4.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(if (isSelected) LocalColors.current.iGreenDark else LocalColors.current.iWhite)
            .noRippleClickable(onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
    )
}
