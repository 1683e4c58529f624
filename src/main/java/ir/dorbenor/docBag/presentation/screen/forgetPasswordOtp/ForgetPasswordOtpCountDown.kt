/*
 * Wraps the OTP view model so a screen can start the retrieve-code countdown with one call.
 */
package ir.dorbenor.docBag.presentation.screen.forgetPasswordOtp

import ir.dorbenor.docBag.presentation.viewModel.forgetPasswordOtp.ForgetPasswordOtpViewModel

class ForgetPasswordOtpCountDown(private val viewModel: ForgetPasswordOtpViewModel) {

    fun start() {
        viewModel.startCountDownRetrieveTime()
    }
}
