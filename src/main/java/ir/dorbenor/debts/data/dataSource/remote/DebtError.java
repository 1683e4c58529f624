/*
 * Flattens an API error body into a debt-specific error. The code and message are copied directly,
 * and three optional strings are read from the details map by key. A missing key or a null details
 * map leaves that field null. toString renders all five fields in a bracketed, comma-separated
 * list.
 */
package ir.dorbenor.debts.data.dataSource.remote;

import kotlin.jvm.internal.Intrinsics;

import ir.dorbenor.core.domain.entity.ApiErrorBody;


import kotlinx.collections.immutable.ImmutableMap;


public final class DebtError {
    public final String errorCode;
    public final String errorMessage;
    public final String hintMessage;
    public final String maskedNationalCode;
    public final String maskedVin;

    public DebtError(ApiErrorBody apiErrorBody) {
        Intrinsics.checkNotNullParameter(apiErrorBody, "apiErrorBody");
        this.errorCode = apiErrorBody.errorCode;
        this.errorMessage = apiErrorBody.errorMessage;
        ImmutableMap map = apiErrorBody.details;
        // Each looked-up value is cast to String, so a value of another type under one of these
        // keys would throw ClassCastException here.
        this.maskedVin = (String) (map != null ? map.getOrDefault("masked_vin", null) : null);
        this.maskedNationalCode = (String) (map != null ? map.getOrDefault("masked_national_code", null) : null);
        this.hintMessage = (String) (map != null ? map.getOrDefault("hint_message", null) : null);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("[errorCode: ");
        sb.append(this.errorCode);
        sb.append(", errorMessage: ");
        sb.append(this.errorMessage);
        sb.append(", maskedVin: ");
        sb.append(this.maskedVin);
        sb.append(", maskedNationalCode: ");
        sb.append(this.maskedNationalCode);
        sb.append(", hintMessage: ");
        return sb.append(this.hintMessage).append("]").toString();
    }
}
