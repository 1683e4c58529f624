package ir.dorbenor.core.presentation.widget.textField

// Default value change callback that ignores the new value.
val emptyValueChangeCallback: (String) -> Unit = {}
