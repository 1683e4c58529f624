/*
 * Reports whether device push permission was granted to the event log services, as an app-open
 * action.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.framework.logging.data.AppOpenAction

internal suspend fun HomeViewModel.setDevicePushStateToWebEngage(isGranted : Boolean) {
    (eventLogRepository as EventLogRepositoryImpl).runMethodOfServices(AppOpenAction(isGranted, 2))

}
