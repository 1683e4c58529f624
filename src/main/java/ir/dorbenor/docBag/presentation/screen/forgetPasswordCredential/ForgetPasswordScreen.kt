/*
 * Renders the forgot-PIN screen without state of its own: the single button sends RequestOtpCode
 * to the view model, and the view model's effects go to ForgetPasswordEffectHandler, which holds
 * the navigation callback and the snackbar host the Scaffold shows. The body is split into
 * ForgetPasswordContent, which takes only a modifier and a click callback.
 */
package ir.dorbenor.docBag.presentation.screen.forgetPasswordCredential

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.core.presentation.util.collectInLaunchedEffect
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.button.DorbenorButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.docBag.presentation.viewModel.forgetPassword.ForgetPasswordContract
import ir.dorbenor.docBag.presentation.viewModel.forgetPassword.ForgetPasswordViewModel
import ir.dorbenor.mycarapp.R

/**
 * Forgotten document-bag PIN: asks the server to send a recovery code by SMS to the account's
 * phone, then goes on to the code screen.
 */
@Composable
fun ForgetPasswordScreen(
    viewModel: ForgetPasswordViewModel = hiltViewModel(),
    onNavigateToScreen: (String) -> Unit,
    onBackPressed: () -> Unit,
) {
    val snackBarHostState = remember { SnackbarHostState() }
    // Keyed on the host alone, so the handler is built once and keeps the onNavigateToScreen it
    // first received, even if a later recomposition passes a different lambda.
    val effectHandler = remember(snackBarHostState) { ForgetPasswordEffectHandler(onNavigateToScreen, snackBarHostState) }
    // Each effect the view model emits is passed to that one handler.
    viewModel.effect.collectInLaunchedEffect { effectHandler.handle(it) }

    Scaffold(
        backgroundColor = LocalColors.current.iBackgroundColorLight,
        topBar = { SimpleTopBar(title = "فراموشی رمز کیف مدارک", showBackButton = true, onBackClick = onBackPressed) },
        snackbarHost = { SnackbarHost(snackBarHostState) },
    ) { padding ->
        ForgetPasswordContent(Modifier.padding(padding)) { viewModel.event(ForgetPasswordContract.Event.RequestOtpCode) }
    }
}

/**
 * The Scaffold's inner padding arrives inside modifier and is applied before the full-size fill
 * and the 20 dp inset.
 */
@Composable
fun ForgetPasswordContent(modifier: Modifier, onRequestOtpCode: () -> Unit) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painterResource(R.drawable.ic_set_password), contentDescription = null, modifier = Modifier.size(160.dp))
        RTLText(text = "کد بازیابی رمز کیف مدارک به شماره همراه حساب شما پیامک می\u200cشود.")
        // Each tap sends its own RequestOtpCode event.
        DorbenorButton(text = "ارسال کد بازیابی", modifier = Modifier.fillMaxWidth(), onClick = onRequestOtpCode)
    }
}
