/*
 * This view model builds a payment invoice from JSON data and a source type held in
 * SavedStateHandle, lets the user apply a discount code and toggle wallet use, and then starts an
 * IPG or wallet payment. All screen state lives in one MutableStateFlow of InvoiceUiState, and
 * every update copies the current value and emits the copy. Creating the view model calls
 * fetchInvoice, which picks the invoice endpoint by "sourceType" and routes the result to the
 * success or error handler. Applying a discount validates the code first, records it as checked
 * and then refetches the invoice. amountToPay and finalPriceFormatted derive payment values from
 * the loaded invoice and the wallet flag.
 */
package ir.dorbenor.payment.presentation.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.presentation.model.payment.InvoiceRequiredData
import ir.dorbenor.core.presentation.util.MoshiConvertor
import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse
import ir.dorbenor.payment.domain.entity.invoice.DebtInvoiceBody
import ir.dorbenor.payment.domain.entity.invoice.PolicePenaltyInquiryInvoiceBody
import ir.dorbenor.payment.domain.entity.invoice.discount.ValidateDiscountResponse
import ir.dorbenor.payment.domain.entity.payment.IpgPaymentResponse
import ir.dorbenor.payment.domain.entity.payment.PaymentBody
import ir.dorbenor.payment.domain.entity.payment.WalletPaymentResponse
import ir.dorbenor.payment.domain.repository.InvoiceRepository
import ir.dorbenor.payment.domain.repository.PaymentTypeRepository
import ir.dorbenor.payment.presentation.model.InputState
import ir.dorbenor.payment.presentation.model.InvoiceRequiredDataState
import ir.dorbenor.payment.presentation.model.InvoiceUiState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt supplies the repositories, the saved-state arguments and the alert use case. Payment calls
 * switch to the injected ioDispatcher.
 */
