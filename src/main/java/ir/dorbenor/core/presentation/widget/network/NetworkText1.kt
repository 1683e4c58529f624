package ir.dorbenor.core.presentation.widget.network

import androidx.compose.ui.text.TextLayoutResult

// Default text layout callback that ignores the layout result.
val emptyTextLayoutCallback: (TextLayoutResult) -> Unit = {}
