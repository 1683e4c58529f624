/*
 * A shared callback that takes no arguments and does nothing when invoked.
 */
package ir.dorbenor.assist.presentation.component

object CarServiceItemLambda2 : (() -> Unit) {
  override fun invoke() {
  }
}