@HiltViewModel
class InvoiceViewModel @Inject constructor(
    private val invoiceRepository: InvoiceRepository,
    private val paymentTypeRepository: PaymentTypeRepository,
    internal val appRepository: AppRepository,
    private val savedStateHandle: SavedStateHandle,
    dataResultMapper: DataResultMapper,
    private val showAlertUseCase: ShowAlertUseCase,
    private val moshiConvertor: MoshiConvertor,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * The starting state has no checked discount, the wallet switched off, an Empty invoice, a
     * blank discount input and a fixed button label.
     */
    private val _uiState = MutableStateFlow(
        InvoiceUiState(
            invoiceRequiredDataState = InvoiceRequiredDataState(null, false),
            invoiceInfo = UiState.Empty,
            inputState = InputState(null, "", null),
            buttonText = "پرداخت"
        )
    )
    /**
     * Collectors see each emitted copy of the state, but only through this read-only view.
     */
    val uiState: StateFlow<InvoiceUiState> = _uiState

    /**
     * The fetch starts as soon as the instance exists, so the "sourceType" and
     * "invoiceRequiredData" arguments must already be in the saved state.
     */
    init {
        fetchInvoice()
    }
    /**
     * The error body may be null; the alert use case receives it as given.
     */
    private fun showErrorAlert(apiErrorBody: ApiErrorBody?) {
        showAlertUseCase.apiErrorAlert(apiErrorBody = apiErrorBody)
    }

    /**
     * The invoice is set to Loading before the request. If "sourceType" is missing or matches
     * neither branch, no request is made and the invoice stays Loading. The discount code is
     * forwarded on both paths.
     */
    internal fun fetchInvoice(discountCode: String? = null) {
        viewModelScope.launch {
            updateInvoiceInfo(null)
            when(savedStateHandle.get<String?>("sourceType")){
                "PAYMENT_POLICE_PENALTY_INQUIRY" -> createPolicePenaltyInquiryInvoice(discountCode)
                "DEBT" -> createDebtsInvoice(discountCode)
            }
        }
    }

    /**
     * The getter result is copied into a local because each access of invoiceRequiredData parses
     * the JSON again.
     */
    private suspend fun createDebtsInvoice(discountCode: String?){
        val invoiceRequiredData = invoiceRequiredData
        // If the saved data or its debts are null, an empty items list is sent. Unlike the inquiry
        // path, this call is not moved to another dispatcher.
        invoiceRepository.createDebtsInvoice(
            DebtInvoiceBody(
                code = discountCode,
                items = invoiceRequiredData?.debts?.items ?: emptyList(),
            )
        ).let {
            when (it) {
                is DataResult.Error -> onInvoiceErrorResponse(it)
                is DataResult.Success -> onInvoiceSuccessResponse(it)
            }
        }
    }
    /**
     * License and inquiryId are required, but otpCode may be null. Each of the three reads parses
     * the saved JSON again.
     */
    suspend fun createPolicePenaltyInquiryInvoice(discountCode: String? = null){
        val license = invoiceRequiredData?.license
        val inquiryId = invoiceRequiredData?.policePenaltyInquiry?.inquiryId
        val otpCode = invoiceRequiredData?.policePenaltyInquiry?.otpCode
        if(license.isNullOrEmpty() || inquiryId.isNullOrEmpty()) {
            showErrorAlert(
                ApiErrorBody(
                    "مشکل در دریافت اطلاعات فرم پیش پرداخت",
                    123
                )
            )
            // Returning here skips the request, so after fetchInvoice the invoice remains Loading
            // and only the alert is shown.
            return
        }

        val body = PolicePenaltyInquiryInvoiceBody(
            otp = otpCode,
            license = license,
            code = discountCode
        )
        // The repository call runs on Dispatchers.IO, and its result is handled back in the
        // caller's context.
        withContext(Dispatchers.IO) {
            invoiceRepository.fetchPolicePenaltyInquiryInvoice(
                inquiryId = inquiryId,
                body = body
            )
        }.let {
            when (it) {
                is DataResult.Error -> onInvoiceErrorResponse(it)
                is DataResult.Success -> onInvoiceSuccessResponse(it)
            }
        }
    }
    /**
     * The loaded invoice is stored first. The required-data state is then re-emitted with its
     * current checked code, and the wallet flag is kept because useWallet defaults to null.
     */
    suspend fun onInvoiceSuccessResponse(it: DataResult.Success<*>) {
        updateInvoiceInfo(it)
        updateInvoiceRequiredData(checkedDiscountCode = _uiState.value.invoiceRequiredDataState.checkedDiscountCode)
    }

    /**
     * The invoice becomes an Error state and the error body is also shown as an alert.
     */
    suspend fun onInvoiceErrorResponse(it: DataResult.Error) {
        updateInvoiceInfo(it)
        showErrorAlert(it.errorBody)
    }

    // A null result means the invoice is still loading
    private suspend fun updateInvoiceInfo(result: DataResult<*>?) {
        // These casts are preconditions. A success value must be a CreateInvoiceResponse, and an
        // error body must be a non-null ApiErrorBody, or the cast throws.
        val invoiceInfo: UiState<CreateInvoiceResponse> = when (result) {
            null -> UiState.Loading
            is DataResult.Success<*> -> UiState.Success(result.value as CreateInvoiceResponse)
            is DataResult.Error -> UiState.Error(result.errorBody as ApiErrorBody)
        }
        _uiState.emit(_uiState.value.copy(invoiceInfo = invoiceInfo))
    }

    /**
     * A null useWallet keeps the current flag. The new state is computed now from the current
     * value, but it is emitted in a launched coroutine, so it may not be visible when this
     * returns.
     */
    fun updateInvoiceRequiredData(checkedDiscountCode: String?, useWallet: Boolean? = null) {
        val invoiceRequiredDataState = _uiState.value.invoiceRequiredDataState.copy(
            checkedDiscountCode = checkedDiscountCode,
            isWalletBeingUsed = useWallet ?: _uiState.value.invoiceRequiredDataState.isWalletBeingUsed
        )
        val uiState = _uiState.value.copy(
            invoiceRequiredDataState = invoiceRequiredDataState
        )
        viewModelScope.launch {
            _uiState.emit(uiState)
        }
    }

    /**
     * A null isNotEmpty counts as false, a null discountCode keeps the code already typed, and a
     * null errorMessage clears any shown error.
     */
    fun updateDiscountInputState(isNotEmpty: Boolean? = null, discountCode: String? = null, errorMessage: String? = null) {
        val invoiceInputState = InputState(
            isNotEmptyDiscount = isNotEmpty == true,
            discountCode = discountCode ?: _uiState.value.inputState.discountCode,
            discountCodeError = errorMessage
        )
        val uiState = _uiState.value.copy(
            inputState = invoiceInputState,
        )
        viewModelScope.launch {
            _uiState.emit(uiState)
        }
    }

    /**
     * Returns true only when the server confirms the code. An invalid code sets a field error, and
     * a failed check shows a warning; both return false.
     */
    suspend fun onApplyDiscountToInvoice(): Boolean {
        val discountCode = _uiState.value.inputState.discountCode
        val validateDiscountCodeResponse = validateDiscountCode(discountCode)
        return when (validateDiscountCodeResponse) {
            true -> {
                // The code is stored as checked before the refetch, which sets the invoice back to
                // Loading and sends the code to the server.
                updateInvoiceRequiredData(discountCode, useWallet = null)
                fetchInvoice(discountCode)
                true
            }

            false -> {
                // Passing discountCode as null keeps the typed code in the field while the fixed
                // error text appears under it.
                updateDiscountInputState(
                    isNotEmpty = true,
                    discountCode = null,
                    errorMessage = "کد تخفیف وارد شده صحیح نمی\u200cباشد."
                )
                false
            }

            null -> {
                // The input state is left untouched here; only a warning alert is shown.
                showAlertUseCase.customAlert(
                    AlertModel(
                        message = "بررسی کد تخفیف با مشکل مواجه شد. لطفا دوباره تلاش کنید.",
                        type = AlertType.Warning
                    )
                )
                false
            }
        }
    }

    /**
     * This returns true or false for a valid or invalid code, and null when the request fails. The
     * debt types are comma-joined, so types "A" and "B" are sent as "A,B"; the inquiry invoice, which
     * has no debts, sends its source type.
     */
    private suspend fun validateDiscountCode(discountCode: String): Boolean? {
        val paymentInfo = invoiceRequiredData
        // An empty debts list joins to "" and not null, so the source-type fallback applies only
        // when the data, its debts or the items are null.
        val invoiceDebtTypes = paymentInfo?.debts?.items?.joinToString(",") { it.type }
            ?: savedStateHandle.get<String?>("sourceType").orEmpty()

        // The success value must be a ValidateDiscountResponse. Any error is reduced to null and
        // its body is dropped.
        return when (val result = invoiceRepository.validateDiscountCode(discountCode, invoiceDebtTypes)) {
            is DataResult.Success<*> -> (result.value as ValidateDiscountResponse).data.isValid
            is DataResult.Error -> {
                null
            }
        }
    }


    /**
     * The wallet covers as much of the price as it can. For example, with a finalPrice of 50000
     * and a balance of 20000 and the wallet on, the result is 30000; with a balance of 60000 it is
     * 0; with the wallet off it is 50000. With no invoice loaded, the result is 0.
     */
    val amountToPay
        get(): Int {
            val finalPrice = _uiState.value.invoiceInfo.value?.finalPrice ?: 0
            val balance = _uiState.value.invoiceInfo.value?.balance ?: 0
            return if (_uiState.value.invoiceRequiredDataState.isWalletBeingUsed)
                if (finalPrice >= balance) finalPrice - balance else 0
            else finalPrice
        }

    /**
     * Both strings come preformatted from the invoice response, and the result is null while no
     * invoice is loaded.
     */
    internal val finalPriceFormatted: String?
        get() {
            val useWallet = _uiState.value.invoiceRequiredDataState.isWalletBeingUsed
            val finalPriceFormatted = _uiState.value.invoiceInfo.value?.finalPriceCurrencyFormatted
            val finalPriceWithWalletFormatted =
                _uiState.value.invoiceInfo.value?.finalPriceWithWalletCurrencyFormatted

            return if (useWallet) finalPriceWithWalletFormatted else finalPriceFormatted
        }

    /**
     * The JSON is read and parsed on every access. A missing or empty key gives null, and
     * malformed JSON throws from the Moshi adapter.
     */
    internal val invoiceRequiredData: InvoiceRequiredData?
        get() {
            val json = savedStateHandle.get<String?>("invoiceRequiredData")
            return if (json.isNullOrEmpty()) null
            else moshiConvertor.moshi.adapter(InvoiceRequiredData::class.java).fromJson(json)
        }


    suspend fun createIpgPaymentRequest(
        amount: Int,
        invoiceUid: String,
        walletBalanceId: Int,
        gateway: String,
        onResponse: (ipgPaymentUrl: String) -> Unit,
        onRedirectUri: (redirectUri: String, successRedirectUri: String) -> Unit
    ) {
        // invoiceUid must be numeric, because toInt throws NumberFormatException otherwise.
        val body = PaymentBody(
            amount = amount,
            callback = null,
            direct = false,
            invoiceId = invoiceUid.toInt(),
            paymentType = "IPG",
            referenceCode = null
        )
        val result = withContext(ioDispatcher) {
            paymentTypeRepository.payUsingIpg(body, gateway)
        }
        when (result) {
            is DataResult.Success<*> -> {
                // onRedirectUri receives the fixed route templates, with their placeholders
                // unfilled, before onResponse receives the payment URL.
                onRedirectUri(
                    "Debts?filterTypes={filterTypes}&carId={carId}&secret={secret}",
                    "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}"
                )
                val ipgPaymentResponse = result.value as IpgPaymentResponse
                onResponse(ipgPaymentResponse.paymentUrl)
            }

            is DataResult.Error -> {
                showErrorAlert(result.errorBody)
            }
        }
    }

    /**
     * The request body is built the same way as in createIpgPaymentRequest; only the repository
     * call differs. No payment URL is returned on this path.
     */
    suspend fun createWalletPayment(
        amount: Int,
        invoiceUid: String,
        walletBalanceId: Int,
        gateway: String,
        onRedirectUri: (redirectUri: String, successRedirectUri: String) -> Unit
    ) {
        val body = PaymentBody(
            amount = amount,
            callback = null,
            direct = false,
            invoiceId = invoiceUid.toInt(),
            paymentType = "IPG",
            referenceCode = null
        )
        val result = withContext(ioDispatcher) {
            paymentTypeRepository.payUsingWallet(body, gateway)
        }
        when (result) {
            is DataResult.Success<*> -> {
                // On success, the server's message is shown as a success alert before the redirect
                // routes are passed on.
                showAlertUseCase.customAlert(
                    AlertModel(
                        message = (result.value as WalletPaymentResponse).message,
                        type = AlertType.Success
                    )
                )
                onRedirectUri(
                    "Debts?filterTypes={filterTypes}&carId={carId}&secret={secret}",
                    "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}"
                )
            }

            is DataResult.Error -> {
                // Failures only show the error alert; onRedirectUri is not called.
                showErrorAlert(result.errorBody)
            }
        }
    }
}
