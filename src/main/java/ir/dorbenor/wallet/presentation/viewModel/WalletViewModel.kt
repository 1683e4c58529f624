/*
 * Holds one WalletUiState for a wallet payment sheet: the user profile, an optional invoice, a
 * chosen amount and the progress of bank and wallet payments. Creating the view model starts a
 * profile fetch and mirrors every profile result into that state. An invoice seeds the amount, the
 * amount can be nudged up or down, and a payment call then checks the state, calls the wallet
 * remote data source through its apiRunner and writes Loading followed by a result or Empty.
 * Alerts go through ShowAlertUseCase, and bank and wallet clicks are logged to the event log
 * first.
 */
package ir.dorbenor.wallet.presentation.viewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.core.data.repository.ProfileRepositoryImpl
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.repository.ProfileRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.framework.logging.data.LogLogOutAction
import ir.dorbenor.framework.logging.domain.EventLogRepository
import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse
import ir.dorbenor.wallet.data.dataSource.remote.WalletRemoteDataSourceImpl
import ir.dorbenor.wallet.data.dataSource.remote.payThroughIpg
import ir.dorbenor.wallet.data.dataSource.remote.payThroughWallet
import ir.dorbenor.wallet.data.repository.WalletRepositoryImpl
import ir.dorbenor.wallet.domain.usecase.PaymentThroughBankUseCase
import ir.dorbenor.wallet.domain.usecase.PaymentThroughWalletUseCase
import ir.dorbenor.wallet.presentation.res.PayModel
import ir.dorbenor.wallet.presentation.sheet.model.WalletUiState
import ir.dorbenor.wallet.presentation.util.ActionStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the wallet payment flow.
 */
