package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.util.LicenseUtil
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.bottom_sheet.CustomBottomSheetHeader
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.widget.button.CustomOutlinedButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.home.domain.entity.carBox.CarData

/**
 * The user's cars, the selected one marked. A tap selects a car; each row can be edited or
 * deleted; the add button opens the add-car sheet and the apply button closes the sheet.
 * onCarTypeChanged and updateCarList are the caller's hooks for a car-type filter and a reordered
 * list, which this list does not offer.
 */
@Composable
fun BoxScope.CarSelectionSheet(
    selectedCar: CarData?,
    visible: Boolean,
    cars: List<CarData>,
    onAddCarClicked: () -> Unit,
    onEditCarPressed: (CarData) -> Unit,
    onDeleteCarClicked: (CarData) -> Unit,
    onDismissSheet: () -> Unit,
    onApplyClicked: () -> Unit,
    onCarTypeChanged: () -> Unit,
    updateCarList: (List<CarData>) -> Unit,
    onCarSelected: (CarData) -> Unit,
) {
    val padding = LocalDimensions.current.paddingLarge
    BottomSheetTemplate(isVisible = visible, onOutsidePressed = onDismissSheet) {
        CustomBottomSheetHeader("انتخاب خودرو", onClosePressed = onDismissSheet)
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = padding)) {
            cars.forEach { car ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { onCarSelected(car) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = car.id == selectedCar?.id, onClick = { onCarSelected(car) })
                    RTLText(text = car.title ?: LicenseUtil.convertLicenseCodeToString(car.license), modifier = Modifier.weight(1f))
                    RTLText(text = "ویرایش", color = LocalColors.current.iBlue,
                        modifier = Modifier.clickable { onEditCarPressed(car) }.padding(padding))
                    RTLText(text = "حذف", color = LocalColors.current.iRedDark,
                        modifier = Modifier.clickable { onDeleteCarClicked(car) }.padding(padding))
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(padding),
            horizontalArrangement = Arrangement.spacedBy(padding),
        ) {
            CustomOutlinedButton(text = "افزودن خودرو", onClick = onAddCarClicked, modifier = Modifier.weight(1f))
            CustomFillButton(text = "تایید", onClick = onApplyClicked, modifier = Modifier.weight(1f))
        }
    }
}

/**
 * The car picker of the screens outside Home (Debts): a tap picks the car and closes the sheet.
 * isFromHome is false there; Home's own edit, delete and add rows come with the sheet above.
 */
@Composable
fun BoxScope.CarSelectionSheet(
    selectedCar: Car?,
    carsResponse: List<Car>,
    isVisible: Boolean,
    onDismiss: () -> Unit,
    onCarItemPressed: (Car) -> Unit,
    isFromHome: Boolean,
) {
    BottomSheetTemplate(isVisible = isVisible, onOutsidePressed = onDismiss) {
        CustomBottomSheetHeader("انتخاب خودرو", onClosePressed = onDismiss)
        carsResponse.forEach { car ->
            val pick = {
                onCarItemPressed(car)
                onDismiss()
            }
            Row(
                modifier = Modifier.fillMaxWidth().clickable(onClick = pick).padding(horizontal = LocalDimensions.current.paddingLarge),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = car.id == selectedCar?.id, onClick = pick)
                RTLText(text = car.title ?: LicenseUtil.convertLicenseCodeToString(car.license), modifier = Modifier.weight(1f))
            }
        }
    }
}
