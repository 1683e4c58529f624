/*
 * Composables for home-screen dialogs. The two auto-pay hint dialogs and the insufficient-balance
 * dialog share one body of text plus a full-width button, and they read that text from the
 * auto-pay information in the home state. Each button sends HomeAction values to HomeViewModel to
 * hide its own dialog, and the insufficient-balance button also opens the wallet sheet. The
 * store-rating and wallet-charge dialogs delegate to content from other modules.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayInformation
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.home.presentation.viewmodel.HomeAction
import ir.dorbenor.home.presentation.viewmodel.HomeContract
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.viewmodel.sendAction

import ir.dorbenor.home.presentation.widget.RateStoreDialogContent
import ir.dorbenor.wallet.presentation.sheet.ChargeWalletDialogContent


@Composable
internal fun RateStoreDialog() {
    RateStoreDialogContent()
}


@Composable
internal fun ChargeWalletDialog() {
    ChargeWalletDialogContent()
}

/** The body of a home dialog: its text and one button that closes it. */
@Composable
private fun HomeDialogContent(text: String, buttonText: String, onButtonClick: () -> Unit) {
    // White background with 16dp rounded corners, 16dp padding inside, and a 16dp gap between the
    // text and the button.
    Column(
        modifier = Modifier.background(LocalColors.current.iWhite, RoundedCornerShape(16.dp)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        RTLText(text = text)
        CustomFillButton(text = buttonText, onClick = onButtonClick, modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Requires autoPayInformation to be UiState.Success holding an AutoPayInformation, because any
 * other state makes these casts throw ClassCastException.
 */
private fun autoPayInformation(uiState: State<HomeContract.State>) =
    (uiState.value.autoPayInformation as UiState.Success<*>).value as AutoPayInformation

/** Compose only while autoPayInformation is UiState.Success, as HomeScreenContent does. */
@Composable
internal fun FreewayAutoPayHintContent(uiState: State<HomeContract.State>, homeViewModel: HomeViewModel) {
    // Takes the freeway hint's description from the auto-pay information, and the button only
    // hides this dialog by sending isVisible = false.
    HomeDialogContent(autoPayInformation(uiState).autoPayHintDialog.autoPayHintDialogFreeway.description, "باشه") {
        homeViewModel.sendAction(HomeAction.OnShowFreewayAutoPayHintDialog(isVisible = false))
    }
}

@Composable
internal fun TehranAutoPayHintContent(uiState: State<HomeContract.State>, homeViewModel: HomeViewModel) {
    // Same layout as the freeway hint, but it reads the Tehran hint description and hides the
    // Tehran dialog.
    HomeDialogContent(autoPayInformation(uiState).autoPayHintDialog.autoPayHintDialogTehran.description, "باشه") {
        homeViewModel.sendAction(HomeAction.OnShowTehranAutoPayHintDialog(isVisible = false))
    }
}

/** The wallet cannot pay the tolls: the button closes this and offers to charge the wallet. */
@Composable
internal fun InsufficientWalletContent(uiState: State<HomeContract.State>, homeViewModel: HomeViewModel) {
    HomeDialogContent(autoPayInformation(uiState).autoPayInsufficientBalanceDialog.description, "شارژ کیف پول") {
        // Hides this dialog first and then asks for the wallet sheet to be shown, as two separate
        // actions on the same view model.
        homeViewModel.sendAction(HomeAction.OnShowInsufficientWalletBalanceForAutoPayDialog(isVisible = false))
        homeViewModel.sendAction(HomeAction.OnShowHideWalletSheet(visibility = true))
    }
}
