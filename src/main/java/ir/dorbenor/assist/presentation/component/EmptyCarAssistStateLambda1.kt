/*
 * A shared callback that takes no arguments and does nothing when invoked.
 */
package ir.dorbenor.assist.presentation.component

object EmptyCarAssistStateLambda1 : (() -> Unit) {
  override fun invoke() {
  }
}
