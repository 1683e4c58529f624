/*
 * Holds an API error as four nullable strings, two nullable immutable maps and a cancellation
 * flag, with value semantics. equals and hashCode both cover all seven fields null-safely, so they
 * stay consistent: bodies built from the same parts are equal and hash alike. The two shorter
 * constructors delegate to the full one, filling the unset fields with null and the flag with
 * false.
 */
package ir.dorbenor.core.domain.entity;

import kotlinx.collections.immutable.ImmutableMap;

import kotlin.jvm.internal.Intrinsics;

public final class ApiErrorBody {
    public final String code;
    public final ImmutableMap details;
    public final String errorCode;
    public final ImmutableMap errors;
    public final String errorMessage;
    public final boolean isCancellationException;
    public final String message;

    /**
     * Performs no null checks; any string or map may be null, and the map references are stored as
     * passed.
     */
    public ApiErrorBody(String code, String errorCode, String message, ImmutableMap errors, String errorMessage, ImmutableMap details, boolean isCancellationException) {
        this.code = code;
        this.errorCode = errorCode;
        this.message = message;
        this.errors = errors;
        this.errorMessage = errorMessage;
        this.details = details;
        this.isCancellationException = isCancellationException;
    }

    /** All fields null and the flag false. */
    public ApiErrorBody() {
        this(null, null, null, null, null, null, false);
    }

    /**
     * Bit 4 of mask decides whether message is kept: mask 0 stores it, while mask 4 or 5 discards
     * it and leaves every field null, so ApiErrorBody("x", 4) equals ApiErrorBody(). Other bits
     * are ignored.
     */
    public ApiErrorBody(String message, int mask) {
        this(null, null, (mask & 4) != 0 ? null : message, null, null, null, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiErrorBody)) {
            return false;
        }
        ApiErrorBody apiErrorBody = (ApiErrorBody) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // field matches only another null.
        if (!Intrinsics.areEqual(this.code, apiErrorBody.code) || !Intrinsics.areEqual(this.errorCode, apiErrorBody.errorCode) || !Intrinsics.areEqual(this.message, apiErrorBody.message) || !Intrinsics.areEqual(this.errors, apiErrorBody.errors) || !Intrinsics.areEqual(this.errorMessage, apiErrorBody.errorMessage) || !Intrinsics.areEqual(this.details, apiErrorBody.details) || this.isCancellationException != apiErrorBody.isCancellationException) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String code = this.code;
        // Standard 31-multiplier chain in field order, with a null field counting as 0; int
        // overflow wraps harmlessly.
        int hashCode = (code == null ? 0 : code.hashCode()) * 31;
        String errorCode = this.errorCode;
        int hashCode2 = (hashCode + (errorCode == null ? 0 : errorCode.hashCode())) * 31;
        String message = this.message;
        int hashCode3 = (hashCode2 + (message == null ? 0 : message.hashCode())) * 31;
        ImmutableMap errors = this.errors;
        int hashCode4 = (hashCode3 + (errors == null ? 0 : errors.hashCode())) * 31;
        String errorMessage = this.errorMessage;
        int hashCode5 = (hashCode4 + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31;
        ImmutableMap details = this.details;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; with every other
        // field null, a false flag gives exactly 1237, as for ApiErrorBody().
        return ((hashCode5 + (details != null ? details.hashCode() : 0)) * 31) + (this.isCancellationException ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ApiErrorBody(code=");
        sb.append(this.code);
        sb.append(", errorCode=");
        sb.append(this.errorCode);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", errors=");
        sb.append(this.errors);
        sb.append(", errorMessage=");
        sb.append(this.errorMessage);
        sb.append(", details=");
        sb.append(this.details);
        sb.append(", isCancellationException=");
        // The closing parenthesis is appended after the boolean.
        return sb.append(this.isCancellationException).append(")").toString();
    }
}
