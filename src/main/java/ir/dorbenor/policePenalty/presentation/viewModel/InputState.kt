package ir.dorbenor.policePenalty.presentation.viewModel

/** The owner's phone number and national code fields, and whether each is valid (null: not checked yet). */
data class InputState(
    val phoneNumber: String = "",
    val nationalCode: String = "",
    val isPhoneNumberCorrect: Boolean? = null,
    val isNationalCodeCorrect: Boolean? = null,
)
