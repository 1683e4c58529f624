/*
 * Loads one page of transaction details for a transaction, rewrites each entry's dates into the
 * Persian calendar and its price into a formatted string with a currency label, and publishes the
 * outcome through uiState. A call first marks the detail as Loading, then fetches using the
 * current page, maps each entry, and turns the DataResult into a UiState. It emits that state and
 * then advances the page. Because the page lives in the same uiState as the detail, successive
 * calls request successive pages.
 */
package ir.dorbenor.transactions.presentation.transactionDetail

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.data.repository.AppRepositoryImpl
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.transactions.data.repository.TransactionsRepositoryImpl
import ir.dorbenor.transactions.domain.entity.TransactionDetailResponse
import ir.dorbenor.transactions.domain.repository.TransactionsRepository
import ir.dorbenor.transactions.domain.useCase.ConvertGregorianToPersianUseCase
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class TransactionDetailViewModel @Inject constructor(
    transactionsRepository: TransactionsRepositoryImpl,
    private val convertGregorianToPersianUseCase: ConvertGregorianToPersianUseCase,
    private val dataResultMapper: DataResultMapper,
    private val appRepository: AppRepository,
) : ViewModel() {
    /**
     * Stored under the interface type, but the fetch below casts it back to
     * TransactionsRepositoryImpl.
     */
    private val transactionsRepository: TransactionsRepository = transactionsRepository

    /**
     * Starts with nothing loaded and page 1.
     */
    val uiState = MutableStateFlow(TransactionDetailUiState(UiState.Empty, 1))

    suspend fun fetchTransactionDetail(transactionId: Int) {
        // This is launched rather than awaited, so the Loading emit is queued on viewModelScope
        // and not applied before the fetch starts.
        viewModelScope.launch { uiState.emit(uiState.value.copy(detail = UiState.Loading)) }

        // The page is read before the increment at the end, so the first call requests page 1.
        val pageNumber = uiState.value.page
        val result = when (val response = (transactionsRepository as TransactionsRepositoryImpl)
            .fetchTransactionDetail(transactionId, pageNumber)) {
            is DataResult.Error -> DataResult.Error(response.errorBody)
            is DataResult.Success -> {
                val updatedTransactionDetails = response.value.data.map { transactionDetail ->
                    val updatedCreatedAt = convertGregorianToPersianUseCase.invoke(transactionDetail.createdAt)
                    // A null canceledAt stays null. Only present values are converted.
                    val updatedCanceledAt = transactionDetail.canceledAt?.let {
                        convertGregorianToPersianUseCase.invoke(it)
                    }
                    // The cast throws ClassCastException unless the injected AppRepository is an
                    // AppRepositoryImpl.
                    val repository = appRepository as AppRepositoryImpl
                    // The result is the formatted price, a space, then the currency label. When
                    // getCurrencyFormatted returns null, a fixed fallback label is used.
                    val updatedPrice = repository.formatPriceBasedOnCurrentCurrency(transactionDetail.price)
                        .plus(" ${repository.getCurrencyFormatted() ?: "\u062a\u0648\u0645\u0627\u0646"}")
                    // The arguments are positional, so they must follow the entity's constructor
                    // order. The first slot takes the converted createdAt, the seventh the
                    // formatted price, and the second-to-last the converted canceledAt.
                    transactionDetail.copy(
                        updatedCreatedAt,
                        transactionDetail.description,
                        transactionDetail.discount,
                        transactionDetail.id,
                        transactionDetail.price,
                        transactionDetail.servicePrice,
                        updatedPrice,
                        transactionDetail.status,
                        transactionDetail.statusFa,
                        transactionDetail.title,
                        transactionDetail.type,
                        transactionDetail.typeLang,
                        transactionDetail.details,
                        transactionDetail.car,
                        updatedCanceledAt,
                        transactionDetail.isCanceled,
                    )
                }
                DataResult.Success(TransactionDetailResponse(updatedTransactionDetails))
            }
        }

        // Errors are expected as ApiErrorBody; any other error type would need a converter.
        val missingErrorBodyConverter = !ApiErrorBody::class.java.isAssignableFrom(ApiErrorBody::class.java)
        if (missingErrorBodyConverter) {
            throw Exception("You haven't provided any errorBodyConverters!")
        }
        // Errors carry the ApiErrorBody passed through from the repository's error.
        val detail: UiState<TransactionDetailResponse> = when (result) {
            is DataResult.Success -> UiState.Success(result.value)
            is DataResult.Error -> UiState.Error(result.errorBody as ApiErrorBody)
        }
        // uiState.value is read when this coroutine runs, so the copy keeps whatever page is
        // current then.
        viewModelScope.launch { uiState.emit(uiState.value.copy(detail = detail)) }

        // The page advances after both success and error. For example, after a failed fetch of
        // page 1, the next call requests page 2.
        viewModelScope.launch { uiState.emit(uiState.value.copy(page = uiState.value.page + 1)) }

    }
}
