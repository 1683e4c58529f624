package ir.dorbenor.debtsShortcut.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ir.dorbenor.debtsShortcut.presentation.model.HomeDebtShortcutDetailUiModel
import ir.dorbenor.debtsShortcut.presentation.model.HomeDebtShortcutUiModel

/** One debt chip of the car's shortcut box: the debt title and amount, then the unpaid count. */
@Composable
fun CarHomeDebtItem(state: HomeDebtShortcutUiModel, onCardPressed: (Any?) -> Unit) {
    Card(modifier = Modifier.width(180.dp).padding(4.dp)) {
        Column(modifier = Modifier.padding(16.dp)) {
            CarHomeDebtShortcutFirstRowItem(state, onCardPressed)
            Spacer(modifier = Modifier.height(12.dp))
            CarHomeDebtShortcutSecondRowItem(state)
        }
    }
}

/** The title and main detail; a press hands the card's model on. */
@Composable
fun CarHomeDebtShortcutFirstRowItem(state: HomeDebtShortcutUiModel, onCardPressed: (Any?) -> Unit) {
    Row(modifier = Modifier.clickable { onCardPressed(state) }) {
        Column {
            Text(text = state.title)
            DetailText(state.mainDetail)
        }
    }
}

/** The extra detail (unpaid count); it has no click handler. */
@Composable
fun CarHomeDebtShortcutSecondRowItem(state: HomeDebtShortcutUiModel) {
    DetailText(state.extraDetail)
}

@Composable
private fun DetailText(detail: HomeDebtShortcutDetailUiModel?) {
    val text = detail?.text ?: return
    val color = detail.style?.color?.let { runCatching { Color(android.graphics.Color.parseColor("#$it")) }.getOrNull() }
    Text(text = text, color = color ?: Color.Unspecified)
}
