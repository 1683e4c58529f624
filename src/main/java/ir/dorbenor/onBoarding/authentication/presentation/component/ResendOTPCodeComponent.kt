package ir.dorbenor.onBoarding.authentication.presentation.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The resend link: the seconds left while the countdown runs, a tap to send the code again once it
 * has reached zero.
 */
@Composable
internal fun ResendOTPCodeComponent(
    modifier: Modifier,
    onRetrieveButtonClicked: () -> Unit,
    retrieveCountDownTime: Long,
) {
    Text(
        text = if (retrieveCountDownTime == 0L) "ارسال مجدد کد" else "ارسال مجدد کد تا ${retrieveCountDownTime / 1000} ثانیه",
        modifier = modifier.ResendOTPCodeComponentNoRippleClickable(retrieveCountDownTime, onRetrieveButtonClicked),
    )
}
