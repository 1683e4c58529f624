/*
 * Does nothing with the given string when invoked.
 */
package ir.dorbenor.fuelTracker.presentation.sheet

internal object AddFuelSheetLambda8Item : (String) -> Unit {
  override operator fun invoke(value: String) {
  }
}
