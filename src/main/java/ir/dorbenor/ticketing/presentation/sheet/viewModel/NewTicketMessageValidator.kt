/*
 * Checks ticket message text. Non-blank text yields false with "Ok", while null or blank text
 * yields true with a fixed message, so true signals an error.
 */
package ir.dorbenor.ticketing.presentation.sheet.viewModel

import ir.dorbenor.core.domain.util.NewValidator

class NewTicketMessageValidator : NewValidator {
    override suspend fun invoke(string: String?): Pair<Boolean, String?> {
        return if (!string.isNullOrBlank()) false to "Ok"
        else true to "\u062a\u0648\u0636\u06cc\u062d\u0627\u062a \u062a\u06cc\u06a9\u062a \u0645\u0642\u062f\u0627\u0631 \u062f\u0647\u06cc \u0646\u0634\u062f\u0647 \u0627\u0633\u062a."
    }
}
