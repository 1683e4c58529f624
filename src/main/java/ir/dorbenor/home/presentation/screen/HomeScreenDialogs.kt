package ir.dorbenor.home.presentation.screen

import androidx.compose.runtime.Composable

import ir.dorbenor.home.presentation.widget.RateStoreDialogContent
import ir.dorbenor.wallet.presentation.sheet.ChargeWalletDialogContent


/**
 * Each wrapper shows the shared dialog content without passing parameters or state.
 */
@Composable
internal fun RateStoreDialog() {
    RateStoreDialogContent()
}


@Composable
internal fun ChargeWalletDialog() {
    ChargeWalletDialogContent()
}
