/*
 * Copies an ApiErrorBody's code and message into final fields, so the error can be held and
 * printed as one line of text.
 */
package ir.dorbenor.ticketing.presentation.chat.viewModel;

import ir.dorbenor.core.domain.entity.ApiErrorBody;

import kotlin.jvm.internal.Intrinsics;

public final class TicketError {
    public final String errorCode;
    public final String errorMessage;

    public TicketError(ApiErrorBody apiErrorBody) {
        // A null body throws here, before either field is read.
        Intrinsics.checkNotNullParameter(apiErrorBody, "apiErrorBody");
        this.errorCode = apiErrorBody.code;
        this.errorMessage = apiErrorBody.message;
    }

    @Override
    public final String toString() {
        return "errorCode: " + this.errorCode + ", errorMessage: " + this.errorMessage;
    }
}