@HiltViewModel
class WalletViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val paymentThroughBankUseCase: PaymentThroughBankUseCase,
    private val paymentThroughWalletUseCase: PaymentThroughWalletUseCase,
    ioDispatcher: CoroutineDispatcher,
    dataResultMapper: DataResultMapper,
    private val showAlertUseCase: ShowAlertUseCase,
    private val eventLogRepository: EventLogRepository,
) : ViewModel() {

    /**
     * Starts with no invoice, two Idle action statuses, Empty UI states, a false-to-Empty pair and
     * an amount of 0.
     */
    private val _walletUiState = MutableStateFlow(
        WalletUiState(
            null,
            ActionStatus.Idle,
            ActionStatus.Idle,
            UiState.Empty,
            false to UiState.Empty,
            UiState.Empty,
            0
        )
    )
    /**
     * Exposes the same flow instance, so collectors see every update made in this class.
     */
    val walletUiState = _walletUiState

    init {
        // The value fetchProfile returns is not used here; profile changes reach the UI state only
        // through the collector below.
        viewModelScope.launch {
            (profileRepository as ProfileRepositoryImpl).fetchProfile()
        }
        // Mirror profile updates into userAmount
        viewModelScope.launch(ioDispatcher) {
            (profileRepository as ProfileRepositoryImpl)._profileFlow.collectLatest { profile ->
                _walletUiState.update {
                    // Maps each profile result: Success keeps the value, Error is turned into a
                    // WalletError, and null becomes Empty.
                    it.copy(
                        profile = when (profile) {
                            is DataResult.Success -> UiState.Success(profile.value)
                            is DataResult.Error -> UiState.Error(apiErrorConvertor(profile.errorBody))
                            // A null emission means no profile result is available yet.
                            null -> UiState.Empty
                        }
                    )
                }
            }
        }
    }

    /**
     * Copies only the message and code into a fresh WalletError; it serves the profile and bank
     * payment results, while wallet payment errors go to apiErrorAlert instead.
     */
    private fun apiErrorConvertor(apiErrorBodyR: ApiErrorBody): WalletError {
        return WalletError().apply {
            this.errorMessage = apiErrorBodyR.message
            this.errorCode = apiErrorBodyR.code
        }
    }

    /**
     * update retries its lambda until it applies to the current value, so quick repeated taps do
     * not lose increments; no upper bound is enforced.
     */
    fun increaseAmount(amountToIncrease: Int) {
        viewModelScope.launch {
            _walletUiState.update { it.copy(currentAmount = it.currentAmount + amountToIncrease) }
        }
    }

    /**
     * Clamps at zero: an amount of 5000 decreased by 8000 becomes 0, not -3000.
     */
    fun decreaseAmount(amountToDecrease: Int) {
        viewModelScope.launch {
            _walletUiState.update {
                if ((it.currentAmount - amountToDecrease) < 0) {

                    it.copy(currentAmount = 0)
                } else {
                    it.copy(currentAmount = it.currentAmount - amountToDecrease)
                }
            }
        }
    }

    /**
     * A null invoice leaves the state untouched; otherwise the amount is replaced by
     * amountToCharge, so an invoice of 120000 resets currentAmount to 120000 and discards earlier
     * adjustments.
     */
    fun setInvoiceResponse(invoiceResponse: CreateInvoiceResponse?) {
        viewModelScope.launch {
            invoiceResponse?.let {
                _walletUiState.emit(
                    walletUiState.value.copy(
                        invoiceResponse = it,
                        currentAmount = it.amountToCharge
                    )
                )
            }
        }
    }

    /**
     * invoiceCode is sent as the PayModel amount; the result is stored with true as the pair's
     * first value, while the validation failures in paymentThroughBank store false.
     */
    private suspend fun payment(invoiceCode: Int, invoiceId: Int?) {
        (eventLogRepository as EventLogRepositoryImpl).runMethodOfServices(LogLogOutAction.logDebtClickBankPayment)
        val payModel = PayModel(
            amount = invoiceCode,
            invoiceId = invoiceId
        )
        val walletRemoteDataSource =
            (paymentThroughBankUseCase.walletRepository as WalletRepositoryImpl).walletRemoteDataSource as WalletRemoteDataSourceImpl
        val result = walletRemoteDataSource.apiRunner.invokeSuspended {
            walletRemoteDataSource.payThroughIpg(payModel)
        }
        _walletUiState.emit(
            walletUiState.value.copy(
                paymentThroughBank = true to when (result) {
                    is DataResult.Success -> UiState.Success(result.value)
                    is DataResult.Error -> UiState.Error(apiErrorConvertor(result.errorBody))
                    // A null result still sets the flag to true but leaves the state Empty.
                    null -> UiState.Empty
                }
            )
        )
    }

    /**
     * Suspends, so the caller must launch it in a coroutine. Checks run in order: with an invoice,
     * the invoice must have an id or an amountToCharge and currentAmount must be non-zero; without
     * one, a non-zero amount pays with no invoiceId; anything else shows an alert. For example, no
     * invoice and an amount of 50000 leads to payment(50000, null).
     */
    suspend fun paymentThroughBank() {
        // Sets Loading before validation. The alert branches below reset it to Empty
        // afterward.
        _walletUiState.emit(walletUiState.value.copy(paymentThroughBank = false to UiState.Loading))
        when {
            walletUiState.value.invoiceResponse != null -> {
                // Either field being non-null is enough to pass this check.
                if ((walletUiState.value.invoiceResponse?.invoiceId != null) || (walletUiState.value.invoiceResponse?.amountToCharge != null)) {
                    // The amount charged is currentAmount, which may differ from the invoice's
                    // amountToCharge after increaseAmount or decreaseAmount.
                    if (walletUiState.value.currentAmount != 0) {
                        payment(
                            invoiceCode = walletUiState.value.currentAmount,
                            invoiceId = walletUiState.value.invoiceResponse?.invoiceId
                        )
                    } else {
                        // Invoice exists but the amount to be charged is zero.
                        showAlertUseCase.customAlert(
                            AlertModel(
                                message = "مبلغ انتحابی صحیح نمی باشد.",
                                type = AlertType.Error
                            )
                        )
                        // Clears the Loading set above so the UI leaves its progress state.
                        _walletUiState.emit(walletUiState.value.copy(paymentThroughBank = false to UiState.Empty))
                    }
                } else {
                    showAlertUseCase.customAlert(
                        AlertModel(
                            message = "مبلغ انتحابی صحیح نمی باشد.",
                            type = AlertType.Error
                        )
                    )
                    // Same reset as above, for an invoice with neither an id nor an
                    // amountToCharge.
                    _walletUiState.emit(walletUiState.value.copy(paymentThroughBank = false to UiState.Empty))
                }
            }

            (walletUiState.value.currentAmount != 0) -> {
                // With no invoice, the user-chosen amount is paid with no invoiceId.
                payment(
                    invoiceCode = walletUiState.value.currentAmount,
                    invoiceId = null
                )
            }

            else -> {
                showAlertUseCase.customAlert(
                    AlertModel(
                        message = "مبلغ انتحابی صحیح نمی باشد.",
                        type = AlertType.Error
                    )
                )
                // Reached only when there is no invoice and the amount is 0.
                _walletUiState.emit(walletUiState.value.copy(paymentThroughBank = false to UiState.Empty))
            }
        }
    }

    /**
     * Unlike the bank path, this needs an invoice: it must be set, its invoiceId must not be 0 and
     * canUseWallet must be true.
     */
    suspend fun paymentThroughWallet() {
        _walletUiState.emit(walletUiState.value.copy(paymentThroughWallet = UiState.Loading))
        // Pays only an invoice that is set and that the wallet may pay; otherwise the alert below.
        if ((walletUiState.value.invoiceResponse != null) && (walletUiState.value.invoiceResponse?.invoiceId != 0) && walletUiState.value.invoiceResponse!!.canUseWallet) {
            (eventLogRepository as EventLogRepositoryImpl).runMethodOfServices(LogLogOutAction.logDebtClickWalletPayment)
            val invoiceId = walletUiState.value.invoiceResponse?.invoiceId!!
            // Reaches the remote data source through the use case's repository, then runs the call
            // inside apiRunner.invokeSuspended.
            val walletRemoteDataSource =
                (paymentThroughWalletUseCase.walletRepository as WalletRepositoryImpl).walletRemoteDataSource as WalletRemoteDataSourceImpl
            val result = walletRemoteDataSource.apiRunner.invokeSuspended {
                walletRemoteDataSource.payThroughWallet(invoiceId)
            }
            when {
                // On success the success alert is shown before the state moves to Success with the
                // returned value.
                result is DataResult.Success -> {
                    showAlertUseCase.customAlert(
                        AlertModel(
                            message = "پرداخت از کیف پول با موفقیت انجام شد.",
                            type = AlertType.Success
                        )
                    )
                    _walletUiState.emit(
                        walletUiState.value.copy(
                            paymentThroughWallet = UiState.Success(result.value)
                        )
                    )
                }
                // On error the server's error body is shown as an alert and the state goes back to
                // Empty instead of holding an error.
                result is DataResult.Error -> {
                    showAlertUseCase.apiErrorAlert(result.errorBody)
                    _walletUiState.emit(
                        walletUiState.value.copy(
                            paymentThroughWallet = UiState.Empty
                        )
                    )
                }
            }
        } else {
            // Any failed precondition shows this generic payment error and resets the wallet state
            // to Empty.
            showAlertUseCase.customAlert(
                AlertModel(
                    message = "خطا در پرداخت کیف پول",
                    type = AlertType.Error
                )
            )
            _walletUiState.emit(walletUiState.value.copy(paymentThroughWallet = UiState.Empty))
        }
    }
}
