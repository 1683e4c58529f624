/*
 * Turns taps on car profile buttons into navigation. Each handler takes one button model from the
 * state, joins its routeTarget with its routeParameters using plus, and passes the resulting route
 * string to onNavigateToScreen. The state is captured when the object is built, so routes come
 * from that snapshot.
 */
package ir.dorbenor.carProfile.presentation.screen.carProfile

import ir.dorbenor.carProfile.presentation.viewmodel.carProfile.CarProfileContract

/**
 * Build a new instance when the state changes, or handlers keep routing with the parameters held
 * in the older snapshot.
 */
class CarProfileNavigationAction(
    private val state: CarProfileContract.State,
    private val onNavigateToScreen: (String) -> Unit
) {
    /**
     * also hands the route to the callback and returns it, but the returned route is dropped
     * because the handler exists only to navigate.
     */
    fun onCarInfoPressed() {
        val actionToUse = state.carProfile.carInfo.carInfoRow.carBoxButton
        actionToUse
            .routeTarget
            .plus(actionToUse.routeParameters)
            .also(onNavigateToScreen)

    }

    fun onDocumentBagPressed() {
        val actionToUse = state.carProfile.carInfo.documentBagRow.button
        actionToUse
            .routeTarget
            .plus(actionToUse.routeParameters)
            .also(onNavigateToScreen)
    }
    fun onTechnicalStatusPressed() {
        val actionToUse = state.carProfile.technicalStatus.defaultItems.button
        actionToUse
            .routeTarget
            .plus(actionToUse.routeParameters)
            .also(onNavigateToScreen)
    }
    fun onMaintenanceHistoryPressed() {
        val actionToUse = state.carProfile.maintenanceHistory.button
        actionToUse
            .routeTarget
            .plus(actionToUse.routeParameters)
            .also(onNavigateToScreen)
    }
    fun onPriceDetailPressed() {
        val actionToUse = state.carProfile.carPrice.button
        actionToUse
            .routeTarget
            .plus(actionToUse.routeParameters)
            .also(onNavigateToScreen)
    }
}
