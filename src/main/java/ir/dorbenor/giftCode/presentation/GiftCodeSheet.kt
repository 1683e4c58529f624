/*
 * Shows a bottom sheet where the user enters a gift code, with a header, a text field and a submit
 * button. Input flows one way: each keystroke goes to the view model's setGiftCode, and the field
 * redraws from the code in the collected uiState. Submitting runs registerGiftCode in a coroutine
 * tied to this composable and hands it the close callback.
 */
package ir.dorbenor.giftCode.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.bottom_sheet.CustomBottomSheetHeader
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import kotlinx.coroutines.launch

/**
 * As a BoxScope extension it can only be called inside a Box content lambda; visible defaults to
 * false, so callers must pass true to show the sheet.
 */
@Composable
fun BoxScope.GiftCodeSheet(visible: Boolean = false, onOutSidePressed: () -> Unit, viewModel:GiftCodeViewModel = hiltViewModel()) {
    // collectAsState makes this composable recompose whenever uiState emits, which keeps the text
    // field in sync with the view model.
    val state = viewModel.uiState.collectAsState()
    // This scope belongs to the composable, so a pending registration is cancelled when the sheet
    // leaves composition.
    val scope = rememberCoroutineScope()
    BottomSheetTemplate(isVisible = visible, onOutsidePressed = onOutSidePressed) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CustomBottomSheetHeader("کد هدیه" , onClosePressed = onOutSidePressed)
            TextInput(
                value = (state.value.code ?: ""),
                onValueChange = {
                    viewModel.setGiftCode(it)
                },
                modifier = Modifier.padding(
                    start = LocalDimensions.current.paddingLarge,
                    end = LocalDimensions.current.paddingLarge,
                    top = LocalDimensions.current.paddingLarge
                ),
                label = { Text(text = "کد هدیه") },
                placeholder = { Text(text = "کد هدیه خود را وارد کنید") },
                color = LocalColors.current.iGreenDark
            )
            CustomFillButton(
                text = "ثبت",
                modifier = Modifier.padding(
                    start = LocalDimensions.current.paddingLarge,
                    end = LocalDimensions.current.paddingLarge,
                    top = LocalDimensions.current.paddingSmall,
                    bottom = LocalDimensions.current.paddingLarge
                ),
                onClick = {
                    scope.launch { viewModel.registerGiftCode(onOutSidePressed) }
                }
            )

        }
    }
}
