package ir.dorbenor.app.presentation

/** The kinds of in-app alert, in the order AlertType$EnumUnboxingLocalUtility numbers them (1 to 4). */
enum class AlertType { Warning, Error, Success, Message }
