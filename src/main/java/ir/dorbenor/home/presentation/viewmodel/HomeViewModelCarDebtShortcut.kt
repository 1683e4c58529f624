package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl

internal fun HomeViewModel.logCarDebtShortcutScrollState() {
    if (!_mutableState.value.homeSheetsState.isCarDebtsShortCutScrollLogged) {
        (eventLogRepository as EventLogRepositoryImpl).runMethodOfServices(
            HomeShortcutCarDebtesScrolled,
        )
        // Setting the flag stops later scrolls from logging the event again.
        setCarDebtShortcutScrollState(true)
    }
}
