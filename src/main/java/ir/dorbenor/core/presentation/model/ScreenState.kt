package ir.dorbenor.core.presentation.model

/** What a screen shows: nothing loaded yet, or its loaded content. */
enum class ScreenState { EMPTY, SUCCESS }
