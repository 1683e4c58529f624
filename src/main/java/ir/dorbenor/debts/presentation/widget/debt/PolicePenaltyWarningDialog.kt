package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.runtime.Composable
import ir.dorbenor.core.presentation.widget.CustomDialog

/**
 * Shown on the debts screen when the police-penalty debts of the car could not be fetched; its
 * only button closes it.
 */
@Composable
fun PolicePenaltyWarningDialog(onDismiss: () -> Unit) {
    CustomDialog(
        title = "خلافی پلیس",
        description = "استعلام خلافی خودرو در حال حاضر ممکن نیست. لطفا اطلاعات خودرو را بررسی کنید و کمی بعد دوباره تلاش کنید.",
        onDismiss = onDismiss,
    )
}
