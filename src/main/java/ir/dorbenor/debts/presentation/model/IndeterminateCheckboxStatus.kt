package ir.dorbenor.debts.presentation.model

/**
 * The tri-state of a debt type's select-all checkbox: every payable item selected, some of them,
 * or none (DebtsViewModel.evaluateIndeterminateCheckboxStatus).
 */
enum class IndeterminateCheckboxStatus {
    Checked,
    Indeterminate,
    Unchecked,
}
