/*
 * Checks an email field and returns a pair whose first value is true only on error, with the
 * message to show as the second value.
 */
package ir.dorbenor.profile.presentation.res;

import android.util.Patterns;

import ir.dorbenor.core.domain.util.CustomValidator;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class EmailValidator implements CustomValidator {
    @Override
    public final Pair<Boolean, String> invoke(String s) {
        boolean patternIsOk = Patterns.EMAIL_ADDRESS.matcher(s).matches();
        // Blank input counts as valid, so an empty field passes with "Ok".
        return (StringsKt.isBlank(s) || patternIsOk) ?
                new Pair<>(false, "Ok")
                : new Pair<>(true, "\u0641\u0631\u0645\u062a \u0627\u06cc\u0645\u06cc\u0644 \u0635\u062d\u06cc\u062d \u0646\u06cc\u0633\u062a.");
    }
}
