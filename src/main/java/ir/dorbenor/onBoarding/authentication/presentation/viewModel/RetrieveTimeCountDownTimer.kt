package ir.dorbenor.onBoarding.authentication.presentation.viewModel

import android.os.CountDownTimer
import ir.dorbenor.docBag.presentation.viewModel.forgetPasswordOtp.ForgetPasswordOtpViewModel
import kotlinx.coroutines.flow.update

// Counts down two minutes, ticking once a second.
class RetrieveTimeCountDownTimer(
    private val viewModel: AuthenticationViewModel
) : CountDownTimer(
    120000L,
    1000L
) {
    /**
     * Stores the remaining milliseconds, about 120000 at first and dropping by roughly 1000 each
     * tick.
     */
    override fun onTick(millisUntilFinished: Long) {
        viewModel.uiState.update {
            viewModel.uiState.value.copy(retrieveTime = millisUntilFinished)
        }
    }

    /**
     * The last tick can stop above zero, so the finished state writes retrieveTime as exactly 0.
     */
    override fun onFinish() {
        viewModel.uiState.update {
            viewModel.uiState.value.copy(retrieveTime = 0L)
        }
    }

}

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
            viewModel._mutableState.value.copy(retrieveTime = millisUntilFinished)
        }
    }

    /**
     * Sets 0 so the finished state never keeps a leftover tick value.
     */
    override fun onFinish() {
        viewModel._mutableState.update {
            viewModel._mutableState.value.copy(retrieveTime = 0L)
        }
    }

}
