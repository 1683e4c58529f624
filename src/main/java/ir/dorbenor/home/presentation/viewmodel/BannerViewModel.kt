/*
 * Keeps the banner rows for the home screen and turns banner presses into logged events and
 * navigation effects. fetchBanners runs the use case in viewModelScope and, on success, replaces
 * or appends the row keyed by banner id and car id in the state flow that the UI collects. event
 * handles BannerPressed by logging the click through the repository's services and then sending a
 * one-off effect chosen by the banner's route type. State keeps the latest value for every
 * collector, while each effect is received once from the channel's flow.
 */
package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.framework.logging.domain.EventLogRepository
import ir.dorbenor.home.domain.usecase.banner.BannerUseCase
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
public class BannerViewModel @Inject constructor(private val bannerUseCase: BannerUseCase, private val eventLogRepository: EventLogRepository): ViewModel(), UnidirectionalViewModel {
    private val _mutableState: MutableStateFlow<BannerContract.State> = MutableStateFlow(BannerContract.State.EMPTY)
    val state: StateFlow<BannerContract.State> = _mutableState.asStateFlow()
    /**
     * The unlimited capacity means send never suspends, so effects queue up while no collector is
     * active.
     */
    private val effectChannel: Channel<BannerContract.Effect> = Channel(Channel.UNLIMITED)
    val effect: Flow<BannerContract.Effect> = effectChannel.receiveAsFlow()

    override fun event(event: Any?) {
        // Any argument that is not a BannerContract.Event makes this cast throw. Events other than
        // BannerPressed are ignored.
        event as BannerContract.Event
        when (event) {
            is BannerContract.Event.BannerPressed -> {
                val bannerModel = event.item
                val eventData = bannerModel.attributionTracker
                val licenseTemp = eventData.eventData.License.toString()
                val url = eventData.eventData.bannerUrl.toString()
                val target = eventData.eventData.Target.toString()
                val eventParams = mapOf(Pair("licence", licenseTemp), Pair("bannerUrl", url), Pair("target", target))
                val eventName = eventData.eventName
                (eventLogRepository as EventLogRepositoryImpl).runMethodOfServices { it.logOnBannerClicked(eventName, eventParams) }
                val routeType = bannerModel.routeType
                // Only "Activity" and "WebView" produce an effect. Any other route type, including
                // a different letter case, causes no navigation.
                when (routeType) {
                    "Activity" -> {
                        viewModelScope.launch {
                            effectChannel.send(BannerContract.Effect.NavigateToScreen(event.item))
                        }
                    }
                    "WebView" -> {
                        viewModelScope.launch {
                            effectChannel.send(BannerContract.Effect.NavigateToWebView(event.item))
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    fun fetchBanners(bannerId: String, carId: String) {
        viewModelScope.launch {
            // A carId of "-1" is sent to the use case as an empty string but stored unchanged. For
            // example, fetchBanners("top", "-1") requests with "" and keys the row as ("top",
            // "-1").
            val ids = if (carId == "-1") "" else carId
            val banners = bannerUseCase.fetchBanners(bannerId, ids)
            // A failed result leaves the state unchanged and raises no effect.
            if (banners is DataResult.Success) {
                val item = banners.value
                // The row height is the item count, so a result with 3 items gives a height of 3.
                val sizes = item.items.size
                val currentState = state.value.banners
                val index = currentState.indexOfFirst { it.id == bannerId && it.carId == carId }
                val updatedBanners = if (index != -1) {
                    val targetRow = currentState[index]
                    // Only data and height are replaced. The row keeps its position and its
                    // existing loading flag.
                    currentState.toMutableList().apply { this[index] = targetRow.copy(data = item, height = sizes) }.toImmutableList()
                } else {
                    // A pair that is not yet present is appended at the end with loading set to
                    // false.
                    currentState.toMutableList().apply { add(BannerContract.BannerRow(id = bannerId, carId = carId, data = item, height = sizes, loading = false)) }.toImmutableList()
                }
                _mutableState.update { it.copy(banners = updatedBanners) }
            }
        }
    }
}
