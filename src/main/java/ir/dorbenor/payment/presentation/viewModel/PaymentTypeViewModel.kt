/*
 * Backs the payment-method screen by keeping one PaymentTypeUiState in a StateFlow and rewriting
 * it as profile, invoice and direct-debit data arrive. Construction starts three coroutines: one
 * loads the profile and invoice, one watches cached direct-debit data, and one caches an
 * activation link. Direct-debit updates rebuild the method list, the selection and the button text
 * through updatePaymentTypeList and updateButtonText. The screen then acts on the chosen method
 * through onActivateDirectDebit, onPayUsingIpg or onPayUsingWallet, which run repository calls on
 * ioDispatcher and report back through callbacks and alerts. Navigation arguments are read from
 * the SavedStateHandle by key.
 */
package ir.dorbenor.payment.presentation.viewModel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginBody
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.core.domain.repository.AuthRepository
import ir.dorbenor.core.domain.repository.AutoLoginRepository
import ir.dorbenor.core.domain.repository.CachedLinkRepository
import ir.dorbenor.core.domain.repository.ProfileRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.presentation.screen.Screen
import ir.dorbenor.payment.domain.entity.payment.PaymentBody
import ir.dorbenor.payment.domain.repository.InvoiceRepository
import ir.dorbenor.payment.domain.repository.PaymentTypeRepository
import ir.dorbenor.payment.presentation.model.DirectDebitStatus
import ir.dorbenor.payment.presentation.model.PaymentRequiredData
import ir.dorbenor.payment.presentation.model.PaymentType
import ir.dorbenor.payment.presentation.model.PaymentTypeItem
import ir.dorbenor.payment.presentation.model.PaymentTypeUiState
import ir.dorbenor.payment.presentation.model.WarningBoxStatus
import ir.dorbenor.payment.presentation.resources.PaymentStrings

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also a DefaultLifecycleObserver, so onResume runs only while an owner has registered this
 * instance as its observer.
 */
