/*
 * Runs the outside-press callback once, but only when called from a coroutine.
 */
package ir.dorbenor.fuelTracker.presentation.sheet

internal suspend fun outsidePressedAction(onOutsidePressed: () -> Unit) = onOutsidePressed()
