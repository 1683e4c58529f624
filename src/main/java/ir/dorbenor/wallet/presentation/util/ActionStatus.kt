package ir.dorbenor.wallet.presentation.util

/** The state of a wallet sheet pay button's action; the sheet starts with both idle. */
enum class ActionStatus { Idle }
