/*
 * Checks the ticket title the same way CustomTicketMessageValidator checks the message. Null,
 * empty or whitespace-only input gives TRUE with a fixed Persian message; other input gives FALSE
 * with "ok".
 */
package ir.dorbenor.ticketing.presentation.sheet.viewModel;

import ir.dorbenor.core.domain.util.CustomValidator;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class CustomTicketTitleValidator implements CustomValidator {
    @Override // ir.dorbenor.core.domain.util.CustomValidator
    public final Pair<Boolean, String> invoke(String input) {
        if (input == null || StringsKt.isBlank(input)) {
            return new Pair<>(Boolean.TRUE, "عنوان تیکت مقدار دهی نشده است.");
        }
        return new Pair<>(Boolean.FALSE, "ok");
    }
}
