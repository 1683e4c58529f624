package ir.dorbenor.carwash.presentation.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import ir.dorbenor.carwash.domain.usecase.GetCarWashListUseCase
import ir.dorbenor.carwash.domain.usecase.GetCarWashPageDetailUseCase
import ir.dorbenor.carwash.presentation.model.CarWashPageDetailUiModel
import ir.dorbenor.carwash.presentation.model.CarWashUiModel
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.core.domain.onSuccess
import ir.dorbenor.core.domain.usecase.GetLogItemsUseCase
import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.framework.logging.domain.EventLogRepository
import ir.dorbenor.gasstation.presentation.model.MapMarker

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

/**
 * ViewModel مسئول مدیریت منطق و وضعیت صفحه شستشوی خودرو است.
 *
 * این کلاس مسئولیت‌هایی مانند مدیریت نقاط روی نقشه، بارگذاری لیست مراکز شستشو با قابلیت Paging،
 * جستجوی پویا و مدیریت دریافت لوکیشن را بر عهده دارد.
 *
 * @property getCarWashListUseCase UseCase برای دریافت جریان داده‌های صفحه‌بندی شده شستشوها.
 * @property getCarWashPageDetailUseCase UseCase برای دریافت جزئیات صفحه.
 * @property ioDispatcher دیسپچر مخصوص عملیات ورودی/خروجی.
 * @property markers لیستی از مارکرهای فعلی روی نقشه که به صورت تجمیعی مدیریت می‌شوند.
 */
