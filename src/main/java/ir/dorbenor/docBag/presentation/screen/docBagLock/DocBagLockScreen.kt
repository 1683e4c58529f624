/*
 * Renders the document bag's lock from the view model's state and picks one of three bodies: a
 * loader while state.loading holds, the PIN entry with enter and forgot buttons once isPasswordSet
 * is true, or a prompt to create a PIN. Every user action goes back to the view model as a
 * DocBagLockContract event through viewModel.event. One-off effects come back through
 * DocBagLockEffectCollector, which gets the navigation and back callbacks and the snackbar host
 * that the Scaffold displays.
 */
package ir.dorbenor.docBag.presentation.screen.docBagLock

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.core.presentation.util.collectInLaunchedEffect
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.ShowHidePasswordIcon
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.presentation.widget.button.DorbenorButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.docBag.presentation.screen.setPassword.NewPasswordTextComponent
import ir.dorbenor.docBag.presentation.viewModel.docBagLock.DocBagLockContract
import ir.dorbenor.docBag.presentation.viewModel.docBagLock.DocBagLockViewModel
import ir.dorbenor.mycarapp.R

/**
 * The document bag's lock: asks the server whether a PIN is set, then either offers to set one or
 * takes the four-digit PIN and opens the bag with it; a forgotten PIN goes to SMS recovery.
 */
@Composable
fun DocBagLockScreen(
    viewModel: DocBagLockViewModel = hiltViewModel(),
    onNavigateToScreen: (String) -> Unit,
    onBackPressed: () -> Unit,
) {
    val state by viewModel.state.collectAsState()
    // remember keeps one host across recompositions, so the effect collector and the Scaffold
    // share it; a new host on each recomposition would drop a message that is being shown.
    val snackBarHostState = remember { SnackbarHostState() }
    CheckPasswordIsSetEffect(viewModel)
    // The collector is built again on each recomposition, with the current callbacks and the same
    // remembered host.
    viewModel.effect.collectInLaunchedEffect(DocBagLockEffectCollector(onNavigateToScreen, onBackPressed, snackBarHostState))

    Scaffold(
        backgroundColor = LocalColors.current.iBackgroundColorLight,
        topBar = { SimpleTopBar(title = stringResource(R.string.initial_doc_bag), showBackButton = true, onBackClick = onBackPressed) },
        snackbarHost = { SnackbarHost(snackBarHostState) },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painterResource(R.drawable.ic_set_password), contentDescription = null, modifier = Modifier.size(160.dp))
            // Order matters: loading is tested first, so the loader wins even when isPasswordSet
            // is already true, and the create-PIN prompt shows only when neither is set.
            when {
                state.loading -> Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CustomLoading(isLoading = true) }
                state.isPasswordSet -> EnterPasswordContent(state, viewModel::event)
                else -> {
                    // The prompt asks for a four-digit PIN before documents can be kept; its
                    // button only sends GoToSetPasswordButtonPressed, and what follows is up to
                    // the view model.
                    RTLText(text = "برای نگهداری مدارک خودرو، ابتدا یک رمز چهار رقمی برای کیف مدارک بسازید.")
                    DorbenorButton(
                        text = stringResource(R.string.set_password),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { viewModel.event(DocBagLockContract.Event.GoToSetPasswordButtonPressed) },
                    )
                }
            }
        }
    }
}

/**
 * The PIN entry keeps no local state: each keystroke and the eye toggle become events, and the
 * field shows the value, error flag and visibility that state sends back.
 */
@Composable
private fun EnterPasswordContent(state: DocBagLockContract.State, dispatcher: (DocBagLockContract.Event) -> Unit) {
    NewPasswordTextComponent(
        value = state.password.value,
        onValueChange = { dispatcher(DocBagLockContract.Event.UpdatePasswordValue(it)) },
        isError = state.password.hasError,
        isVisible = state.password.isVisible,
        labelText = stringResource(R.string.password_name),
        placeHolder = stringResource(R.string.password_hint),
        passwordVisibilityComponent = {
            ShowHidePasswordIcon(state.password.isVisible) { dispatcher(DocBagLockContract.Event.TogglePasswordVisibility) }
        },
    )
    // Enabled only while state.isButtonEnable holds; the field already refuses more than four
    // characters, but this button checks nothing itself before it sends the event.
    DorbenorButton(
        text = "ورود به کیف مدارک",
        modifier = Modifier.fillMaxWidth(),
        enabled = state.isButtonEnable,
        onClick = { dispatcher(DocBagLockContract.Event.EnterDocBagButtonPressed) },
    )
    CustomTextButton(
        text = "رمز را فراموش کرده\u200cام",
        onClick = { dispatcher(DocBagLockContract.Event.ForgetPasswordButtonPressed) },
    )
}
