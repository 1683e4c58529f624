/*
 * Password input state: its text plus visibility and error flags; EMPTY is a blank, hidden,
 * error-free starting value.
 */
package ir.dorbenor.docBag.presentation.model

data class Password(
    val value: String,
    val isVisible: Boolean,
    val hasError: Boolean,
) {
    companion object {
        val EMPTY = Password(
            value = "",
            isVisible = false,
            hasError = false
        )
    }
}
