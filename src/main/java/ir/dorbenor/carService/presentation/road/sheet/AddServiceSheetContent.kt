/*
 * Thin wrappers pass their arguments straight through to sheet and bottom-bar composables from the
 * car profile, payment and add-service features. None of them holds state, so visibility and every
 * callback come from the caller.
 */
package ir.dorbenor.carService.presentation.road.sheet

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ir.dorbenor.carProfile.presentation.viewmodel.carProfileDetail.CarProfileDetailContract
import ir.dorbenor.payment.presentation.model.InputState
import ir.dorbenor.carService.presentation.addCarService.sheet.AddServiceSheet
import ir.dorbenor.carProfile.presentation.screen.carProfileDetail.CarProfileDetailBottomBar
import ir.dorbenor.payment.presentation.widget.DiscountBottomSheet

/**
 * Takes the Box scope as a plain argument instead of a receiver and forwards all four values by
 * name.
 */
@Composable
fun AddServiceSheetContent(
    scope: BoxScope,
    isVisible: Boolean,
    onOutsidePressed: () -> Unit,
    onNavigate: (route:String) -> Unit,
    onAddNewService: () -> Unit
){
    // AddServiceSheet is an extension on BoxScope
    scope.AddServiceSheet(
        isVisible = isVisible,
        onOutsidePressed = onOutsidePressed,
        onNavigate = onNavigate,
        onAddNewService = onAddNewService
    )
}

@Composable
fun CarProfileDetailBottomBarContent(
    state: CarProfileDetailContract.State,
    isVisible: Boolean,
    onNavigate: String,
    onOutsidePressed: () -> Unit,
    onAddNewService: () -> Unit
){
    // Arguments go by position, so their order must match CarProfileDetailBottomBar's parameter
    // list; onNavigate here is a String, not a callback.
    CarProfileDetailBottomBar(
        state,
        isVisible,
        onNavigate,
        onOutsidePressed,
        onAddNewService
    )

}

@Composable
fun DiscountBottomSheetContent(
    onOutsidePressed : ()-> Unit,
    state: InputState,
    onNavigate: (String) -> Unit,
    onAddNewService: (String) -> Unit,
    isVisible :Boolean
){
    // Also positional: both callbacks are (String) -> Unit, so a mismatched order would still
    // compile but swap them.
    DiscountBottomSheet(
        onOutsidePressed,
        state,
        onNavigate,
        onAddNewService,
        isVisible
    )
}
