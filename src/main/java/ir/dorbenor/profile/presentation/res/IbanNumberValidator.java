/*
 * Checks an IBAN field and returns a pair whose first value flags an error, with the message to
 * show as the second value.
 */
package ir.dorbenor.profile.presentation.res;

import ir.dorbenor.core.domain.util.CustomValidator;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class IbanNumberValidator implements CustomValidator {
    @Override
    public final Pair<Boolean, String> invoke(String s) {
        // Only the length is tested: blank input or exactly 24 characters passes, whatever the
        // characters are.
        return (StringsKt.isBlank(s) || (s.length() == 24)) ?
                new Pair<>(false, "Ok")
                : new Pair<>(true, "\u0634\u0645\u0627\u0631\u0647 \u0634\u0628\u0627 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062c \u0646\u0645\u06cc \u0628\u0627\u0634\u062f.");
    }
}
