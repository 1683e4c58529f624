/*
 * Runs the insurance counselling form from a view model. The screen collects state and one-off
 * effects, turns effects into back and button navigation through a handler, and sends every user
 * action as a Contract event through one dispatcher. The content draws the form and a confirm
 * dialog from state alone.
 */
package ir.dorbenor.insurancecounseling.presentation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.core.presentation.model.ui.ButtonUiModel
import ir.dorbenor.core.presentation.util.collectInLaunchedEffect
import ir.dorbenor.core.presentation.widget.CustomDialog
import ir.dorbenor.core.presentation.widget.InputPLaceHolder
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.presentation.widget.TrailingText
import ir.dorbenor.core.presentation.widget.button.DorbenorButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.insurancecounseling.presentation.component.InsuranceCounselingInfo
import ir.dorbenor.insurancecounseling.presentation.viewmodel.InsuranceCounselingContract
import ir.dorbenor.insurancecounseling.presentation.viewmodel.InsuranceCounselingViewModel
import ir.dorbenor.mycarapp.R

/**
 * The insurance counselling request: pick the car's price band, give its km and send; a sent
 * request shows the confirm dialog, and the info block's server button opens its target.
 */
@Composable
fun InsuranceCounselingScreen(
    viewModel: InsuranceCounselingViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
    onNavigateToButtonTarget: (ButtonUiModel) -> Unit,
) {
    val state by viewModel.state.collectAsState()
    // Rebuilt only when either navigation callback changes, so effects always reach the current
    // callbacks.
    val effectHandler = remember(onBackPressed, onNavigateToButtonTarget) {
        InsuranceCounselingEffectHandler(onBackPressed, onNavigateToButtonTarget)
    }
    // Each emitted effect is passed to the handler; state changes alone never navigate.
    viewModel.effect.collectInLaunchedEffect { effectHandler.handle(it) }
    // Remembered per view model, so children get the same lambda across recompositions.
    val dispatcher: (InsuranceCounselingContract.Event) -> Unit = remember(viewModel) { { viewModel.event(it) } }

    // The top bar's back sends OnNavigateUp instead of calling onBackPressed, so the view model
    // decides what leaving does.
    Scaffold(
        backgroundColor = LocalColors.current.iBackgroundColorLight,
        topBar = {
            SimpleTopBar(
                title = "مشاوره بیمه بدنه",
                showBackButton = true,
                onBackClick = { dispatcher(InsuranceCounselingContract.Event.OnNavigateUp) },
            )
        },
    ) { padding ->
        InsuranceCounselingPaddedContent(padding, state, dispatcher)
    }
}

/**
 * Lays out the form from state alone and reports each action as an event, so it can be drawn with
 * any state and dispatcher.
 */
@Composable
fun InsuranceCounselingContent(
    modifier: Modifier = Modifier,
    state: InsuranceCounselingContract.State,
    dispatcher: (InsuranceCounselingContract.Event) -> Unit,
) {
    // Padding is applied inside verticalScroll, so it scrolls with the content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        RTLText(text = "قیمت خودروی خود را انتخاب کنید")
        // Draws one item per price band, in the order content holds them; with no bands the form
        // starts at the km field.
        state.content.carPrices.forEach { InsuranceCounselingCarPriceItem(it, state, dispatcher) }
        // This is a controlled field: it shows only state.kilometer, so a keystroke appears only
        // after the view model stores it from OnKilometerValueChanged.
        TextInput(
            value = state.kilometer,
            onValueChange = { dispatcher(InsuranceCounselingContract.Event.OnKilometerValueChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { InputPLaceHolder("کارکرد خودرو") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
        TrailingText(stringResource(R.string.kilometer))
        DorbenorButton(
            text = "ثبت درخواست مشاوره",
            modifier = Modifier.fillMaxWidth(),
            onClick = { dispatcher(InsuranceCounselingContract.Event.OnSendInsuranceCounselingRequestClicked) },
        )
        // The action is read from the state of the last composition at the moment the button is
        // pressed.
        InsuranceCounselingInfo(
            info = state.content.info,
            onActionClick = { dispatcher(InsuranceCounselingContract.Event.OnServerButtonClicked(state.content.info.action)) },
        )
    }
    // The dialog is drawn outside the scrolling column and stays until OnDismissConfirmDialog
    // leads to a state with the flag cleared.
    if (state.isConfirmDialogVisible) {
        CustomDialog(
            title = "درخواست ثبت شد",
            description = "کارشناسان ما به زودی با شما تماس می\u200cگیرند.",
            onDismiss = { dispatcher(InsuranceCounselingContract.Event.OnDismissConfirmDialog) },
        )
    }
}
