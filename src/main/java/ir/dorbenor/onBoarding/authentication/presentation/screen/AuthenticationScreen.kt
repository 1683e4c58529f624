/*
 * Drives the one-time-code step of sign-in from the view model's uiState. The composable reads
 * otpCode, loading, the resend countdown, the referrer flags and navigationDestination from that
 * state, and it changes them only through view model calls launched on a remembered coroutine
 * scope. Two effects keyed on Unit run once per entry into composition: one hands
 * shouldRegisterReceiver to registerSmsRetriever, and the other starts the resend counter. The SMS
 * receiver is composed only while that flag is true. Each new navigationDestination restarts an
 * observer that navigates and pops the back stack up to a given route inclusively.
 */
package ir.dorbenor.onBoarding.authentication.presentation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.button.DorbenorButton
import ir.dorbenor.onBoarding.authentication.presentation.component.ResendOTPCodeComponentContent
import ir.dorbenor.onBoarding.authentication.presentation.sheet.ReferrerCodePlaceholder
import ir.dorbenor.onBoarding.authentication.presentation.sheet.submitReferrerCode
import ir.dorbenor.onBoarding.authentication.presentation.viewModel.AuthenticationViewModel
import ir.dorbenor.onBoarding.authentication.presentation.viewModel.logBackToSignupScreenClicked
import ir.dorbenor.onBoarding.authentication.presentation.viewModel.retrieveCode
import ir.dorbenor.onBoarding.authentication.presentation.viewModel.updateOtpCode
import kotlinx.coroutines.launch

/**
 * The sign-in code entry for phoneNumber, with the resend countdown and, where the server offers
 * it, the referral code sheet; an SMS with the code fills it in. A stored sign-in goes on to the route the view model sets.
 */
@Composable
fun AuthenticationScreen(
    navController: NavController,
    phoneNumber: String,
    viewModel: AuthenticationViewModel = hiltViewModel(),
) {
    // collectAsState turns the view model's flow into Compose state, so each read of uiState.value
    // below recomposes the screen when the value changes.
    val uiState = viewModel.uiState.collectAsState()
    // View model calls from clicks, text changes and the SMS callback run in coroutines on this
    // scope, which is cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val keyboard = LocalSoftwareKeyboardController.current
    // The referrer code typed in the dialog is kept only here, not in the view model. It survives
    // recomposition but starts empty each time the screen enters composition.
    val referrerCode = remember { mutableStateOf("") }
    val context = LocalContext.current
    // Starts false, so the SMS receiver below stays out of composition until this state, handed to
    // registerSmsRetriever, becomes true.
    val shouldRegisterReceiver = remember { mutableStateOf(false) }

    // The texted code fills the field once the SMS Retriever has started.
    LaunchedEffect(Unit) { registerSmsRetriever(context, shouldRegisterReceiver) }
    if (shouldRegisterReceiver.value) {
        // A message from which extractOtpCodeFrom finds no code (null) is ignored. A found code
        // goes through the same updateOtpCode call as typing.
        SystemBroadcastReceiverContent(SmsRetriever.SMS_RETRIEVED_ACTION) { sms ->
            extractOtpCodeFrom(sms)?.let { code -> coroutineScope.launch { viewModel.updateOtpCode(code) } }
        }
    }

    // Keyed on Unit, so the counter starts once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { AuthenticationScreenViewModelStartCounter(viewModel) }
    // Keyed on navigationDestination: a new destination cancels the running observer and starts a
    // fresh one, while an unchanged value leaves it running.
    LaunchedEffect(uiState.value.navigationDestination) {
        // popUpTo with inclusive removes every back stack entry above popUpRoute and popUpRoute
        // itself before route is shown.
        AuthenticationScreenNavigationDestinationObserver(uiState) { route, popUpRoute ->
            navController.navigate(route) { popUpTo(popUpRoute) { inclusive = true } }
        }
    }
    // Shared by the keyboard's Done action and the login button, so both go through
    // AuthenticationScreenKeyboardActionDoneHandler with the same phone number, keyboard
    // controller and view model.
    val onLogin: () -> Unit = {
        coroutineScope.launch { AuthenticationScreenKeyboardActionDoneHandler(phoneNumber, keyboard, viewModel) }
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RTLText("کد ارسال شده به $phoneNumber را وارد کنید")
        // The field shows uiState's otpCode, not local text, so a keystroke appears only after
        // updateOtpCode changes the state. A code filled in from an SMS shows up the same way.
        OutlinedTextField(
            value = uiState.value.otpCode,
            onValueChange = { coroutineScope.launch { viewModel.updateOtpCode(it) } },
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            label = { Text("کد تایید") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onLogin() }),
        )
        // Resending asks for a code for the same phoneNumber this screen was opened with. The
        // countdown shown is retrieveCountDownTime from uiState.
        ResendOTPCodeComponentContent(
            Modifier.padding(top = 16.dp),
            { coroutineScope.launch { viewModel.retrieveCode(phoneNumber) } },
            uiState.value.retrieveCountDownTime,
        )
        DorbenorButton(
            text = "ورود",
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            enabled = !uiState.value.loading,
            onClick = onLogin,
        )
        if (uiState.value.loading) CircularProgressIndicator(Modifier.padding(top = 16.dp))
        // The log call runs before popBackStack, which returns to the previous destination.
        TextButton(onClick = {
            viewModel.logBackToSignupScreenClicked()
            navController.popBackStack()
        }) { Text("ویرایش شماره موبایل") }
        // The referrer entry is composed only while isReferrerCodeFeatureAvailable is true in
        // uiState.
        if (uiState.value.isReferrerCodeFeatureAvailable) {
            TextButton(onClick = { AuthenticationScreenOnReferrerSheetVisibilityChanged(viewModel, true) }) {
                Text("کد معرف دارید؟")
            }
        }
    }

    // The dialog's visibility lives in the view model, so opening it and closing it both go
    // through AuthenticationScreenOnReferrerSheetVisibilityChanged. Tapping outside and the cancel
    // button both pass false.
    if (uiState.value.showReferrerSheetVisibility) {
        AlertDialog(
            onDismissRequest = { AuthenticationScreenOnReferrerSheetVisibilityChanged(viewModel, false) },
            text = {
                Column {
                    // An Error in sendReferrerCode shows its error's toString beneath this field.
                    // Any other state shows nothing there.
                    OutlinedTextField(
                        value = referrerCode.value,
                        onValueChange = { referrerCode.value = it },
                        placeholder = { ReferrerCodePlaceholder() },
                        singleLine = true,
                    )
                    (uiState.value.sendReferrerCode as? UiState.Error)?.let { Text(it.error.toString()) }
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    coroutineScope.launch {
                        // submitReferrerCode gets the state holder itself, not its text, and the
                        // registration handler runs with whatever value it passes on.
                        submitReferrerCode(referrerCode) { AuthenticationScreenReferrerCodeRegistrationHandler(it, viewModel) }
                    }
                }) { Text("ثبت") }
            },
            dismissButton = {
                TextButton(onClick = { AuthenticationScreenOnReferrerSheetVisibilityChanged(viewModel, false) }) {
                    Text("انصراف")
                }
            },
        )
    }
}
