/*
 * Draws the add or edit car sheet through BottomSheetTemplate inside the caller's BoxScope. It
 * holds a title that depends on the car id, the plate input, an optional letter grid, a VIN help
 * link and the submit button. The chosen letter code and the empty-plate flag live in local state.
 * The typed plate goes to the caller through onLicensePlateChanged. The letter grid's visibility
 * belongs to the caller and is changed through onLicensePlateCharacterSelectorVisibility.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import ir.dorbenor.core.domain.entity.FeatureAvailability
import ir.dorbenor.core.presentation.util.LicenseUtil
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.bottom_sheet.CustomBottomSheetHeader
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.home.domain.entity.carBox.CarData
import ir.dorbenor.home.presentation.widget.LicenseErrorRow
import ir.dorbenor.home.presentation.widget.LicenseInput

/**
 * Adds a car, or edits carForAddingOrUpdating when it has an id. The plate is typed into
 * LicenseInput; its letter comes from the letter list that the input opens. The VIN help icon
 * opens the VIN helper sheet. featureAvailability is the caller's, for fields the server may
 * hide; this sheet shows only the plate.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BoxScope.AddUpdateCarSheet(
    carForAddingOrUpdating: CarData?,
    visible: Boolean,
    onLicensePlateChanged: (String) -> Unit,
    onCarTypeSelected: (String) -> Unit,
    dismissSheet: () -> Unit,
    onApplyClicked: () -> Unit,
    featureAvailability: FeatureAvailability?,
    isLicenseCharacterSheetVisible: Boolean,
    onLicensePlateCharacterSelectorVisibility: (Boolean) -> Unit,
    onVinHelperIconClicked: () -> Unit,
) {
    val padding = LocalDimensions.current.paddingLarge
    val license = carForAddingOrUpdating?.license
    // A stored plate code holds 2 digits, the letter's 2-digit code, 3 digits and 2 digits.
    val letters = LicenseUtil.licenseCharacterMap as Map<*, *>
    // The letter code is characters 2 and 3 of a stored plate of at least 9 characters, e.g.
    // 123456789 gives 34; a shorter or missing plate starts at 02. It is remembered without keys,
    // so it is taken only from the car present on first composition.
    var letter by remember { mutableStateOf(license?.takeIf { it.length >= 9 }?.substring(2, 4) ?: "02") }
    // One focus requester for each plate field, in field order; picking a letter moves focus to
    // the third one.
    val focusRequesters = remember { List(4) { FocusRequester() } }
    // Set when "ثبت" is pressed before the plate's four parts are filled; typing clears it.
    var isLicenseEmpty by remember { mutableStateOf(false) }
    BottomSheetTemplate(isVisible = visible, onOutsidePressed = dismissSheet) {
        // A null car or an id of 0 counts as a new car and gets the add title; any other id gets
        // the edit title.
        CustomBottomSheetHeader(if (carForAddingOrUpdating?.id ?: 0 != 0) "ویرایش خودرو" else "افزودن خودرو", onClosePressed = dismissSheet)
        // The input is pre-filled only with a plate of at least 9 characters, the same length rule
        // the letter code uses. Any edit clears the empty-plate error before the value is passed
        // on.
        LicenseInput(
            initialValue = license?.takeIf { it.length >= 9 },
            modifier = Modifier.padding(padding),
            onValueChanged = {
                isLicenseEmpty = false
                onLicensePlateChanged(it)
            },
            characterCode = letter,
            onCharactersListVisibilityChanged = onLicensePlateCharacterSelectorVisibility,
            firstInputFocusRequester = focusRequesters[0],
            secondInputFocusRequester = focusRequesters[1],
            thirdInputFocusRequester = focusRequesters[2],
            fourthInputFocusRequester = focusRequesters[3],
        )
        if (isLicenseEmpty) LicenseErrorRow()
        // The grid lists every entry of LicenseUtil.licenseCharacterMap, showing each key and
        // keeping its value as the letter code.
        if (isLicenseCharacterSheetVisible) FlowRow(
            modifier = Modifier.fillMaxWidth().padding(horizontal = padding),
            horizontalArrangement = Arrangement.spacedBy(padding),
        ) {
            letters.forEach { (name, code) ->
                RTLText(text = name.toString(), modifier = Modifier.clickable {
                    // Picking stores the code, asks the caller to hide the grid and moves focus to
                    // the third plate field.
                    letter = code.toString()
                    onLicensePlateCharacterSelectorVisibility(false)
                    focusRequesters[2].requestFocus()
                }.padding(padding))
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = padding)) {
            RTLText(text = "شماره VIN را از کجا پیدا کنم؟", color = LocalColors.current.iBlue,
                modifier = Modifier.clickable(onClick = onVinHelperIconClicked).padding(vertical = padding))
        }
        // Submits only when carForAddingOrUpdating's license has at least 9 characters; a null or
        // shorter one sets the flag that shows LicenseErrorRow instead.
        CustomFillButton(text = "ثبت", onClick = {
            if ((license?.length ?: 0) < 9) isLicenseEmpty = true else onApplyClicked()
        }, modifier = Modifier.fillMaxWidth().padding(padding))
    }
}
