/*
 * Carries the id of the dialog whose status is being updated.
 */
package ir.dorbenor.home.domain.usecase.dialog

data class UpdateDialogStatusParams(
    val dialogId: Int
)
