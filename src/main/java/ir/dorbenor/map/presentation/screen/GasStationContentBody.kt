/*
 * Compose building blocks for the gas station screens: a full-screen Scaffold wrapper, a title row
 * with optional icons and an action label, a credit row with a trailing slot, and a bottom sheet
 * for a one-time code. None of them keeps state; text, icons, the code value and the countdown
 * come in as parameters, and user actions go out through callbacks. The code sheet never writes
 * otpCode itself, so typed input appears only after the caller stores it from onOtpChange.
 */
package ir.dorbenor.map.presentation.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.presentation.widget.bottomSheet.CustomBottomSheetHeader
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.policePenalty.presentation.resources.PolicePenaltyStrings
import ir.dorbenor.policePenalty.presentation.viewModel.OtpSheetState

/**
 * Content gets the Scaffold's inner PaddingValues and has to apply them itself to stay clear of
 * the top bar.
 */
@Composable
fun HomeScaffold(
    topBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = topBar,
        content = content
    )
}

/**
 * startIcon and endIcon are drawable resource ids for painterResource. A null id, a null
 * actionText, or a null or empty endImageUrl leaves that element out.
 */
@Composable
fun GasStationContentTitleRow(
    modifier: Modifier,
    startIcon: Int?,
    actionText: String?,
    title: String,
    endIcon: Int?,
    endImageUrl: String?,
    onStartIconClick: () -> Unit,
    onActionClick: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 8dp gap goes before the start icon, at the row's leading edge. Only this icon and
        // the action text take taps.
        if (startIcon != null) {
            Spacer(modifier = Modifier.requiredSize(8.dp))
            Image(
                painter = painterResource(startIcon),
                contentDescription = null,
                modifier = Modifier.requiredSize(20.dp).noRippleClickable { onStartIconClick() }
            )
        }
        if (actionText != null) {
            RTLText(
                text = actionText,
                modifier = Modifier.noRippleClickable { onActionClick() },
                color = LocalColors.current.iBlue,
                lineHeight = 22.4.sp,
                style = LocalTypography.current.contentSmallBold.copy(fontWeight = FontWeight(500))
            )
        }
        // Takes all leftover width, so the title and end images sit at the far end of the row.
        Spacer(modifier = Modifier.weight(1f))
        RTLText(
            text = title,
            color = LocalColors.current.iTextColor,
            lineHeight = 22.4.sp,
            style = LocalTypography.current.contentSmallBold.copy(fontWeight = FontWeight(600))
        )
        // Both end images share one 8dp gap. If both an icon id and a URL are given, the two 20dp
        // images appear side by side with no gap between them.
        if (endIcon != null || !endImageUrl.isNullOrEmpty()) {
            Spacer(modifier = Modifier.requiredSize(8.dp))
            if (endIcon != null) {
                Image(
                    painter = painterResource(endIcon),
                    contentDescription = null,
                    modifier = Modifier.requiredSize(20.dp)
                )
            }
            if (!endImageUrl.isNullOrEmpty()) {
                NetworkImage(modifier = Modifier.requiredSize(20.dp), url = endImageUrl)
            }
        }
    }
}

@Composable
fun GasStationContentBody(
    credit: String,
    trailing: (@Composable RowScope.() -> Unit)?,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            RTLText(text = "استفاده از کیف پول نمونه")
            Row(verticalAlignment = Alignment.Top) {
                RTLText(
                    text = "اعتبار:",
                    style = LocalTypography.current.contentSmall.copy(color = LocalColors.current.iGreyDark)
                )
                // A Spacer with 4dp padding on every side measures 8dp, so the caption and the
                // credit are 8dp apart.
                Spacer(modifier = Modifier.padding(4.dp))
                RTLText(
                    text = credit,
                    style = LocalTypography.current.contentBold.copy(color = LocalColors.current.iGreyDark)
                )
            }
        }
        // Pushes the trailing slot to the far end. The slot runs with this Row's scope, so it can
        // use weight or align.
        Spacer(modifier = Modifier.weight(1f))
        trailing!!.invoke(this)
    }
}

@Composable
fun GasStationContentOtpSheet(
    modifier: Modifier,
    onClose: () -> Unit,
    state: OtpSheetState,
    onResend: () -> Unit,
    phoneNumber: String,
    onOtpChange: (String) -> Unit,
    otpCode: MutableState<String>,
    onConfirm: suspend (String) -> Unit,
) {
    Column(modifier = modifier) {
        CustomBottomSheetHeader(
                title = "اعتبارسنجی شماره همراه مالک",
                onDismissDialog = onClose)

        Column(
            modifier = Modifier.padding(top = 20.dp).padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            RTLText(text = PolicePenaltyStrings.otpDescription(phoneNumber))
            // The length of 5 here is the same 5 the confirm check below tests, so the two have to
            // be changed together.
            OtpCodeInput(
                modifier = Modifier.padding(top = 20.dp),
                cellSize = 56,
                value = otpCode.value,
                onValueChange = onOtpChange,
                otpLength = 5,
                backgroundColor = LocalColors.current.iGreyLightest
            )
            Spacer(modifier = Modifier.requiredSize(20.dp))
            // The countdown shows only while it is above 0; for example, 30 shows "30", and at 0
            // the number animates out.
            AnimatedVisibility(visible = state.currentCounterValue > 0) {
                RTLText(text = state.currentCounterValue.toString())
            }
        }
        // The confirm lambda reads otpCode.value when it is pressed. The first flag is true only
        // when exactly 5 characters are entered ("1234" gives false). The second flag is true only
        // once the countdown reaches 0, the same moment the number above hides.
        CustomButtonRow(
            onResend,
            { onConfirm(otpCode.value) },
            "تایید",
            "استعلام مجدد",
            otpCode.value.length == 5,
            state.currentCounterValue == 0,
            0.dp
        )
    }
}
