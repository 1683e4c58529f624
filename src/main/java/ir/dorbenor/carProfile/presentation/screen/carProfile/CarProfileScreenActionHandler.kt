/*
 * Maps an item of any type, picked from a menu or sheet, to the matching contract event and
 * decides whether the bottom sheet closes. Fuel menu items and service form sheet items dispatch
 * their event and then dismiss. Service form items dismiss only when their target is not "input".
 * A String is treated as a route, and values of any other type match no branch and are ignored.
 */
package ir.dorbenor.carProfile.presentation.screen.carProfile

import ir.dorbenor.carProfile.presentation.model.carProfile.FuelMenuItemUiModel
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.ServiceFormItemUiModel
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.ServiceFormSheetItemUiModel
import ir.dorbenor.carProfile.presentation.viewmodel.carProfile.CarProfileContract
import ir.dorbenor.carProfile.presentation.viewmodel.carProfileDetail.CarProfileDetailContract

class CarProfileScreenActionHandler(
    private val onDismissFuelMenu: () -> Unit,
    private val dispatcher: (Any) -> Unit,
) {
    operator fun invoke(action: Any) {
        when (action) {
            is FuelMenuItemUiModel -> {
                dispatcher(CarProfileContract.Event.OnFuelMenuItemPressed(action))
                onDismissFuelMenu()
            }
            is ServiceFormSheetItemUiModel -> {
                dispatcher(CarProfileDetailContract.Event.OnFormSheetItemPress(action))
                onDismissFuelMenu()
            }
            is ServiceFormItemUiModel -> {
                dispatcher(CarProfileDetailContract.Event.OnFormItemPress(action))
                // Input items keep the sheet open so the user can type.
                if (action.target != "input") {
                    onDismissFuelMenu()
                }
            }
            is String -> {
                // The string is the screen route to navigate to.
                onDismissFuelMenu()
                // The sheet is asked to close before the route is dispatched, which is the reverse
                // of the order in the other branches.
                dispatcher(action)
            }
        }
    }
}
