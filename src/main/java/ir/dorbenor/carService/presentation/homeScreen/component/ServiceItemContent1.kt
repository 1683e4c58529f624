/*
 * A singleton no-argument function whose invoke does nothing and returns Unit.
 */
package ir.dorbenor.carService.presentation.homeScreen.component

internal object ServiceItemContent1 : Function0<Unit> {
    override fun invoke() {}
}
