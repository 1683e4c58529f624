/*
 * Event requesting an OTP code; it carries no data and exposes one shared INSTANCE.
 */
package ir.dorbenor.docBag.presentation.viewModel.forgetPassword;

public final class ForgetPasswordContract$Event$RequestOtpCode implements ForgetPasswordContract$Event {

    public static final ForgetPasswordContract$Event$RequestOtpCode INSTANCE =
            new ForgetPasswordContract$Event$RequestOtpCode();
}
