/*
 * Exposes the Tehran auto-pay hint dialog toggle as a callback and calls it synchronously, without
 * a coroutine.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

internal class TehranAutoPayHintToggle(private val homeViewModel: HomeViewModel) : () -> Unit {
    override fun invoke() = homeViewModel.toggleTehranAutoPayHintDialogVisibility()
}
