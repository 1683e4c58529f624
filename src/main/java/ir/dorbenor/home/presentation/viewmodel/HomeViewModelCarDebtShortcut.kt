/*
 * Sends the car-debt shortcut scroll event only while the flag in homeSheetsState is still unset.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.framework.logging.data.LogLogOutAction

internal suspend fun HomeViewModel.logCarDebtShortcutScrollState() {
    if (!_mutableState.value.homeSheetsState.isCarDebtsShortCutScrollLogged) {
        (eventLogRepository as EventLogRepositoryImpl).runMethodOfServices(
            LogLogOutAction.scrollCarDebtShortcut,
        )
        // Setting the flag after logging stops later scrolls from logging again.
        setCarDebtShortcutScrollState(true)
    }
}
