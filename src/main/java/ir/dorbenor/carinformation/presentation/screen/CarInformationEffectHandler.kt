package ir.dorbenor.carinformation.presentation.screen

import androidx.navigation.NavController
import ir.dorbenor.carinformation.presentation.viewmodel.CarInformationContract

internal class CarInformationEffectHandler(
    private val navController: () -> NavController
) {

    public suspend operator fun invoke(effect: CarInformationContract.Effect) {
        // Effects other than ClosePage are ignored here.
        when (effect) {
            CarInformationContract.Effect.ClosePage -> {
                // Pop first, so currentBackStackEntry is the destination returned to; setting the
                // flag earlier would target the closing screen.
                navController.invoke().popBackStack()
                // Tell the screen we return to that it should fetch the car data again.
                navController.invoke().currentBackStackEntry?.savedStateHandle
                    ?.set("shouldFetchCarData", true)
            }
            else -> {}
        }
    }

}
