package ir.dorbenor.policePenalty.presentation.viewModel

/** The OTP sheet: shown or not, and the seconds left before the code can be sent again. */
data class OtpSheetState(
    val isOtpSheetVisible: Boolean = false,
    val currentCounterValue: Int = 59,
)
