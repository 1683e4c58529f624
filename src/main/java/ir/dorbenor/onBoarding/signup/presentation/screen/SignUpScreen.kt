/*
 * Collects a phone number into the view model's state and submits it through one
 * SignUpPhoneSubmitAction, shared by the button and the keyboard's Done key. The field shows
 * uiState's phoneNumber, so every keystroke passes through onPhoneNumberChanged before it appears.
 * Navigation runs from an effect keyed on navigationDestination, which builds
 * SignUpNavigationEffect with the view model and nav controller and runs it with the effect's own
 * scope. PhoneValidatedCallback and PhoneInvalidCallback are the two outcomes the validator picks
 * between.
 */
package ir.dorbenor.onBoarding.signup.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.core.presentation.widget.button.DorbenorButton
import ir.dorbenor.mycarapp.R
import ir.dorbenor.onBoarding.signup.presentation.viewModel.SignUpViewModel
import kotlinx.coroutines.launch

/**
 * The phone number entry: a valid number asks the server for a sign-in code and goes on to the
 * code screen, an invalid one shows an alert.
 */
@Composable
fun SignUpScreen(
    navController: NavController,
    viewModel: SignUpViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // Shared by the Done key and the button, so both submit paths act the same.
    val onSubmit = SignUpPhoneSubmitAction(viewModel)

    LaunchedEffect(uiState.value.navigationDestination) {
        // The effect's CoroutineScope is handed to the navigation effect. A new destination
        // cancels the previous run before this one starts.
        SignUpNavigationEffect(uiState, viewModel, navController)(this)
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.new_logo),
            contentDescription = "dorbenor logo",
            modifier = Modifier.width(170.dp).height(44.dp),
        )
        // Raw text is forwarded as typed; no filtering or length limit happens in this composable.
        OutlinedTextField(
            value = uiState.value.phoneNumber,
            onValueChange = viewModel::onPhoneNumberChanged,
            modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
            label = { Text("شماره موبایل") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = SignUpKeyboardActionLambda(coroutineScope, focusManager, onSubmit)),
        )
        exampleTextLambda()
        // Clicks launch onSubmit on the remembered scope, which is cancelled if the screen leaves
        // composition.
        DorbenorButton(
            text = "دریافت کد",
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            enabled = !uiState.value.signUpLoading,
            onClick = { coroutineScope.launch { onSubmit() } },
        )
        if (uiState.value.signUpLoading) CircularProgressIndicator(Modifier.padding(top = 16.dp))
    }
}

/** Sends the sign-in request for a number the validator took. */
internal class PhoneValidatedCallback(private val viewModel: SignUpViewModel) : suspend () -> Unit {
    /**
     * Implementing the suspend function type lets this object stand in wherever a suspend () ->
     * Unit callback is expected, carrying the view model it calls.
     */
    override suspend fun invoke() = viewModel.signUp()
}

/** Shows the wrong-number alert for a number the validator refused. */
internal class PhoneInvalidCallback(private val viewModel: SignUpViewModel) : suspend () -> Unit {
    /**
     * Same shape as PhoneValidatedCallback, so a validator can take either one as its success or
     * failure branch.
     */
    override suspend fun invoke() = viewModel.showSignUpErrorAlert()
}
