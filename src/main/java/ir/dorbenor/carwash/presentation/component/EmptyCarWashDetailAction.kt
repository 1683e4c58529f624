/*
 * A shared no-op action for places that need a callback but have nothing to do.
 */
package ir.dorbenor.carwash.presentation.component

val EmptyCarWashDetailAction: () -> Unit = {}
