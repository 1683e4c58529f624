/*
 * A shared callback that accepts a String and ignores it.
 */
package ir.dorbenor.assist.presentation.component

object MileageDialogLambda1 : ((String) -> Unit) {
  override fun invoke(it: String) {
  }
}
