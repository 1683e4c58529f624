/*
 * Draws a rounded, bordered wallet card with a header row (icon and title), a divider, and a body
 * showing the balance and a top-up button. WalletBoxInDrawer owns the card's shape and styling and
 * passes the nullable balance and the suspend callback straight down to the body. The body formats
 * the balance and runs the callback in a coroutine scope that belongs to its place in the
 * composition.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.mycarapp.R

import java.text.DecimalFormat

@Composable
fun WalletBoxInDrawer(balance: Int?, onIncreaseBalancePressed: suspend () -> Unit) {
    // One shape serves clip, background and border, so the fill and the 1dp outline share the same
    // 16dp corners. Clip comes before background so the white fill is cut to the rounded outline.
    val shape = RoundedCornerShape(16.dp)
    Box(
        modifier = Modifier
            .padding(
                horizontal = 24.dp,
                vertical = 8.dp
            )
            .fillMaxWidth()
            .clip(shape)
            .background(LocalColors.current.iWhite)
            .border(1.dp, LocalColors.current.iGreyD9,shape)
    ) {
        Column {
            WalletEngagementCardHeader(
                title = "کیف پول",
                iconResId = R.drawable.ic_wallet
            )
            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .background(LocalColors.current.iGreyD9)
                    .padding(24.dp)
            )
            WalletEngagementCardBody(
                balance = balance,
                onIncreaseBalancePressed = onIncreaseBalancePressed
            )
        }
    }
}

@Composable
fun WalletEngagementCardBody(
    balance: Int?,
    onIncreaseBalancePressed: suspend () -> Unit
) {
    // The scope survives recompositions and is cancelled when the body leaves the composition, and
    // any callback still running at that point is cancelled with it.
    val scope = rememberCoroutineScope()
    // Balance with thousands separators, or a placeholder while it is unknown
    val balanceIn = if (balance != null) {
        // The balance is turned into a Double, and the "#,###" pattern groups its digits in threes
        // using the default locale's separator. For example, 1234567 becomes "1,234,567" before
        // the currency word is added.
        val price = balance.toString().toDouble()
        val formattedNumber = DecimalFormat("#,###").format(price)
        "$formattedNumber ریال"
    } else {
        "..."
    }

    Column(modifier = Modifier.padding(16.dp)) {

        Row(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .padding(horizontal = 4.dp),
            verticalAlignment = Alignment.Top
        ) {
            RTLText(
                text = "موجودی:",
                style = LocalTypography.current.caption
            )
            // The weighted spacer takes all the leftover width, which pushes the label and the
            // amount to opposite ends of the row.
            Spacer(modifier = Modifier.weight(1f))
            RTLText(
                text = balanceIn,
                style = LocalTypography.current.caption.copy(color = LocalColors.current.iGreenDark)
            )
        }

        // onClick cannot suspend, so each tap launches the suspend callback as a new coroutine in
        // the remembered scope. Taps that come quickly can therefore run it more than once at the
        // same time.
        CustomFillButton(
            onClick = { scope.launch { onIncreaseBalancePressed() } },
            icon = {
                Icon(
                    imageVector = Icons.Rounded.Add,
                    contentDescription = null
                )
            },
            text = "افزایش اعتبار",
            height = 40.dp
        )
    }
}

@Composable
fun WalletEngagementCardHeader(
    title: String,
    @DrawableRes iconResId: Int
) {
    Row(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 12.dp
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // requiredSize keeps the icon at 20dp whatever the drawable's own size or the parent's
        // constraints.
        Image(
            painter = painterResource(id = iconResId),
            contentDescription = "wallet icon",
            modifier = Modifier.requiredSize(20.dp)
        )
        // A fixed 4dp gap separates the icon from the title.
        Spacer(modifier = Modifier.requiredSize(4.dp))
        RTLText(
            text = title,
            style = LocalTypography.current.content
        )
    }
}
