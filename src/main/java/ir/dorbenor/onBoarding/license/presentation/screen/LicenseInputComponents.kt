/*
 * Provides the two building blocks of plate entry: a plate card and a letter dialog. The card's
 * three number sections accept only digits, and its letter slot opens a picker. The dialog lays
 * out letters in LicenseUtil's five rows. Neither holds state: values come in as strings and every
 * change or tap goes out through a callback, so the caller owns the plate text and the dialog's
 * visibility. A letter tap reports only its index within its row, and turning that into a code is
 * left to the caller.
 */
package ir.dorbenor.onBoarding.license.presentation.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseState
import ir.dorbenor.core.presentation.util.LicenseUtil
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/**
 * A licence plate to type into: two digits, the letter (a tap opens the character sheet), three
 * digits and the two-digit region. An Empty plate shows dashes where nothing is typed yet.
 */
@Composable
internal fun CustomLicenseInput(
    firstSectionValue: String,
    licenseCharacterCode: String,
    thirdSectionValue: String,
    fourthSectionValue: String,
    onFirstSectionChanged: (String) -> Unit,
    onCharacterClicked: () -> Unit,
    onThirdSectionChanged: (String) -> Unit,
    onFourthSectionChanged: (String) -> Unit,
    licenseStatus: LicenseState,
    modifier: Modifier = Modifier,
    licenseSize: LicenseSize = LicenseSize.Large,
    readOnly: Boolean = false,
) {
    // Large plates are 64dp tall; any other LicenseSize gets 40dp.
    val height = if (licenseSize == LicenseSize.Large) 64.dp else 40.dp
    // An empty code shows a dash; any other code is turned into its letter by
    // LicenseUtil.getLicenseCharacter.
    val character = if (licenseCharacterCode.isEmpty()) "-" else LicenseUtil.getLicenseCharacter(licenseCharacterCode)
    Card(
        modifier = modifier.height(height),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.5.dp, LocalColors.current.iBlueDark),
    ) {
        // Sections are placed in code order fourth, third, letter, first. The letter takes a fixed
        // 64dp, and the width left over is split 2:3:2 among the three number sections.
        Row(horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
            PlateSection(fourthSectionValue, onFourthSectionChanged, readOnly, licenseStatus, Modifier.weight(2f))
            PlateSection(thirdSectionValue, onThirdSectionChanged, readOnly, licenseStatus, Modifier.weight(3f))
            // The letter responds to taps only when not read-only, so a read-only plate never
            // opens the sheet.
            RTLText(
                text = character,
                modifier = Modifier.width(64.dp).clickable(enabled = !readOnly, onClick = onCharacterClicked),
                textAlign = TextAlign.Center,
                style = LocalTypography.current.contentBold,
            )
            PlateSection(firstSectionValue, onFirstSectionChanged, readOnly, licenseStatus, Modifier.weight(2f))
        }
    }
}

/**
 * One digit-only section of the plate; readOnly stops editing but still shows the value.
 */
@Composable
private fun PlateSection(
    value: String,
    onValueChange: (String) -> Unit,
    readOnly: Boolean,
    licenseStatus: LicenseState,
    modifier: Modifier,
) {
    // A change containing any non-digit is dropped whole, so pasting "1a" leaves the section as it
    // was. An empty string passes, which lets the user clear the section. Length is not limited
    // here.
    BasicTextField(
        value = value,
        onValueChange = { if (it.all(Char::isDigit)) onValueChange(it) },
        modifier = modifier,
        readOnly = readOnly,
        singleLine = true,
        textStyle = LocalTypography.current.contentBold.copy(
            textAlign = TextAlign.Center,
            color = if (licenseStatus == LicenseState.Empty && value.isEmpty()) LocalColors.current.iGrey else LocalColors.current.iBlueDark,
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )
}

/**
 * The plate letters in LicenseUtil's five rows; a tap reports the letter's index in its row.
 */
@Composable
internal fun LicenseCharactersSheet(
    isVisible: Boolean,
    on1stRowItemPressed: (Int) -> Unit,
    on2ndRowItemPressed: (Int) -> Unit,
    on3rdRowItemPressed: (Int) -> Unit,
    on4thRowItemPressed: (Int) -> Unit,
    on5thRowItemPressed: (Int) -> Unit,
    dismissCharacterSheet: () -> Unit,
) {
    // While hidden nothing is composed, so the dialog simply leaves composition.
    if (!isVisible) return
    // Each row's letters are paired with that row's own callback, so an index means a position
    // within that row. Which callback fires tells the caller the row.
    val rows = listOf(
        LicenseUtil.licenseCharacterFirstRowMap to on1stRowItemPressed,
        LicenseUtil.licenseCharacterSecondRowMap to on2ndRowItemPressed,
        LicenseUtil.licenseCharacterThirdRowMap to on3rdRowItemPressed,
        LicenseUtil.licenseCharacterFourthRowMap to on4thRowItemPressed,
        LicenseUtil.licenseCharacterFifthRowMap to on5thRowItemPressed,
    )
    // Only the buttons slot is filled. Tapping outside calls dismissCharacterSheet, and closing
    // after a pick is left to the row callbacks.
    AlertDialog(
        onDismissRequest = dismissCharacterSheet,
        buttons = {
            Column(modifier = Modifier.padding(16.dp)) {
                rows.forEach { (letters, onPressed) ->
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                        // Letters are the map's keys in its iteration order, so index 0 is the
                        // first key of that row's map.
                        letters.keys.forEachIndexed { index, letter ->
                            RTLText(
                                text = letter.toString(),
                                modifier = Modifier.clickable { onPressed(index) }.padding(8.dp),
                            )
                        }
                    }
                }
            }
        },
    )
}
