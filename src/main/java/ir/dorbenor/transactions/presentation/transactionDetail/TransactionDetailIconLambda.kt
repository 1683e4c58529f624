package ir.dorbenor.transactions.presentation.transactionDetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import ir.dorbenor.core.theme.LocalColors

// Content of a CustomTextButton: a refresh icon tinted with the error colour.
val transactionDetailIconLambda: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Filled.Refresh, contentDescription = null, tint = LocalColors.current.iErrorColor)
}
