package ir.dorbenor.core.domain

import ir.dorbenor.core.domain.entity.ApiErrorBody

/**
 * A result that is either a Success value or an Error body (DataResult.java, DataResult$Success.java
 * and DataResult$Error.java are the decompiled form of this class).
 */
sealed class DataResult<out T> {
    /** No null check, so a Success may carry a null value. */
    data class Success<out T>(val value: T) : DataResult<T>()

    data class Error(val errorBody: ApiErrorBody) : DataResult<Nothing>()
}

/** Runs action on a Success value and hands back this result unchanged. */
inline fun <T> DataResult<T>.onSuccess(action: (T) -> Unit): DataResult<T> {
    if (this is DataResult.Success) action(value)
    return this
}
