package ir.dorbenor.onBoarding.authentication.presentation.viewModel

import android.os.CountDownTimer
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
            viewModel.uiState.value.copy(retrieveCountDownTime = millisUntilFinished)
        }
    }

    /**
     * The last tick can stop above zero, so the finished state writes retrieveCountDownTime as exactly 0.
     */
    override fun onFinish() {
        viewModel.uiState.update {
            viewModel.uiState.value.copy(retrieveCountDownTime = 0L)
        }
    }

}
