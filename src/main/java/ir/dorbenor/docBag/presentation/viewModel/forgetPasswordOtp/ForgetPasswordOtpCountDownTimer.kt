package ir.dorbenor.docBag.presentation.viewModel.forgetPasswordOtp

import android.os.CountDownTimer
import kotlinx.coroutines.flow.update

// Counts down two minutes, ticking once a second.
class ForgetPasswordOtpCountDownTimer(
    private val viewModel: ForgetPasswordOtpViewModel
) : CountDownTimer(
    120000L,
    1000L
) {
    /**
     * Same countdown as above, written into the forget-password OTP state.
     */
    override fun onTick(millisUntilFinished: Long) {
        viewModel._mutableState.update {
            viewModel._mutableState.value.copy(retrieveCountDownTime = millisUntilFinished)
        }
    }

    /**
     * Sets 0 so the finished state never keeps a leftover tick value.
     */
    override fun onFinish() {
        viewModel._mutableState.update {
            viewModel._mutableState.value.copy(retrieveCountDownTime = 0L)
        }
    }

}