@HiltViewModel
class CarWashViewModel @Inject constructor(
    private val getCarWashListUseCase: GetCarWashListUseCase,
    private val getCarWashPageDetailUseCase: GetCarWashPageDetailUseCase,
    private val getLogItemsUseCase: GetLogItemsUseCase,
    private val eventLogRepository: EventLogRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel(), UnidirectionalViewModel {

    // هماهنگ‌سازی وضعیت داخلی برای تغییرات قابل مشاهده در رابط کاربری.
    private val _mutableState = MutableStateFlow(CarWashContract.State.EMPTY)
    /**
     * The unlimited channel never suspends send, so effects are buffered rather than dropped.
     */
    val state: StateFlow<CarWashContract.State> = _mutableState.asStateFlow()

    // کانال ارسال رویدادهای یکباره (Effect) به لایه UI.
    private val effectChannel = Channel<CarWashContract.Effect>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each effect to only one collector, and effects sent while nothing
     * collects wait in the channel.
     */
    val effect: Flow<CarWashContract.Effect> = effectChannel.receiveAsFlow()

    /**
     * لیست نقاط مورد نظر روی نقشه که با هر آیتم دریافتی از لیست صفحه‌بندی شده تکمیل می‌شود.
     */
    private val markers = mutableListOf<MapMarker>()

    /**
     * جریان جستجوی پویا (Reactive Search Flow):
     * - ادغام (Combine) متن جستجو و عرض جغرافیایی فعلی.
     * - اعمال Debounce برای جلوگیری از ارسال درخواست‌های مکرر در هنگام تایپ.
     * - مدیریت درخواست‌های جدید با لغو درخواست قبلی (transformLatest).
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    private val _searchResult: Flow<PagingData<CarWashUiModel>> = combine(
        _mutableState.map { it.query },
        _mutableState.map { it.latitude },
        ::Pair,
    ).debounce(250)
        .distinctUntilChanged()
        .transformLatest { (query, latitude) ->
            emitAll(
                getCarWashListUseCase(
                    query,
                    latitude,
                    _mutableState.value.longitude,
                ),
            )
        }.map { pagingData -> getMarkers(pagingData) }
        .cachedIn(viewModelScope)
        // اجرای پردازش دیتای پیجینگ روی دیسپچر ورودی/خروجی.
        .flowOn(ioDispatcher)

    init {
        // جمع‌آوری نتایج صفحه‌بندی شده و قرار دادن آن‌ها در State.
        viewModelScope.launch {
            // Only query and latitude drive a new search: after 250 ms without change, a differing
            // pair cancels the previous list. Longitude is read from the current state when the
            // search starts, so a longitude-only change triggers nothing.
            _searchResult.collect { pagingData ->
                _mutableState.update {
                    it.copy(
                        carWashResponseFlow = flowOf(pagingData),
                    )
                }
            }
        }

        // بارگذاری اولیه اطلاعات صفحه بر اساس لوکیشن فعلی.
        viewModelScope.launch {
            // Each new pair of coordinates re-runs this request and cancels the previous one.
            _mutableState.map { it.latitude to it.longitude }
                .distinctUntilChanged()
                .collectLatest { (latitude, longitude) ->
                    getCarWashPageDetailUseCase(latitude, longitude)
                        .flowOn(ioDispatcher)
                        .collect {
                            collectCarWashPageDetail(it)
                        }
                }
        }

        // دریافت آیتم‌های لاگ صفحه شستشو و ارسال آن‌ها به سرویس‌های لاگ رویداد.
        viewModelScope.launch {
            // Only success is handled; a failure sends nothing. Null values become empty strings,
            // and for a duplicate key associate keeps the last value.
            getLogItemsUseCase("car_wash").onSuccess { res ->
                val logItems = res.logItems.associate { it.key to it.value.orEmpty() }
                (eventLogRepository as EventLogRepositoryImpl).runMethodOfServices {
                    it.openCarWashPage(logItems)
                }
            }
        }
    }

    /**
     * مدیریت رویدادهای کاربر (User Intents).
     */
    override fun event(obj: Any?) {
        val event = obj as CarWashContract.Event
        when (event) {
            is CarWashContract.Event.LocationReceived -> {
                // Coordinates and refresh are set in two separate updates, so a collector may
                // briefly see the new location with the old refresh value.
                _mutableState.update {
                    it.copy(
                        longitude = event.long,
                        latitude = event.lat,
                    )
                }
                // تغییر وضعیت refresh پس از به‌روزرسانی لوکیشن.
                _mutableState.update {
                    it.copy(
                        refresh = !it.refresh,
                    )
                }
            }

            is CarWashContract.Event.OnQueryChanged -> {
                _mutableState.update {
                    it.copy(
                        query = event.query,
                    )
                }
            }

            CarWashContract.Event.OnPermissionClicked -> {
                // event is not a suspend function, so each send runs in its own coroutine in
                // viewModelScope.
                viewModelScope.launch {
                    effectChannel.send(CarWashContract.Effect.RequestPermission)
                }
            }

            is CarWashContract.Event.SetTurnOnLocationDialogVisibility -> {
                _mutableState.update {
                    it.copy(
                        isTurnOnLocationDialogVisible = event.visibility,
                    )
                }
            }

            is CarWashContract.Event.OnCarWashClicked -> {
                viewModelScope.launch {
                    effectChannel.send(CarWashContract.Effect.NavigateToCarWashDetailScreen(event.id))
                }
            }

            is CarWashContract.Event.OnNavigationClicked -> {
                viewModelScope.launch {
                    effectChannel.send(
                        CarWashContract.Effect.OpenNavigationApps(
                            event.latitude,
                            event.longitude,
                        )
                    )
                }
            }

            is CarWashContract.Event.OnMarkerClicked -> {
                viewModelScope.launch {
                    // A marker tap opens the same detail screen as a list tap.
                    effectChannel.send(CarWashContract.Effect.NavigateToCarWashDetailScreen(event.id))
                }
            }

            CarWashContract.Event.OnBackPressed -> {
                viewModelScope.launch {
                    effectChannel.send(CarWashContract.Effect.ClosePage)
                }
            }
        }
    }

    /**
     * مدیریت جزئیات تکمیلی صفحه شستشوی خودرو.
     */
    private fun collectCarWashPageDetail(it: Result<CarWashPageDetailUiModel>) {
        viewModelScope.launch {
            // A failed result is ignored and the previous pageDetail stays in place.
            it.onSuccess { uiModel ->
                _mutableState.update {
                    it.copy(
                        carWashPageDetail = uiModel
                    )
                }
            }
        }
    }

    /**
     * برای هر آیتم لیست صفحه‌بندی شده، مارکر متناظر به لیست مارکرها اضافه و
     * لیست به‌روز شده در State قرار داده می‌شود؛ خود آیتم بدون تغییر برگردانده می‌شود.
     */
    fun getMarkers(pagingData: PagingData<CarWashUiModel>): PagingData<CarWashUiModel> =
        pagingData.also {
            markers.clear()
            _mutableState.update { it.copy(mapMarkers = markers.toImmutableList()) }
        }.map { item ->
            markers.add(
                MapMarker(
                    item.latitude,
                    item.longitude,
                    item.titleText,
                    item.id,
                )
            )
            // Each item that passes through the lazy map appends one marker and publishes a fresh
            // immutable copy, so markers arrive page by page as the list is read; each search's
            // list starts them afresh.
            _mutableState.update { it.copy(mapMarkers = markers.toImmutableList()) }
            item
        }
}
