/*
 * Calls onAddFuel once and returns; nothing in it actually suspends.
 */
package ir.dorbenor.carService.presentation.homeScreen.component

internal suspend fun fuelDataContentOnAddFuel(onAddFuel: () -> Unit) {
    onAddFuel()
}
