/*
 * Marker type for inputs sent into the forgot-password flow, such as a request for an OTP code.
 */
package ir.dorbenor.docBag.presentation.viewModel.forgetPassword;

public interface ForgetPasswordContract$Event {
}
