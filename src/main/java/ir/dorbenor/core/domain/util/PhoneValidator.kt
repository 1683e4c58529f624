package ir.dorbenor.core.domain.util

/**
 * Checks a mobile number as the sign-up screen takes it: 11 digits starting with 09. Runs
 * onValid for such a number and onInvalid for any other input.
 */
class PhoneValidator {
    suspend operator fun invoke(
        phoneNumber: String,
        onValid: suspend () -> Unit,
        onInvalid: suspend () -> Unit,
    ) {
        if (MOBILE_NUMBER.matches(phoneNumber)) onValid() else onInvalid()
    }

    private companion object {
        val MOBILE_NUMBER = Regex("09\\d{9}")
    }
}