@HiltViewModel
class PaymentTypeViewModel @Inject constructor(
    private val paymentTypeRepository: PaymentTypeRepository,
    private val profileRepository: ProfileRepository,
    internal val invoiceRepository: InvoiceRepository,
    private val showAlertUseCase: ShowAlertUseCase,
    private val savedStateHandle: SavedStateHandle,
    internal val ioDispatcher: CoroutineDispatcher,
    private val cachedLinkRepository: CachedLinkRepository,
    internal val autoLoginRepository: AutoLoginRepository,
    private val authRepository: AuthRepository,
    private val appRepository: AppRepository
) : ViewModel(),
    DefaultLifecycleObserver {

    /**
     * Starting state: direct debit is selected and enabled, the gateway is unselected, and there
     * is no wallet entry yet. Direct debit counts as inactive with a cap of 0, and no payment data
     * has loaded. updateButtonText requires exactly one selected item, and this seed meets that.
     */
    private val _uiState = MutableStateFlow(
        PaymentTypeUiState(
            paymentTypeList = mutableListOf(
                PaymentTypeItem(
                    type = PaymentType.DirectDebit,
                    title = "پرداخت مستقیم (سریع)",
                    description = "سقف تراکنش",
                    isSelected = true,
                    isEnabled = true,
                    hasBadge = true,
                ),
                PaymentTypeItem(
                    type = PaymentType.Ipg,
                    title = "درگاه بانکی",
                    description = "تمامی کارت\u200cهای عضو شتاب",
                    isSelected = false,
                    isEnabled = true,
                    hasBadge = false,
                ),
            ),
            paymentRequiredData = UiState.Empty,
            directDebitStatus = DirectDebitStatus(false, 0),
            paymentButtonText = "پرداخت",
            warningBoxStatus = WarningBoxStatus(null, false)
        )
    )
    /**
     * Read-only view for the UI; every write goes through _uiState with emit or update.
     */
    val uiState: StateFlow<PaymentTypeUiState> = _uiState
    /**
     * Set once, from the first non-empty profile link. When it is set,
     * createAutoLoginActivateDirectDebitLink returns it without calling the network.
     */
    private var _directDebitActivateLink: String? = null

    /**
     * The three launches run concurrently with no ordering between them. Direct-debit data may
     * therefore arrive before or after the invoice amount, and each path recomputes the list from
     * whatever is in the state at that moment.
     */
    init {
        viewModelScope.launch { onObserveProfileInfo() }
        viewModelScope.launch { onObserveDirectDebitAutoLink() }
        viewModelScope.launch { preparePaymentRequiredData() }
    }

    /**
     * The profile fetch comes first so its balance can be read when the wallet option is decided.
     * If invoiceId is missing or not numeric, nothing more loads and paymentRequiredData stays
     * Empty.
     */
    private suspend fun preparePaymentRequiredData() {
        fetchUserProfile()
        val invoiceId = getInvoiceId() ?: return
        fetchPaymentListAndUpdateState(invoiceId)
    }

    private suspend fun fetchPaymentListAndUpdateState(invoiceId: Int) {
        // The amount to pay is the invoice's price (GET v1/invoice/{id}).
        fetchInvoiceInfo(invoiceId)
    }

    /**
     * Publishes the loaded data, then adds the wallet option, reselects the method and sets the
     * cap warning, in that order.
     */
    internal suspend fun updateUiStateAfterPreparingPaymentRequiredData(paymentRequiredData: PaymentRequiredData) {
        updatePaymentRequiredData(UiState.Success(paymentRequiredData))
        // The wallet is offered when the profile's balance covers the whole amount.
        val profile = (profileRepository.profileFlow.value as? DataResult.Success)?.value
        // The profile is read once, here. If it is not yet a Success, no wallet entry is added on
        // this pass. The none-check stops a second wallet item being added when this runs again.
        if (profile != null && profile.balance >= paymentRequiredData.amountToPay &&
            _uiState.value.paymentTypeList.none { it.type == PaymentType.Wallet }
        ) {
            _uiState.update {
                it.copy(paymentTypeList = it.paymentTypeList + PaymentTypeItem(
                    type = PaymentType.Wallet,
                    title = "کیف پول",
                    description = "موجودی: ${profile.balanceCurrencyFormatted}",
                    isSelected = false,
                    isEnabled = true,
                    hasBadge = false,
                ))
            }
        }
        // Rebuilding with the existing status re-evaluates the cap against the amount that has
        // just been set. This also resets the selection, so the new wallet entry is left
        // unselected.
        updatePaymentTypeList(_uiState.value.directDebitStatus)
        val directDebitStatus = _uiState.value.directDebitStatus
        // Example: active direct debit with a cap of 500000 and an amount of 700000 shows the
        // warning. An amount of 400000 or inactive direct debit hides it.
        val amountToPay = _uiState.value.paymentRequiredData.value?.amountToPay
        // Warn when an active direct debit cannot cover the whole amount
        updateWarningBoxStatus(
            message = "مبلغ پرداختی از سقف تراکنش پرداخت مستقیم شما بیش\u200cتر است.\nبرای تغییر سقف تراکنش می\u200cتوانید به بخش تنظیمات «پرداخت مستقیم» در منوی اصلی مراجعه کنید.",
            show = amountToPay != null && directDebitStatus.isActivated &&
                    amountToPay > directDebitStatus.maxTransactionAmount
        )
    }

    private suspend fun onObserveDirectDebitAutoLink() {
        // Null emissions are skipped, so the list keeps its last status. collectLatest drops an
        // unfinished rebuild when a newer value arrives.
        cachedLinkRepository.observeDirectDebitData().collectLatest { directDebitData ->
            directDebitData?.let {
                updatePaymentTypeList(
                    DirectDebitStatus(
                        isActivated = it.isActive,
                        maxTransactionAmount = it.maxTransactionAmount
                    )
                )
            }
        }
    }

    private suspend fun onObserveProfileInfo() {
        cachedLinkRepository.observeProfileInfo().collectLatest {
            // The first non-empty link wins and later emissions are ignored.
            if (!it?.link.isNullOrEmpty() && _directDebitActivateLink.isNullOrEmpty()) {
                _directDebitActivateLink = it?.link
            }
        }
    }

    /**
     * Marks only the matching type as selected and recomputes the button text. The type must be in
     * the list. If it is not, nothing is selected and updateButtonText throws, for example when
     * Wallet is chosen before a wallet item exists.
     */
    fun setSelectedItemInPaymentTypeList(paymentType: PaymentType) {
        buildList {
            _uiState.value.paymentTypeList.forEach {
                add(
                    it.copy(
                        isSelected = it.type == paymentType,
                    )
                )
            }
        }.also {
            // The state is built from the current value, but the emit is launched, so the change
            // lands asynchronously. emitSelectedItemState copies only the list and button text
            // onto the newest state.
            _uiState.value.copy(
                paymentTypeList = it,
                paymentButtonText = updateButtonText(
                    it, _uiState.value.directDebitStatus,
                    _uiState.value.paymentRequiredData.value?.amountToPay
                )
            ).let { state ->
                viewModelScope.launch { emitSelectedItemState(state) }
            }
        }
    }

    /**
     * Rebuilds every item from the given status and the current amount, then stores the status.
     * The user's previous choice is not kept.
     */
    private suspend fun updatePaymentTypeList(directDebitStatus: DirectDebitStatus) {
        val amountToPay = _uiState.value.paymentRequiredData.value?.amountToPay
        buildList {
            _uiState.value.paymentTypeList.forEach {
                // Direct debit is usable only when the amount is known and fits the transaction cap
                val canPayWithDirectDebit = if (amountToPay != null) {
                    // Example: inactive direct debit with a known amount gives true, so direct
                    // debit stays selected and enabled and invites activation. Active with a cap
                    // of 500000 against 700000 gives false. An unknown amount also gives false,
                    // which selects the gateway.
                    !directDebitStatus.isActivated || directDebitStatus.maxTransactionAmount >= amountToPay
                } else {
                    false
                }
                if (it.type == PaymentType.DirectDebit) {
                    val maxTransactionAmount = directDebitStatus.maxTransactionAmount
                    // A positive cap is shown as a formatted amount with its currency, and the
                    // currency falls back to a fixed label. A cap of 0 shows a generic tagline.
                    val description = if (maxTransactionAmount > 0) {
                        PaymentStrings.directDebitMaxAmountText(
                            appRepository.formatPriceBasedOnCurrentCurrency(maxTransactionAmount),
                            appRepository.getCurrencyFormatted() ?: "تومان"
                        )
                    } else {
                        "بدون معطلی پرداخت کن!"
                    }
                    add(
                        it.copy(
                            description = description,
                            isSelected = canPayWithDirectDebit,
                            isEnabled = canPayWithDirectDebit
                        )
                    )
                } else {
                    // The gateway is selected exactly when direct debit is not, which keeps a
                    // single selection; the wallet starts unselected.
                    add(it.copy(isSelected = it.type == PaymentType.Ipg && !canPayWithDirectDebit))
                }
            }
        }.also {
            // The button text is computed from the new list before emitting, so the text always
            // matches the selection published with it.
            updateButtonText(it, directDebitStatus, amountToPay).let { currentButtonText ->
                _uiState.emit(
                    _uiState.value.copy(
                        paymentTypeList = it,
                        directDebitStatus = directDebitStatus,
                        paymentButtonText = currentButtonText,
                    )
                )
            }
        }
    }

    /**
     * Picks the label from the selected method. It throws NoSuchElementException if no item in
     * paymentTypeList is selected.
     */
    fun updateButtonText(
        paymentTypeList: List<PaymentTypeItem>,
        directDebitStatus: DirectDebitStatus,
        amountToPay: Int?
    ): String {
        return when (paymentTypeList.currentlySelectedItem.type) {
            PaymentType.DirectDebit -> {
                // Active direct debit shows the formatted amount. Without an amount it falls back
                // to the saved buttonText, then to a default. Inactive direct debit shows an
                // activation label.
                if (directDebitStatus.isActivated) {
                    amountToPay?.let {
                        PaymentStrings.paymentButtonText(
                            appRepository.formatPriceBasedOnCurrentCurrency(it),
                            appRepository.getCurrencyFormatted() ?: "تومان"
                        )
                    } ?: savedStateHandle.get<String>("buttonText")
                    ?: "پرداخت"
                } else "فعال\u200cسازی پرداخت مستقیم"
            }

            // For the gateway, a saved buttonText takes priority over the amount. Without one, a
            // null amount is formatted as 0.
            PaymentType.Ipg -> savedStateHandle.get<String>("buttonText")
                ?: PaymentStrings.paymentButtonText(
                    appRepository.formatPriceBasedOnCurrentCurrency(amountToPay ?: 0),
                    appRepository.getCurrencyFormatted() ?: "تومان"
                )

            PaymentType.Wallet -> "پرداخت از کیف پول"
        }
    }

    /**
     * Uses the first selected item and throws when there is none.
     */
    private val List<PaymentTypeItem>.currentlySelectedItem: PaymentTypeItem
        get() = this.first { it.isSelected }

    /**
     * Swaps in the new data and recomputes the button text with its amount, keeping the current
     * list and direct-debit status. Loading or Empty states have no value, so the amount becomes
     * null.
     */
    suspend fun updatePaymentRequiredData(paymentRequiredData: UiState<PaymentRequiredData>) =
        _uiState.emit(
            _uiState.value.copy(
                paymentRequiredData = paymentRequiredData,
                paymentButtonText = updateButtonText(
                    _uiState.value.paymentTypeList,
                    _uiState.value.directDebitStatus,
                    paymentRequiredData.value?.amountToPay
                )
            )
        )

    /**
     * Combines the invoice and amount with the optional sourceType, callback and gateway
     * navigation arguments. Any absent key becomes null.
     */
    internal fun createPaymentRequiredData(
        invoiceId: Int,
        amountToPay: Int
    ): PaymentRequiredData {
        return PaymentRequiredData(
            invoiceId = invoiceId,
            amountToPay = amountToPay,
            sourceType = savedStateHandle.get<String>("sourceType"),
            callbackLink = savedStateHandle.get<String>("callback"),
            gateway = savedStateHandle.get<String>("gateway"),
        )
    }

    suspend fun createAutoLoginActivateDirectDebitLink(rc: String): String? {
        // A link taken from the profile short-circuits the network call. A link fetched below is
        // returned but not stored, so the next call fetches again.
        if (_directDebitActivateLink != null) return _directDebitActivateLink
        val body = AutoLoginBody(rc)
        val response = withContext(ioDispatcher) {
            autoLoginRepository.createAutoLoginActivateDirectDebitPaymentLink(body)
        }
        return when (response) {
            is DataResult.Success -> response.value.data.link
            is DataResult.Error -> {
                // On failure the screen falls back to the gateway and shows an explanatory
                // warning. Returning null tells onActivateDirectDebit to show its alert as well.
                setSelectedItemInPaymentTypeList(paymentType = PaymentType.Ipg)
                updateWarningBoxStatus(
                    message = "هم\u200cاکنون امکان فعال کردن پرداخت مستقیم وجود ندارد. لطفا پرداخت خود را از درگاه بانکی پی بگیرید.",
                    show = true
                )
                null
            }
        }
    }

    /**
     * Builds the new warning from the current state, then emits it asynchronously.
     * emitWarningBoxState applies only warningBoxStatus to the newest state.
     */
    fun updateWarningBoxStatus(message: String, show: Boolean) {
        _uiState.value.copy(
            warningBoxStatus = WarningBoxStatus(message = message, show = show)
        ).let {
            viewModelScope.launch { emitWarningBoxState(it) }
        }
    }

    private suspend fun emitWarningBoxState(it: PaymentTypeUiState) =
        _uiState.emit(_uiState.value.copy(warningBoxStatus = it.warningBoxStatus))

    /**
     * Example: "42" gives 42, while "42a" or an absent key gives null.
     */
    fun getInvoiceId() = savedStateHandle.get<String>("invoiceId")?.toIntOrNull()

    /**
     * The rc value embeds the invoice id. onLinkReceived runs only when a link comes back;
     * otherwise an API-style error alert is shown.
     */
    suspend fun onActivateDirectDebit(
        invoiceId: Int,
        onLinkReceived: (String) -> Unit,
    ) {
        "https://app.example/user/direct-debit/0?app=true&invoice_id=$invoiceId".let {
            createAutoLoginActivateDirectDebitLink(rc = it)?.let { activateDirectDebitLink ->
                onLinkReceived(activateDirectDebitLink)
            } ?: showErrorAlert(
                apiErrorBody = ApiErrorBody(
                    "هم\u200cاکنون امکان فعال کردن پرداخت مستقیم وجود ندارد. لطفا پرداخت خود را از درگاه بانکی پی بگیرید.",
                    123
                )
            )
        }
    }

    fun showErrorAlert(apiErrorBody: ApiErrorBody) {
        showAlertUseCase.apiErrorAlert(apiErrorBody)
    }

    /**
     * entityClass drives the request and its result. "DIRECT_DEBIT" sets direct and ends with two
     * route patterns and a success alert. "IPG" hands the gateway URL to its callback. On success,
     * any other value triggers no callback.
     */
    suspend fun onPayUsingIpg(
        entityId: Int,
        cardToken: String,
        invoiceId: Int,
        entityClass: String,
        paymentMethod: String,
        onPayUsingDirectDebitProcessFinished: (String, String) -> Unit,
        onPayUsingIpgProcessFinished: (String) -> Unit
    ) {
        // The amount falls back to 0 when payment data has not loaded. An empty cardToken is sent
        // as a null reference code.
        val body = PaymentBody(
            amount = _uiState.value.paymentRequiredData.value?.amountToPay ?: 0,
            callback = _uiState.value.paymentRequiredData.value?.callbackLink,
            direct = entityClass == "DIRECT_DEBIT",
            invoiceId = invoiceId,
            paymentType = entityClass,
            referenceCode = cardToken.ifEmpty { null }
        )
        withContext(ioDispatcher) {
            paymentTypeRepository.payUsingIpg(
                body = body,
                paymentMethod
            )
        }.also { ipgResponse ->
            when (ipgResponse) {
                is DataResult.Success -> {
                    // The route patterns are passed with their placeholders unfilled, so filling
                    // them is left to the callback.
                    if (entityClass == "DIRECT_DEBIT") {
                        onPayUsingDirectDebitProcessFinished(
                            "Debts?filterTypes={filterTypes}&carId={carId}&secret={secret}",
                            "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}"
                        )
                        showAlertUseCase.customAlert(
                            AlertModel(
                                message = "پرداخت شما با موفقیت انجام شد.",
                                type = AlertType.Success,
                            )
                        )
                    } else if (entityClass == "IPG")
                        onPayUsingIpgProcessFinished(ipgResponse.value.paymentUrl)
                }

                is DataResult.Error -> showErrorAlert(ipgResponse.errorBody)
            }
        }
    }

    /**
     * The wallet request reuses the gateway body shape with direct set to false. On success it
     * passes a debts route built with all-null arguments and a home route pattern. Errors surface
     * as an alert.
     */
    suspend fun onPayUsingWallet(
        entityId: Int,
        cardToken: String,
        invoiceId: Int,
        paymentMethod: String,
        onPayUsingWalletProcessFinished: (String, String) -> Unit
    ) {
        val body = PaymentBody(
            amount = _uiState.value.paymentRequiredData.value?.amountToPay ?: 0,
            callback = _uiState.value.paymentRequiredData.value?.callbackLink,
            direct = false,
            invoiceId = invoiceId,
            paymentType = "IPG",
            referenceCode = cardToken.ifEmpty { null }
        )
        withContext(ioDispatcher) {
            paymentTypeRepository.payUsingWallet(
                body = body,
                paymentMethod
            )
        }.let {
            when (it) {
                is DataResult.Success -> {
                    onPayUsingWalletProcessFinished(
                        Screen.DebtsScreen.createRoute(null, null, null),
                        "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}"
                    )
                }

                is DataResult.Error -> showErrorAlert(it.errorBody)
            }
        }
    }

    /**
     * Refetches the profile each time the owner resumes, so a balance changed elsewhere can be
     * picked up.
     */
    override fun onResume(owner: LifecycleOwner) {
        viewModelScope.launch { refreshProfile() }
    }

    /**
     * Fetches without the token check used by fetchUserProfile.
     */
    private suspend fun refreshProfile() {
        profileRepository.fetchProfile()
    }

    /**
     * Skips the fetch when the user token is null or empty, for example when nobody is signed in.
     */
    private suspend fun fetchUserProfile() {
        authRepository.getUserToken().let {
            if (!it.isNullOrEmpty()) {
                profileRepository.fetchProfile()
            }
        }
    }

    private suspend fun emitSelectedItemState(it: PaymentTypeUiState) = _uiState.emit(
        _uiState.value.copy(
            paymentTypeList = it.paymentTypeList,
            paymentButtonText = it.paymentButtonText,
        )
    )
}
