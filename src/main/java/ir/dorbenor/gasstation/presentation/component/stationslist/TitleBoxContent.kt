/*
 * Three private composables build sheet and list-header content. The first is a title and
 * description column with a check box on its right. The second is a fixed-height sheet with a
 * header, a numeric text field and a register button pinned to the bottom. The third passes its
 * arguments straight on to EditProfileNameSheetContent. The caller owns the text state and the
 * button's enabled state. The sheet reads them on each recomposition, and the button sends the
 * current text to onRegisterClick.
 */
package ir.dorbenor.gasstation.presentation.component.stationslist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.profile.presentation.component.editProfileName.EditProfileNameSheetContent
import ir.dorbenor.fuelTracker.presentation.addFuel.sheet.CustomTextInput
import ir.dorbenor.core.presentation.widget.SimpleCheckBox
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.Profile
import ir.dorbenor.core.presentation.widget.bottomSheet.CustomBottomSheetHeader
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.mycarapp.R

// Super filter title row with its check box
@Composable
private fun FilterTitleRow(
    modifier: Modifier,
    isChecked: Boolean,
    onSuperFilterClicked: () -> Unit,
    filterText: String,
    title: String,
    description: String
) {
    // Top alignment keeps the check box level with the title, even when a long description makes
    // the column taller.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the column all the width left after the check box is measured, so long
        // text wraps instead of pushing the box out of the row.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = title,
                color = LocalColors.current.iTextColor,
                style = LocalTypography.current.contentSmallBold
            )

            // The description sits under the title in a smaller, grey style.
            Text(
                text = description,
                color = LocalColors.current.iGrey6B,
                style = LocalTypography.current.contentVeryVerySmall
            )
        }
        // The checked and unchecked colors are the same, so only the box's mark shows the state. A
        // tap calls onSuperFilterClicked and does not change isChecked here, so the caller must
        // pass back the new value.
        SimpleCheckBox(
            checked = isChecked,
            onClick = { onSuperFilterClicked() },
            size = 18,
            text = filterText,
            textStyle = LocalTypography.current.contentSmall
                    .copy(color = LocalColors.current.iTextColor),
            checkedColor = Color(0xFF003AAF),
            uncheckedColor = Color(0xFF003AAF),
        )
    }
}

// Referrer code sheet content
@Composable
private fun ReferrerCodeContent(
    onSuperFilterClicked: () -> Unit,
    uiState: UiState,
    isChecked: Boolean,
    filterState: MutableState<String>,
    buttonEnabled: State<Boolean>,
    onRegisterClick: suspend (String) -> Unit
) {
    // The fixed 310.dp height gives the bottom-aligned button a stable place, whatever the column
    // above it holds.
    Box(
        modifier = Modifier.height(310.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The header's close action calls onSuperFilterClicked. The text field shows
        // filterState.value and writes edits back to it through a remembered lambda, so
        // recompositions reuse the same callback. Its error flag comes from isChecked and its
        // message from uiState.error.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header
            CustomBottomSheetHeader(
                title = stringResource(R.string.registerReferrerCodeTitle),
                isShowClose = true,
                textAlign = TextAlign.Right,
                modifier = Modifier.fillMaxWidth(),
                onDismissDialog = { onSuperFilterClicked() })

            // referrer code enter
            CustomTextInput(
                hint = stringResource(R.string.referralCodeEnterTitle),
                value = filterState.value,
                onValueChange = remember {
                    { value: String -> filterState.value = value }
                },
                trailingIcon = {},
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                ),
                error = uiState.error,
                isError = isChecked,
                padding = 0.dp,
            )
        }

        // The click reads filterState.value at tap time, so onRegisterClick gets the text as it is
        // then. Enabled and fill color both come from buttonEnabled.value: green when it is true,
        // grey when it is false.
        CustomFillButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(20.dp),
            onClick = {
                onRegisterClick(filterState.value)
            },
            enabled = buttonEnabled.value,
            text = stringResource(R.string.registerButtonTitle),
            fillColor =
                if (buttonEnabled.value)
                    LocalColors.current.iGreenRest
                else Color(0xFFA0A0A0)
        )
    }
}

/**
 * Adds no layout or state of its own. It forwards every argument unchanged and passes profile as
 * currentFilterText.
 */
@Composable
private fun EditProfileNameContent(
    onSuperFilterClicked: () -> Unit,
    profile: Profile,
    filterText: (String) -> Unit,
    title: (String) -> Unit,
    description: (String) -> Unit,
    isChecked: Boolean
) {
    EditProfileNameSheetContent(
        onFilterClicked = onSuperFilterClicked,
        currentFilterText = profile,
        filterText = filterText,
        title = title,
        description = description,
        isChecked = isChecked
    )
}
