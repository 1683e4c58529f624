package ir.dorbenor.core.domain

/**
 * The state of a screen part (UiState.java and UiState$*.java are the decompiled form of this
 * class). value and error read as null on the states that do not carry them.
 */
sealed class UiState<out T> {
    open val value: T? get() = null
    open val error: Any? get() = null

    data class Success<out T>(override val value: T) : UiState<T>()

    data class Error(override val error: Any?) : UiState<Nothing>()

    data object Loading : UiState<Nothing>()

    data object Empty : UiState<Nothing>()
}
