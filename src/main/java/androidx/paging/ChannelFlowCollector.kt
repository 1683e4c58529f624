/*
 * Implements one flow collector whose reaction to each emitted value is chosen by an integer
 * classId, paired with an untyped target that each branch casts to the type it needs. Depending on
 * the id, a value is forwarded to a channel, applied to Compose interaction, motion-scale, paging,
 * web or shimmer state, handed to a callback, or used to update a view model's state. The id and
 * the target must belong together, because in most branches a mismatched target fails with a
 * ClassCastException on the first emit.
 */
package androidx.paging

import app.components.ComposeUtils

import android.webkit.WebView

import androidx.compose.foundation.interaction.FocusInteraction.Focus
import androidx.compose.foundation.interaction.FocusInteraction.Unfocus
import androidx.compose.foundation.interaction.HoverInteraction.Enter
import androidx.compose.foundation.interaction.HoverInteraction.Exit
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction.Cancel
import androidx.compose.foundation.interaction.PressInteraction.Press
import androidx.compose.foundation.interaction.PressInteraction.Release
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.MotionDurationScaleImpl
import androidx.paging.compose.LazyPagingItems

import com.google.accompanist.web.WebContent
import com.valentinilk.shimmer.ShimmerArea

import ir.dorbenor.carService.presentation.carPrice.viewModel.PickerSheetViewModel
import ir.dorbenor.carService.presentation.fuel.model.FuelPriceUiModel
import ir.dorbenor.carService.presentation.fuel.viewmodel.FuelViewModel
import ir.dorbenor.carService.presentation.road.viewModel.CarRoadUiState
import ir.dorbenor.carService.presentation.road.viewModel.CarRoadViewModel
import ir.dorbenor.carwash.presentation.viewmodel.CarWashViewModel
import ir.dorbenor.clearance.presenetation.viewModel.ClearanceUiState
import ir.dorbenor.clearance.presenetation.viewModel.ClearanceViewModel
import ir.dorbenor.core.data.ApiErrorBodyR
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.gasstation.presentation.viewmodel.GasStationViewModel
import ir.dorbenor.onBoarding.carInfo.presentation.viewModel.OnBoardingCarInfoViewModel
import ir.dorbenor.onBoarding.carInfo.presentation.viewModel.model.OnBoardingCarInfoUiState

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// Shared collector; classId selects what is done with each emitted value.
class ChannelFlowCollector(val classId: Int, val channel: Any) : FlowCollector<Any?> {
    /**
     * Builds the collector for a producer scope by fixing classId at 0, so each emitted value is
     * sent on to that scope.
     */
    constructor(channel: SimpleProducerScopeImpl) : this(0, channel)

