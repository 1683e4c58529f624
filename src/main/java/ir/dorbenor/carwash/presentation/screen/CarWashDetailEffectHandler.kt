package ir.dorbenor.carwash.presentation.screen

import android.content.Context
import ir.dorbenor.core.presentation.util.openNavigationApps
import ir.dorbenor.carwash.presentation.viewmodel.CarWashDetailContract

/**
 * Closes the page or opens the navigation apps for the effects of the car wash detail screen.
 */
internal class CarWashDetailEffectHandler(private val context: Context, private val onBackPressed: () -> Unit) : suspend (CarWashDetailContract.Effect) -> Unit {

    override suspend fun invoke(effect: CarWashDetailContract.Effect) {
        // Effects other than these two are ignored.
        when (effect) {
            is CarWashDetailContract.Effect.OpenNavigationApps -> {
                openNavigationApps(context, effect.latitude, effect.longitude)
            }

            // ClosePage is an object, so it is matched by equality rather than type.
            CarWashDetailContract.Effect.ClosePage -> onBackPressed()

            else -> Unit
        }
    }
}
