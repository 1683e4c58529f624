/*
 * Routes each value passed to emit through one branch chosen by `$r8$classId`, with `this$0` and
 * `$pagingData` holding whatever objects that branch needs, cast at the point of use. Most
 * branches cast `this$0` to a downstream FlowCollector and emit a transformed value: Result and
 * PagingData payloads go through use-case mappers, debt states get recomputed prices and totals, a
 * Preferences snapshot becomes one key's value, and plain values get running indices. The other
 * branches drive UI state directly: a page event bumps a differ's generation, an Offset animates
 * or snaps an Animatable, and interactions add or remove ripples and state-layer highlights. An id
 * outside 0 to 19 hands the value, read as a number, to the Int overload.
 */
package androidx.paging

import android.util.Log

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ripple.DefaultTweenSpec
import androidx.compose.material.ripple.RippleIndicationInstance
import androidx.compose.material.ripple.StateLayer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.datastore.preferences.core.Preferences
import androidx.paging.compose.`LazyPagingItems$pagingDataDiffer$1`

import ir.dorbenor.assist.data.model.CarAssistResponseDto
import ir.dorbenor.assist.domain.usecase.GetCarAssistUseCase
import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.FuelChartItemDto
import ir.dorbenor.carProfile.domain.usecase.FetchFuelConsumptionChartInfo
import ir.dorbenor.carwash.data.model.CarWash
import ir.dorbenor.carwash.data.model.CarWashPageDetailDto
import ir.dorbenor.carwash.domain.usecase.GetCarWashDetailUseCase
import ir.dorbenor.carwash.domain.usecase.GetCarWashListUseCase
import ir.dorbenor.carwash.domain.usecase.GetCarWashPageDetailUseCase
import ir.dorbenor.carwash.presentation.model.CarWashPageDetailUiModel
import ir.dorbenor.carwash.presentation.viewmodel.CarWashMarkersBlock
import ir.dorbenor.carwash.presentation.viewmodel.CarWashViewModel
import ir.dorbenor.debts.presentation.model.DebtState
import ir.dorbenor.debts.presentation.model.DebtsUiState
import ir.dorbenor.debts.presentation.viewModel.DebtsViewModel
import ir.dorbenor.gasstation.domain.usecase.cityselection.GetSelectedGasStationCityUseCase
import ir.dorbenor.gasstation.presentation.model.cityselection.GasStationCityUiModel
import ir.dorbenor.gasstation.presentation.viewmodel.GasStationMarkersBlock
import ir.dorbenor.gasstation.presentation.viewmodel.GasStationViewModel
import ir.dorbenor.marketView.data.model.MarketViewDto
import ir.dorbenor.marketView.domain.usecase.FetchMarketViewUseCase
import ir.dorbenor.missionOnboarding.data.model.ClaimResponseDto
import ir.dorbenor.missionOnboarding.domain.usecase.ClaimUseCase
import ir.dorbenor.missionOnboarding.presentation.model.ClaimResponse
import ir.dorbenor.notifications.presentation.ReadNotificationsMapping
import ir.dorbenor.payment.presentation.viewModel.AfterPaymentUiState
import ir.dorbenor.payment.presentation.viewModel.AfterPaymentViewModel
import ir.dorbenor.payment.presentation.viewModel.InvoiceViewModel

import kotlin.Result
import kotlin.jvm.internal.Ref

