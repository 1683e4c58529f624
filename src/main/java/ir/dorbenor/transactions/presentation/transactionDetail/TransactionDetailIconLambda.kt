package ir.dorbenor.transactions.presentation.transactionDetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import common.refresh
import ir.dorbenor.core.theme.LocalColors

// Content of a CustomTextButton: a refresh icon tinted with the error colour.
val transactionDetailIconLambda: @Composable RowScope.() -> Unit = {
    Icon(imageVector = refresh, contentDescription = null, tint = LocalColors.current.iErrorColor)
}
