/*
 * Wraps every input of AddServiceSheetContent in a class that is itself a parameterless composable
 * function, so the sheet content can be passed on as a plain @Composable () -> Unit. All values
 * are captured once, at construction. Each invoke passes them through unchanged, so a changed
 * value shows only in a new instance.
 */
package ir.dorbenor.carService.presentation.addCarService.sheet

import androidx.compose.runtime.Composable
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.data.model.RemindOption
import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import ir.dorbenor.core.domain.entity.car.Car

class AddServiceSheetContentLambda(
    private val carServiceId: String,
    private val currentCarService: CarServiceModel,
    private val selectedServiceTypes: List<ServiceTypeModel>,
    private val isServiceTypesSheetVisible: (Boolean) -> Unit,
    private val isCalendarSheetVisible: (Boolean) -> Unit,
    private val isRemindServiceSheetVisible: (Boolean) -> Unit,
    private val currentSelectedDate: CalendarDay,
    private val onOutsidePressed: () -> Unit,
    private val selectedReminderData: RemindOption,
    private val onKilometerValueChange: (String) -> Unit,
    private val onServiceCostValueChange: (String) -> Unit,
    private val onDescriptionValueChange: (String) -> Unit,
    private val onServiceItemPress: (serviceId: String) -> Unit,
    private val hasHeader: Boolean,
    private val car: Car,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Named arguments keep same-typed callbacks, like the three (String) -> Unit ones, from
        // being swapped if the order changes.
        AddServiceSheetContent(
            carServiceId = carServiceId,
            currentCarService = currentCarService,
            selectedServiceTypes = selectedServiceTypes,
            isServiceTypesSheetVisible = isServiceTypesSheetVisible,
            isCalendarSheetVisible = isCalendarSheetVisible,
            isRemindServiceSheetVisible = isRemindServiceSheetVisible,
            currentSelectedDate = currentSelectedDate,
            onOutsidePressed = onOutsidePressed,
            selectedReminderData = selectedReminderData,
            onKilometerValueChange = onKilometerValueChange,
            onServiceCostValueChange = onServiceCostValueChange,
            onDescriptionValueChange = onDescriptionValueChange,
            onServiceItemPress = onServiceItemPress,
            hasHeader = hasHeader,
            car = car,
        )
    }
}