import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Flow collector shared by several flows; the class id selects what each emitted value is turned into.
class `PagingDataDiffer$collectFrom$2$1`(
    @JvmField val `$r8$classId`: Int,
    @JvmField val `this$0`: Any?,
    @JvmField val `$pagingData`: Any?,
) : FlowCollector<Any?> {
    /**
     * Called once per upstream value; the branch's casts assume the two fields were filled with
     * the types that id expects, so a mismatch surfaces as a ClassCastException here.
     */
    override suspend fun emit(value: Any?) {
        when (`$r8$classId`) {
            0 -> {
                val event = value as PageEvent<*>
                // LOGGER is read with safe calls, so a null logger or a disabled verbose level
                // skips building the message string.
                if (LOGGER?.isLoggable(Log.VERBOSE) == true) {
                    LOGGER?.log(Log.VERBOSE, "Collected $event")
                }
                val differ = `this$0` as `LazyPagingItems$pagingDataDiffer$1`
                // The generation counter is changed only inside the differ's mainContext, and this
                // collector suspends until that switch finishes before taking the next event.
                withContext(differ.mainContext) {
                    differ.incrementGeneration()
                }
            }

            1 -> {
                val position = value as Offset
                // `this$0` is the Animatable being driven; its current value is compared with the
                // incoming target below.
                val currentAnimation = (`this$0` as Animatable<Offset, AnimationVector2D>).value

                // Only a vertical change between two specified offsets animates. For example,
                // current (0, 10) and new (0, 40) launch animateTo, while new (5, 10) keeps y
                // equal and snaps. The animation is launched in the `$pagingData` scope so the
                // collector is not held up, whereas snapTo runs inline.
                if (currentAnimation.isSpecified &&
                    position.isSpecified &&
                    currentAnimation.y != position.y
                ) {
                    (`$pagingData` as CoroutineScope).launch {
                        `this$0`.animateTo(position)
                    }
                } else {
                    `this$0`.snapTo(position)
                }
            }

            2 -> {
                val interaction = value as Interaction
                // Presses become ripples; Release and Cancel remove the ripple keyed by their
                // originating press object, not by the release itself.
                if (interaction is PressInteraction.Press) {
                    (`this$0` as RippleIndicationInstance).addRipple(
                        interaction,
                        `$pagingData` as CoroutineScope,
                    )
                } else if (interaction is PressInteraction.Release) {
                    (`this$0` as RippleIndicationInstance).removeRipple(interaction.press)
                } else if (interaction is PressInteraction.Cancel) {
                    (`this$0` as RippleIndicationInstance).removeRipple(interaction.press)
                } else {
                    // Non-press interactions drive the state-layer highlight rather than a ripple.
                    val stateLayer: StateLayer = (`this$0` as RippleIndicationInstance).stateLayer
                    val scope: CoroutineScope = `$pagingData` as CoroutineScope
                    // Captured before the when so the alpha choice below can still tell a hover
                    // start apart.
                    val wasHovered = interaction is HoverInteraction.Enter
                    // The interactions list acts as a stack: each start is appended and each end
                    // removes the start object it carries. Any other interaction type returns from
                    // emit without touching the layer.
                    when (interaction) {
                        is HoverInteraction.Enter -> {
                            stateLayer.interactions.add(interaction)
                        }

                        is HoverInteraction.Exit -> {
                            stateLayer.interactions.remove(interaction.enter)
                        }

                        is FocusInteraction.Focus -> {
                            stateLayer.interactions.add(interaction)
                        }

                        is FocusInteraction.Unfocus -> {
                            stateLayer.interactions.remove(interaction.focus)
                        }

                        is DragInteraction.Start -> {
                            stateLayer.interactions.add(interaction)
                        }

                        is DragInteraction.Stop -> {
                            stateLayer.interactions.remove(interaction.start)
                        }

                        is DragInteraction.Cancel -> {
                            stateLayer.interactions.remove(interaction.start)
                        }

                        else -> return
                    }
                    // The most recently started interaction that is still active decides what the
                    // layer shows; an empty list gives null.
                    val newInteraction = stateLayer.interactions.lastOrNull()
                    // Animating only when the shown interaction changes avoids restarting an
                    // animation for an event that leaves the top of the stack as it was.
                    if (stateLayer.currentInteraction != newInteraction) {
                        if (newInteraction != null) {
                            // The target alpha follows the incoming interaction, not
                            // newInteraction. For example, a hover start while focused yields
                            // hoveredAlpha, and an end event such as HoverInteraction.Exit reaches
                            // the final branch and yields 0f.
                            val rippleAlpha = if (wasHovered) {
                                stateLayer.rippleAlpha.value.hoveredAlpha
                            } else if (interaction is FocusInteraction.Focus) {
                                stateLayer.rippleAlpha.value.focusedAlpha
                            } else if (interaction is DragInteraction.Start) {
                                stateLayer.rippleAlpha.value.draggedAlpha
                            } else {
                                0f
                            }
                            // Focus and drag starts fade in with a 45 ms linear tween; hover and
                            // every other type use DefaultTweenSpec.
                            val animationSpec = when (newInteraction) {
                                is HoverInteraction.Enter -> {
                                    DefaultTweenSpec
                                }

                                is FocusInteraction.Focus, is DragInteraction.Start -> {
                                    TweenSpec(
                                        durationMillis = 45,
                                        easing = LinearEasing,
                                    )
                                }

                                else -> {
                                    DefaultTweenSpec
                                }
                            }
                            // Launched so the alpha animation runs in the `$pagingData` scope
                            // while collection continues.
                            scope.launch {
                                stateLayer.animateTo(
                                    targetAlpha = rippleAlpha,
                                    animationSpec = animationSpec,
                                )
                            }
                        } else {
                            // With no active interaction left, the layer fades to 0f. The speed
                            // comes from the interaction that was showing: 150 ms linear after a
                            // drag, DefaultTweenSpec otherwise.
                            val previousInteraction = stateLayer.currentInteraction
                            val animationSpec = when (previousInteraction) {
                                is HoverInteraction.Enter -> {
                                    DefaultTweenSpec
                                }

                                is FocusInteraction.Focus -> {
                                    DefaultTweenSpec
                                }

                                is DragInteraction.Start -> {
                                    TweenSpec(
                                        durationMillis = 150,
                                        easing = LinearEasing,
                                    )
                                }

                                else -> {
                                    DefaultTweenSpec
                                }
                            }
                            scope.launch {
                                stateLayer.animateTo(
                                    targetAlpha = 0f,
                                    animationSpec = animationSpec,
                                )
                            }
                        }
                        // Stored after either branch so the next comparison at the change check
                        // sees what is now displayed.
                        stateLayer.currentInteraction = newInteraction
                    }
                }
            }

            // Each viewport hint becomes a load call, with the LoadType fixed when this collector
            // was built.
            3 -> {
                (`this$0` as PageFetcherSnapshot<*, *>).doLoad(
                    `$pagingData` as LoadType,
                    value as GenerationalViewportHint,
                )
            }

            // Result.map applies the mapper only on success and passes a failure through
            // unchanged; the mapper is resolved with get() before that, on either outcome.
            4 -> {
                `this$0` as FlowCollector<Any?>
                value as Result<CarAssistResponseDto>
                val mapper = (`$pagingData` as GetCarAssistUseCase).carAssistResponseMapper.get()
                `this$0`.emit(
                    value.map { data ->
                        mapper.map(data)
                    },
                )
            }

            5 -> {
                `this$0` as FlowCollector<Any?>
                value as Result<List<FuelChartItemDto>>
                // The outer map runs only on success and the inner map converts each list element,
                // so an empty list is emitted as an empty list.
                `this$0`.emit(
                    value.map { data ->
                        data
                            .map { data -> (`$pagingData` as FetchFuelConsumptionChartInfo).mapper.map(data) }
                    },
                )
            }

            6 -> {
                `this$0` as FlowCollector<Any?>
                value as Result<CarWash>
                // Same pattern as the car assist branch: resolve the mapper, then convert only a
                // successful result.
                val mapper = (`$pagingData` as GetCarWashDetailUseCase).CarWashMapper.get()
                `this$0`.emit(
                    value.map { data ->
                        mapper.map(data)
                    },
                )
            }

            7 -> {
                `this$0` as FlowCollector<Any?>
                value as PagingData<CarWash>
                // PagingData.map converts each item as its page is consumed, so the mapper stays
                // in use after this emit returns.
                val mapper = (`$pagingData` as GetCarWashListUseCase).carWashMapper.get()
                `this$0`.emit(
                    value.map { data ->
                        mapper.map(
                            data,
                        )
                    },
                )
            }

            8 -> {
                `this$0` as FlowCollector<Any?>
                value as Result<CarWashPageDetailDto>
                // Resolves the lazily injected mapper, also when the result is a failure.
                (`$pagingData` as GetCarWashPageDetailUseCase).carWashPageDetailMapper.get()
                // On success the UI model is built field by field from the DTO; a failure is
                // forwarded unchanged.
                `this$0`.emit(
                    value.map { it ->
                        CarWashPageDetailUiModel(
                            title = it.title,
                            description = it.description,
                            searchHintText = it.searchHintText,
                            initLatitude = it.initLatitude,
                            initLongitude = it.initLongitude,
                        )
                    },
                )
            }

            9 -> {
                `this$0` as FlowCollector<Any?>
                value as PagingData<Any>
                `$pagingData` as CarWashViewModel
                // The view model's markers are cleared before the new PagingData goes downstream,
                // and the per-item transform is built around that same view model.
                `$pagingData`.markers.clear()
                `this$0`.emit(
                    value.map(
                        CarWashMarkersBlock(`$pagingData`),
                    ),
                )
            }

            10 -> {
                `this$0` as FlowCollector<Any?>
                // Emits the stored value for the key held in `$pagingData`, or null when the
                // snapshot has no entry for it.
                `this$0`.emit((value as Preferences).get(`$pagingData` as Preferences.Key<Any>))
            }

            11 -> {
                `this$0` as FlowCollector<Any?>
                value as DebtsUiState
                `$pagingData` as DebtsViewModel
                val debtsMap = value.debtsMap
                val invoicesMap = value.invoicesMap
                // The total and the per-debt prices both come from calculateDebtPriceToPay, which
                // runs twice for each debt. For example, two debts priced at 3000 and 2000 give
                // totalPrice 5000, and each copy carries its own figure.
                var debtsTotalPriceToPay = 0
                debtsMap.values
                    .forEach {
                        debtsTotalPriceToPay += `$pagingData`.calculateDebtPriceToPay(
                            it,
                            invoicesMap,
                        )
                    }
                // mapValues keeps every key and replaces each state with a copy whose priceToPay
                // is filled in; the original map is not changed.
                val debtsMapUi = debtsMap
                    .mapValues { (_, debtState) ->
                        debtState.copy(
                            priceToPay = `$pagingData`.calculateDebtPriceToPay(
                                debtState,
                                invoicesMap,
                            ),
                        )
                    } as MutableMap<String?, DebtState?>
                // One state is emitted carrying both the updated map and the total, so the two
                // stay consistent.
                `this$0`.emit(
                    value.copy(
                        debtsMap = debtsMapUi,
                        totalPrice = debtsTotalPriceToPay,
                    ),
                )
            }

            12 -> {
                `this$0` as FlowCollector<Any?>
                // A null string emits null. Any exception from parsing, or from casting a null
                // parse result, is caught and also emits null, so bad JSON never ends the flow.
                value as String?
                value
                    ?.let { selectedCityJson ->
                        try {
                            (`$pagingData` as GetSelectedGasStationCityUseCase).moshiConvertor.moshi
                                .adapter(GasStationCityUiModel::class.java)
                                .fromJson(selectedCityJson) as GasStationCityUiModel
                        } catch (e: Exception) {
                            null
                        }
                    }
                    .also { `this$0`.emit(it) }
            }

            13 -> {
                `this$0` as FlowCollector<Any?>
                value as PagingData<Any>
                `$pagingData` as GasStationViewModel
                // Same as the car wash markers branch: markers are cleared, then items are mapped
                // through a block holding this view model.
                `$pagingData`.markers.clear()
                `this$0`.emit(
                    value.map(
                        GasStationMarkersBlock(`$pagingData`),
                    ),
                )
            }

            14 -> {
                `this$0` as FlowCollector<Any?>
                value as Result<MarketViewDto>
                // Only a successful result is mapped; a failure is re-emitted as it is.
                `this$0`.emit(value.map { (`$pagingData` as FetchMarketViewUseCase).marketViewMapper.map(it) })
            }

            15 -> {
                `this$0` as FlowCollector<Any?>
                value as Result<ClaimResponseDto>
                // Resolves the lazily injected mapper, also when the result is a failure.
                (`$pagingData` as ClaimUseCase).claimMapper.get()
                // On success the four DTO fields are copied into a ClaimResponse; a failure passes
                // through.
                `this$0`.emit(
                    value.map { it ->
                        ClaimResponse(it.logo, it.title, it.description, it.buttonText)
                    },
                )
            }

            16 -> {
                `this$0` as FlowCollector<Any?>
                value as PagingData<Any>
                // Each item is transformed by ReadNotificationsMapping built from the string set
                // held in `$pagingData`.
                `this$0`.emit(
                    value.map(
                        ReadNotificationsMapping(`$pagingData` as Set<String>),
                    ),
                )
            }

            17 -> {
                // Only the Hidden sheet state acts: the callback runs first, then the discount
                // input is reset through updateDiscountInputState. Other sheet values are ignored.
                if (value as ModalBottomSheetValue == ModalBottomSheetValue.Hidden) {
                    (`this$0` as () -> Unit).invoke()
                    (`$pagingData` as InvoiceViewModel).updateDiscountInputState(false, "", "")
                }
            }

            18 -> {
                `this$0` as FlowCollector<Any?>
                value as AfterPaymentUiState
                `$pagingData` as AfterPaymentViewModel
                val invoicesMap = value.invoicesMap
                // The total covers both maps. For example, a top debt of 1000 plus other debts of
                // 500 and 250 gives totalPrice 1750.
                var totalPriceToPay = 0
                value.topDebtsMap.values.forEach {
                    totalPriceToPay +=
                        `$pagingData`.calculateDebtPriceToPay(it, invoicesMap)
                }
                value.otherDebtsMap.values.forEach {
                    totalPriceToPay +=
                        `$pagingData`.calculateDebtPriceToPay(it, invoicesMap)
                }
                // Each top debt is copied with its own price, keyed as before.
                val topDebtsMap = value.topDebtsMap
                    .mapValues { (_, debtState) ->
                        debtState.copy(
                            priceToPay =
                                `$pagingData`.calculateDebtPriceToPay(
                                    debtState,
                                    invoicesMap,
                                ),
                        )
                    } as MutableMap<String?, DebtState?>
                // Immutable copies are what get placed in the emitted state.
                val newTopDebtsMap = (topDebtsMap).toImmutableMap()
                val otherDebtsMap = value.otherDebtsMap
                    .mapValues { (_, debtState) ->
                        debtState.copy(
                            priceToPay =
                                `$pagingData`.calculateDebtPriceToPay(
                                    debtState,
                                    invoicesMap,
                                ),
                        )
                    } as MutableMap<String?, DebtState?>
                // The other-debt map is rebuilt the same way before the state is copied.
                val newOtherDebtsMap = (otherDebtsMap).toImmutableMap()
                `this$0`.emit(
                    value.copy(
                        totalPrice = totalPriceToPay,
                        topDebtsMap = newTopDebtsMap,
                        otherDebtsMap = newOtherDebtsMap,
                    ),
                )
            }

            19 -> {
                `this$0` as FlowCollector<Any?>
                // The IntRef counter persists across emissions and is post-incremented, so the
                // first value gets index 0, the next 1, and so on.
                val index = (`$pagingData` as Ref.IntRef).element++
                if (index < 0) {
                    // Once the counter passes Int.MAX_VALUE it wraps to a negative number, and the
                    // flow fails here instead of emitting a negative index.
                    throw ArithmeticException("Index overflow has happened")
                }
                `this$0`.emit(
                    IndexedValue(
                        index,
                        value,
                    ),
                )
            }

            else -> emit((value as Number).toInt())
        }
    }

    /**
     * Only positive values count; zero and negatives are ignored, and after the first positive
     * value later ones do nothing.
     */
    suspend fun emit(value: Int) {
        if (value > 0) {
            val refHasEmittedAny = `this$0` as Ref.BooleanRef
            if (!refHasEmittedAny.element) {
                // The BooleanRef is set before the emit, so SharingCommand.START goes downstream
                // once per shared flag.
                refHasEmittedAny.element = true
                (`$pagingData` as FlowCollector<SharingCommand?>).emit(SharingCommand.START)
            }
        }
    }
}
