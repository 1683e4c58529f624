package ir.dorbenor.onBoarding.authentication.domain.usecase

/**
 * The sign-in code check: a code of exactly five digits runs onValid, anything else onInvalid.
 */
class OtpCodeValidator {
    suspend operator fun invoke(code: String, onValid: suspend () -> Unit, onInvalid: suspend () -> Unit) {
        if (code.length == 5 && code.all { Character.isDigit(it) }) onValid() else onInvalid()
    }
}
