/*
 * Shows a bottom sheet in one of two modes held in local state: a read-only confirm view of the
 * masked VIN and national code, or an edit view with two text fields. The sheet starts in edit
 * mode when errorCode is set; otherwise the outlined button switches to it. The filled button
 * launches the suspend onPositiveBtnPressed in the composition's coroutine scope, passing the mode
 * and the values of the current view. Every way of closing the sheet calls
 * onNegativeBtnOrBottomSheetDismiss.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetHeader
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.widget.button.CustomOutlinedButton
import ir.dorbenor.core.theme.LocalColors
import kotlinx.coroutines.launch

/**
 * Asks the owner to confirm the VIN and national code the server holds for the car (masked), or
 * to enter them anew. Confirm hands back the masked values, Update the entered ones; an
 * errorCode (e.g. NATIONAL_CODE_REQUIRED) means there is nothing to confirm, so only Update is
 * offered.
 */
@Composable
fun BoxScope.ConfirmOrUpdateCarInfoSheet(
    isVisible: Boolean,
    onPositiveBtnPressed: suspend (mode: CarInformationSheetResultMode, debtType: String?, vin: String?, nationalCode: String?) -> Unit,
    car: Car?,
    debtType: String?,
    maskedVin: String?,
    maskedNationalCode: String?,
    errorCode: String?,
    onNegativeBtnOrBottomSheetDismiss: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Keyed on isVisible and errorCode, so the mode is recomputed whenever the sheet reopens or
    // the error changes. With an error the sheet starts in edit mode, without one in confirm mode.
    var updating by remember(isVisible, errorCode) { mutableStateOf(errorCode != null) }
    // The fields are prefilled from the car's stored values and reset to them whenever visibility
    // changes; a null car gives empty fields.
    var vin by remember(isVisible) { mutableStateOf(car?.vin.orEmpty()) }
    var nationalCode by remember(isVisible) { mutableStateOf(car?.nationalCode.orEmpty()) }
    BottomSheetTemplate(isVisible = isVisible, onOutsidePressed = onNegativeBtnOrBottomSheetDismiss) {
        BottomSheetHeader(title = "اطلاعات خودرو ${car?.license.orEmpty()}", onDismiss = onNegativeBtnOrBottomSheetDismiss)
        val pad = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        if (!updating) {
            Text("برای پرداخت این بدهی، درستی اطلاعات زیر را تایید کنید.", pad)
            Text("شماره VIN: ${maskedVin ?: "-"}", pad.padding(top = 8.dp))
            Text("کد ملی مالک: ${maskedNationalCode ?: "-"}", pad.padding(top = 4.dp))
        } else {
            if (errorCode != null) Text("برای استعلام این بدهی کد ملی مالک خودرو لازم است.", pad, color = LocalColors.current.iRedDark)
            OutlinedTextField(vin, { vin = it.trim() }, pad.padding(top = 8.dp), label = { Text("شماره VIN") }, singleLine = true)
            // Only digits are kept, and at most ten. Typing "12a345" stores "12345", and pasting a
            // longer number keeps its first ten digits.
            OutlinedTextField(nationalCode, { nationalCode = it.filter(Char::isDigit).take(10) }, pad.padding(top = 8.dp),
                label = { Text("کد ملی مالک") }, singleLine = true)
        }
        Row(pad.padding(vertical = 16.dp)) {
            // In edit mode the button stays disabled until the national code has exactly ten
            // digits. The VIN may be left empty and is then sent as null. In confirm mode the
            // button is always enabled and sends the masked values unchanged.
            CustomFillButton(
                text = if (updating) "ثبت" else "تایید",
                enabled = !updating || nationalCode.length == 10,
                onClick = {
                    scope.launch {
                        if (updating) onPositiveBtnPressed(CarInformationSheetResultMode.Update, debtType, vin.ifEmpty { null }, nationalCode)
                        else onPositiveBtnPressed(CarInformationSheetResultMode.Confirm, debtType, maskedVin, maskedNationalCode)
                    }
                },
                modifier = Modifier.weight(1f),
            )
            Spacer(Modifier.width(8.dp))
            // The button acts by mode. In confirm mode it switches to editing. In edit mode it
            // returns to the confirm view, unless errorCode is set; then there is nothing to
            // confirm, so the sheet is dismissed.
            CustomOutlinedButton(
                text = if (updating) "انصراف" else "ویرایش",
                onClick = { if (updating && errorCode == null) updating = false else if (updating) onNegativeBtnOrBottomSheetDismiss() else updating = true },
                modifier = Modifier.weight(1f),
            )
        }
        Spacer(Modifier.height(8.dp))
    }
}
