/*
 * A single-method validator that maps an input string to a Pair result.
 */
package ir.dorbenor.core.domain.util;

import kotlin.Pair;

public interface CustomValidator {
    Pair invoke(String input);
}
