/*
 * Runs each validator over a list of inputs and compares the outcomes in order. PhoneValidator
 * answers through two callbacks; the other three return a Pair, and only its first is read here.
 */
package ir.dorbenor.core.domain

import ir.dorbenor.clearance.presenetation.NationalCodeValidator
import ir.dorbenor.core.domain.util.PhoneValidator
import ir.dorbenor.profile.presentation.res.EmailValidator
import ir.dorbenor.profile.presentation.res.IbanNumberValidator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The validators behind sign-up, profile and clearance: first of the Pair is true on a refusal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ValidatorsTest {

    @Test
    fun phoneValidatorTakesOnlyElevenDigitMobileNumbers() = runBlocking {
        // outcome starts empty, so an input for which neither callback fires leaves "" in the list
        // and fails the comparison.
        val outcomes = listOf("09121234567", "9121234567", "0912123456a", "091212345678", "").map { phone ->
            var outcome = ""
            PhoneValidator()(phone, { outcome = "valid" }, { outcome = "invalid" })
            outcome
        }
        // Only the eleven-digit number with a leading 0 passes; ten digits, a letter, twelve
        // digits and the empty string are all refused.
        assertEquals(listOf("valid", "invalid", "invalid", "invalid", "invalid"), outcomes)
    }

    @Test
    fun profileAndClearanceValidatorsRefuseMalformedInput() {
        val nationalCode = NationalCodeValidator()
        // Ten spaces are refused just as the short "12345" is, even though they have the length of
        // a code.
        assertEquals(listOf(false, true, true), listOf("0012345678", "12345", "          ").map { nationalCode.invoke(it).first })

        val iban = IbanNumberValidator()
        // Blank passes (the field is optional); otherwise 24 characters are required.
        assertEquals(listOf(false, false, true), listOf("", "123456789012345678901234", "IR12").map { iban.invoke(it).first })

        val email = EmailValidator()
        // As with the IBAN, a blank email passes, while "a.b@" is refused.
        assertEquals(listOf(false, false, true), listOf("", "a.b@example.com", "a.b@").map { email.invoke(it).first })
    }
}
