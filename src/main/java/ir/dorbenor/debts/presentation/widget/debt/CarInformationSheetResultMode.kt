package ir.dorbenor.debts.presentation.widget.debt

/** How ConfirmOrUpdateCarInfoSheet closed: the car info the server has was confirmed, or new values were entered. */
enum class CarInformationSheetResultMode {
    Confirm,
    Update,
}
