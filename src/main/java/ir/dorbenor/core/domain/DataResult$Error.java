/*
 * Failure form of DataResult that carries an ApiErrorBody; the constructor throws on a null body
 * before storing it.
 */
package ir.dorbenor.core.domain;

import ir.dorbenor.core.domain.entity.ApiErrorBody;

import kotlin.jvm.internal.Intrinsics;

public final class DataResult$Error extends DataResult {
    public final ApiErrorBody errorBody;

    public DataResult$Error(ApiErrorBody errorBody) {
        super();
        Intrinsics.checkNotNullParameter(errorBody, "errorBody");
        this.errorBody = errorBody;
    }
}
