/*
 * Validates a national code by length and blankness alone, and returns a pair of an error flag and
 * a message.
 */
package ir.dorbenor.clearance.presenetation;

import ir.dorbenor.core.domain.util.CustomValidator;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class NationalCodeValidator implements CustomValidator {
    @Override // ir.dorbenor.core.domain.util.CustomValidator
    public final Pair invoke(String input) {
        // The input must be exactly 10 characters and not blank, so ten spaces fail because they
        // are blank.
        if (input.length() != 10 || StringsKt.isBlank(input)) {
            // TRUE here means the input is invalid; the second value is the error text to show.
            return new Pair(Boolean.TRUE, "\u06a9\u062f \u0645\u0644\u06cc \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc \u0628\u0627\u0634\u062f.");
        }
        // FALSE marks valid input, paired with the text "Valid".
        return new Pair(Boolean.FALSE, "Valid");
    }
}