    override suspend fun emit(value: Any?) {
        // Ids 0 to 14 have their own branches, and any other id reaches the final else branch.
        when (this.classId) {
            0 -> {
                // send suspends while the channel cannot accept the value, so the upstream flow
                // waits on the consumer instead of dropping values.
                this.channel as SendChannel<Any?>
                this.channel.send(value)
            }
            1 -> {
                // Keeps the list equal to the interactions still in progress. Enter, Focus and
                // Press are added, and each matching end event removes the start object it
                // references. The list is empty once every hover, focus and press has ended, and
                // other interaction kinds are ignored.
                val interaction = value as Interaction
                if (interaction is Enter) {
                    this.channel as SnapshotStateList<Interaction>
                    this.channel.add(interaction)
                } else if (interaction is Exit) {
                    this.channel as SnapshotStateList<Interaction>
                    this.channel.remove(interaction.enter)
                } else if (interaction is Focus) {
                    this.channel as SnapshotStateList<Interaction>
                    this.channel.add(interaction)
                } else if (interaction is Unfocus) {
                    this.channel as SnapshotStateList<Interaction>
                    this.channel.remove(interaction.focus)
                } else if (interaction is Press) {
                    this.channel as SnapshotStateList<Interaction>
                    this.channel.add(interaction)
                } else if (interaction is Release) {
                    this.channel as SnapshotStateList<Interaction>
                    this.channel.remove(interaction.press)
                } else if (interaction is Cancel) {
                    this.channel as SnapshotStateList<Interaction>
                    this.channel.remove(interaction.press)
                }
            }
            2 -> {
                this.channel as MotionDurationScaleImpl
                // Any Number is accepted and converted to Float, so an Int 2 becomes 2.0f.
                this.channel.scaleFactor = (value as Number).toFloat()
            }
            3 -> {
                this.channel as Channel<Unit>
                // trySend does not suspend. If the channel cannot take the value right now, the
                // result is discarded and the signal is dropped.
                this.channel.trySend(value as Unit)
            }
            4 -> {
                this.channel as LazyPagingItems<*>
                // Each new CombinedLoadStates replaces the paging items' loadState, so readers see
                // the latest refresh, prepend and append status.
                this.channel.loadState = value as CombinedLoadStates
            }
            5 -> {
                this.channel as (List<*>?) -> Unit
                // Here the target is a plain callback, and it is invoked with the list, which may
                // be null.
                this.channel(value as List<*>?)
            }
            6 -> {
                val webContent = value as WebContent
                // Only Url content is loaded. Other WebContent kinds are ignored, and so is the
                // case where the state does not yet hold a WebView.
                if (webContent is WebContent.Url) {
                    val webView = (this.channel as MutableState<*>).value as WebView?
                    webView?.loadUrl(webContent.url, webContent.additionalHttpHeaders)
                }
            }
            7 -> {
                ComposeUtils.requireNull(value)
            }
            8 -> {
                val rect = value as Rect
                this.channel as ShimmerArea
                // Bounds are recomputed only when the requested rectangle actually changes, so
                // repeated emissions of the same Rect cost just this comparison.
                if (this.channel.requestedShimmerBounds != rect) {
                    this.channel.requestedShimmerBounds = rect
                    this.channel.computeShimmerBounds()
                }
            }
            9 -> {
                this.channel as PickerSheetViewModel
                this.channel.carPriceUseCase.fetchCarBrand(value as String)
            }
            10 -> {
                val result = value as Result<ImmutableList<FuelPriceUiModel>>
                this.channel as FuelViewModel

                result.getOrNull()?.let { list ->
                    val calendarUseCase = this.channel.calendarUseCase
                    // The first list entry supplies the headline price and is the only item marked
                    // expanded. A three-item list gives expanded flags true, false, false and the
                    // first item's price. An empty list sets the price to 0 and an empty
                    // fuelPrices.
                    this.channel._mutableState.update {
                        it.copy(
                            fuelData = it.fuelData.copy(
                                today = calendarUseCase.today,
                                price = list.firstOrNull()?.price ?: 0
                            ),
                            fuelPrices = list.mapIndexed { index, item -> item.copy(isExpanded = index == 0) }
                                .toImmutableList()
                        )
                    }
                }
                // A failed Result skips the update above and goes to handleApiFailureResponse
                // instead.
                result.exceptionOrNull()?.let {
                    this.channel.handleApiFailureResponse(it)
                }
            }
            11 -> {
                val index = (value as Number).toInt()
                this.channel as CarRoadViewModel
                val currentProviders = (this.channel.uiState.value as CarRoadUiState)
                    .carRoadResponse.carRoadResponse.value?.data?.data?.size ?: 0
                val totalProviders =
                    (this.channel.uiState.value as CarRoadUiState).carRoadResponse.carRoadResponse.value?.data?.total
                        ?: 0
                // A missing response counts as 0 loaded and 0 total, and because 0 >= 0 this
                // returns without fetching.
                if (currentProviders >= totalProviders) return

                // index / 10 is integer division, so ten indexes map to one step, and that step is
                // compared with lastPageFetched. With lastPageFetched 5, index 25 gives 2, which
                // is below 4, so no fetch happens. Index 40 gives 4, which is not below 4, so
                // fetchServicesWithFilter runs. When lastPageFetched is 0 the comparison is
                // skipped.
                val threshold = index / 10
                if (threshold < (this.channel.lastPageFetched - 1) && this.channel.lastPageFetched != 0) return
                this.channel.fetchServicesWithFilter()
            }
            12 -> {
                val pagingData = value as PagingData<*>
                this.channel as CarWashViewModel
                // The PagingData value is not read here. Each emission clears isLoading and
                // publishes the view model's current _searchResult.
                this.channel._mutableState.update {
                    it.copy(
                        isLoading = false, searchResult = this.channel._searchResult
                    )
                }
            }
            13 -> {
                val pair = value as Pair<*, *>
                this.channel as ClearanceViewModel
                val uiState = this.channel.uiState
                val uiStateValue = uiState.value as ClearanceUiState
                val carsInfo = (this.channel.uiState.value as ClearanceUiState).carsInfo
                // pair.second must be a DataResult or null. It is mapped to a UiState below, while
                // pair.first is stored as it is.
                val second = pair.second as DataResult<*>?
                // The error body must be convertible to ApiErrorBodyR
                if (!ApiErrorBodyR::class.java.isAssignableFrom(ApiErrorBody::class.java)) {
                    throw Exception("You haven't provided any errorBodyConverters!")
                }
                // A success keeps its value, an error carries its body cast to ApiErrorBodyR, and
                // a null result becomes UiState.Empty.
                val state = when (second) {
                    is DataResult.Success -> UiState.Success(second.value)
                    is DataResult.Error -> UiState.Error(second.errorBody as ApiErrorBodyR)
                    null -> UiState.Empty
                }
                // Both halves of carsInfo are replaced, and every other field of the current UI
                // state is carried over by copy.
                uiState.emit(uiStateValue.copy(carsInfo = carsInfo.copy(first = pair.first, second = state)))
            }
            14 -> {
                val pagingData = value as PagingData<*>
                this.channel as GasStationViewModel
                // This is the same update as the car wash branch, applied to the gas station view
                // model's state.
                this.channel._mutableState.update {
                    it.copy(
                        isLoading = false, searchResult = this.channel._searchResult
                    )
                }
            }
            else -> {
                // Any classId not matched above lands here. The whole emitted pair is wrapped in
                // UiState.Success and stored as caseObj.
                val pair = value as Pair<*, *>
                this.channel as OnBoardingCarInfoViewModel
                val uiState = this.channel.uiState
                uiState.emit((uiState.value as OnBoardingCarInfoUiState).copy(caseObj = UiState.Success(pair)))
            }
        }
    }
}
