/*
 * Renders the recovery-code step from the view model's state: a numeric code field, either a
 * countdown or a resend button, and a confirm button. Typing, resending and confirming each become
 * ForgetPasswordOtpContract events, and ForgetPasswordOtpEffectHandler turns the view model's
 * effects into navigation or snackbar messages on the Scaffold's host.
 * state.retrieveCountDownTime, in milliseconds, decides whether the countdown text or the resend
 * button is shown.
 */
package ir.dorbenor.docBag.presentation.screen.forgetPasswordOtp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.core.presentation.util.collectInLaunchedEffect
import ir.dorbenor.core.presentation.widget.InputPLaceHolder
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.presentation.widget.button.DorbenorButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.docBag.presentation.viewModel.forgetPasswordOtp.ForgetPasswordOtpContract
import ir.dorbenor.docBag.presentation.viewModel.forgetPasswordOtp.ForgetPasswordOtpViewModel

/**
 * The SMS recovery code of the document bag's PIN: the code the previous screen had sent is
 * checked here; a new one can be asked for once the two-minute countdown has run out.
 */
@Composable
fun ForgetPasswordOtpScreen(
    viewModel: ForgetPasswordOtpViewModel = hiltViewModel(),
    onNavigateToScreen: (String) -> Unit,
    onBackPressed: () -> Unit,
) {
    val state by viewModel.state.collectAsState()
    val snackBarHostState = remember { SnackbarHostState() }
    // Built once per snackbar host, so it keeps the first onNavigateToScreen it was given.
    val effectHandler = remember(snackBarHostState) { ForgetPasswordOtpEffectHandler(onNavigateToScreen, snackBarHostState) }
    viewModel.effect.collectInLaunchedEffect { effectHandler.handle(it) }
    // The code was just sent by the previous screen, so the wait before a new one starts now.
    LaunchedEffect(Unit) { ForgetPasswordOtpCountDown(viewModel).start() }

    Scaffold(
        backgroundColor = LocalColors.current.iBackgroundColorLight,
        topBar = { SimpleTopBar(title = "کد بازیابی", showBackButton = true, onBackClick = onBackPressed) },
        snackbarHost = { SnackbarHost(snackBarHostState) },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            RTLText(text = "کد پیامک شده را وارد کنید")
            // The field shows state.otpCode, so text appears only after the view model stores it;
            // the number keyboard is only a hint and does not stop other characters.
            TextInput(
                value = state.otpCode,
                onValueChange = { viewModel.event(ForgetPasswordOtpContract.Event.UpdateOtpCodeValue(it)) },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { InputPLaceHolder("کد بازیابی") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
            // Integer division to whole seconds: 119500 ms gives 119, which the text below shows
            // as 1:59.
            val seconds = state.retrieveCountDownTime / 1000
            // Anything under one second rounds down to 0, so at 999 ms the resend button has
            // already replaced the countdown.
            if (seconds > 0) {
                // Minutes, then seconds padded to two digits: 65 gives 1:05, and 9 gives 0:09.
                RTLText(text = "ارسال دوباره کد تا %d:%02d".format(seconds / 60, seconds % 60))
            } else {
                CustomTextButton(
                    text = "ارسال دوباره کد",
                    onClick = { viewModel.event(ForgetPasswordOtpContract.Event.RetrieveNewOtpCode) },
                )
            }
            // Confirm is gated by state.isButtonEnable; it sends NavigateToSetPassword, and any
            // check of the code is left to the view model.
            DorbenorButton(
                text = "تایید",
                modifier = Modifier.fillMaxWidth(),
                enabled = state.isButtonEnable,
                onClick = { viewModel.event(ForgetPasswordOtpContract.Event.NavigateToSetPassword) },
            )
        }
    }
}
