/*
 * A callback that directly flips the Tehran auto-pay hint dialog's visibility, making the same
 * call as TehranAutoPayHintToggle.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

internal class TehranAutoPayHintDismiss(private val homeViewModel: HomeViewModel) : () -> Unit {
    override fun invoke() = homeViewModel.toggleTehranAutoPayHintDialogVisibility()
}
