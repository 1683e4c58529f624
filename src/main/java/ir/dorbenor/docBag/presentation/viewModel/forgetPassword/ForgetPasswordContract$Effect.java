/*
 * Marker type grouping the one-off effects the forgot-password flow emits, such as navigation and
 * messages.
 */
package ir.dorbenor.docBag.presentation.viewModel.forgetPassword;

public interface ForgetPasswordContract$Effect {
}
