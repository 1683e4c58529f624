package ir.dorbenor.app.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.theme.AppTheme

/**
 * One in-app alert of DorbenorApp's top list: its colour tells the AlertType, a tap dismisses it,
 * and an action title, when given, runs the alert's callback. A Disposed alert leaves the list.
 */
@Composable
fun AlertItem(alertModel: AlertModel, onDismiss: () -> Unit) {
    val background = when (alertModel.type) {
        AlertType.Error -> AppTheme.colors.iErrorColor
        AlertType.Warning -> AppTheme.colors.iWarningColor
        AlertType.Success -> AppTheme.colors.iSuccessColor
        AlertType.Message -> AppTheme.colors.iGreyDarkest
    }
    AnimatedVisibility(visible = alertModel.state == InAppAlertState.Visible) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
                .background(background, RoundedCornerShape(8.dp))
                .clickable(onClick = onDismiss)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            alertModel.leading?.invoke()
            Text(text = alertModel.message, color = AppTheme.colors.iWhite, modifier = Modifier.weight(1f))
            alertModel.actionTitle?.let { title ->
                Text(
                    text = title,
                    color = AppTheme.colors.iWhite,
                    modifier = Modifier.clickable { alertModel.actionCallback?.invoke(); onDismiss() },
                )
            }
        }
    }
}
