/*
 * Adapts values from many upstream flows for a single downstream FlowCollector, with the integer
 * classId fixed at construction choosing which conversion emit applies. Each call casts the
 * incoming value to the type its branch expects, then converts, filters or unwraps it, and either
 * emits one result to collector or emits nothing. The cast depends only on classId, so a value
 * whose outer type does not match that branch makes the cast throw before anything reaches
 * collector. The class holds only its two constructor values, so one instance can handle every
 * value of its flow in turn.
 */
package androidx.paging

import androidx.compose.ui.unit.Constraints
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.Preferences

import b.ViewModelScopes

import coil.size.Dimension
import coil.size.Size

import ir.dorbenor.carService.data.fuel.model.FuelPriceDto
import ir.dorbenor.carService.presentation.fuel.model.FuelPriceUiModel
import ir.dorbenor.carwash.presentation.viewmodel.CarWashContract
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.docBag.data.model.DocumentBagItemModel
import ir.dorbenor.docBag.presentation.model.DocumentBagItemUiModel
import ir.dorbenor.gasstation.data.model.GasStationDto
import ir.dorbenor.gasstation.data.model.SnackBarResponse
import ir.dorbenor.gasstation.data.model.cityselection.GasStationCitiesResponse
import ir.dorbenor.gasstation.presentation.model.SnackBarUiModel
import ir.dorbenor.gasstation.presentation.model.cityselection.GasStationCityUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import m.CarAssistComponents

/**
 * Collector shared by several map/filter flows; [classId] selects the transformation applied
 * to each value before it is forwarded to [collector].
 */
public class CachedPagingDataMapCollector(
    public val collector: FlowCollector<Any?>,
    public val classId: Int
) : FlowCollector<Any?> {
    /**
     * Dispatches on classId alone; the value is never inspected to choose a branch. Each emit
     * below suspends until collector accepts the value, so a slow downstream also holds back the
     * upstream flow.
     */
    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> {
                // Builds a new PagingData whose event flow is the accumulated flow of the
                // multicast wrapper. Each downstream collection runs onStart before the first
                // event and onComplete when the flow ends, is cancelled or fails. The parent's
                // uiReceiver and hintReceiver are reused unchanged, and the cached event is read
                // lazily through the lambda.
                val pagingData = value as MulticastedPagingData<Any>
                val parent = pagingData.parent
                collector.emit(
                    PagingData(
                        (pagingData.accumulated.sentryUri as Flow<PageEvent<Any>>)
                            .onStart { pagingData.onStart() }
                            .onCompletion { pagingData.onComplete() },
                        parent.uiReceiver,
                        parent.hintReceiver,
                        { pagingData.cachedEvent() }
                    ),
                )
            }

            1 -> {
                // ReadException and Final rethrow their stored exceptions, so the error surfaces
                // in the downstream flow. Only Data produces an emission, and UnInitialized throws
                // IllegalStateException through error.
                when (val datastoreState = value as State<Any?>) {
                    is ReadException -> throw datastoreState.readException
                    is Final -> throw datastoreState.finalException
                    is Data -> {
                        collector.emit(datastoreState.value)
                    }

                    is UnInitialized -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }

            // Forwards only the second element, and only when it is non-null; for example Pair(1,
            // null) emits nothing.
            2 -> {
                (value as Pair<Any?, Any?>).second ?.let {
                    collector.emit(it)
                }
            }

            3 -> {
                val composeSize = value as androidx.compose.ui.geometry.Size
                // Unspecified maps to Size.ORIGINAL, and a size with either side under 0.5 gives
                // null, so nothing is emitted. For example 120.7 x 0.3 is dropped, while 120.7 x
                // 40.2 becomes two Pixels sides passed through ViewModelScopes.roundToInt. An
                // infinite side passes the 0.5 check and becomes Dimension.Undefined.
                val size = if (composeSize == androidx.compose.ui.geometry.Size.Unspecified) {
                    Size.ORIGINAL
                } else if (composeSize.width >= 0.5f && composeSize.height >= 0.5f) {
                    val width = composeSize.width
                    val height = composeSize.height
                    Size(
                        if (!width.isInfinite() && !width.isNaN()) Dimension.Pixels(ViewModelScopes.roundToInt(width)) else Dimension.Undefined,
                        if (!height.isInfinite() && !height.isNaN()) Dimension.Pixels(ViewModelScopes.roundToInt(height)) else Dimension.Undefined
                    )
                } else {
                    null
                }
                size?.let {
                    collector.emit(it)
                }
            }


            4 -> {
                val constraints = value as Constraints
                // A zero maxWidth or maxHeight suppresses the emission. Unbounded sides are not
                // zero, so they pass this check and become Dimension.Undefined; for example
                // maxWidth 300 with an unbounded height gives Size(Pixels(300), Undefined).
                val size = if (constraints.maxWidth != 0 && constraints.maxHeight != 0) {
                    Size(
                        if (constraints.hasBoundedWidth) Dimension.Pixels(constraints.maxWidth) else Dimension.Undefined,
                        if (constraints.hasBoundedHeight) Dimension.Pixels(constraints.maxHeight) else Dimension.Undefined
                    )
                } else {
                    null
                }
                size?.let {
                    collector.emit(it)
                }
            }

            5 -> {
                // Works as a filter that forwards only false values; true is dropped.
                if ( (value as Boolean) == false ) {
                    collector.emit(value)
                }
            }

            // Forwards the whole pair, not its first element, and only when that first element is
            // non-null.
            6 -> {
                (value as Pair<Any?, Any?>).first ?.let {
                    collector.emit(value)
                }
            }

            // Result.map converts only a success, so a failure is forwarded with its exception
            // intact. Every converted fuel price starts with isFavourite set to false.
            7 -> {
                (value as Result<List<FuelPriceDto>>).map {
                    CarAssistComponents.toImmutableList(
                        it.map {
                            FuelPriceUiModel(
                                price = it.price,
                                title = it.title,
                                formattedPrice = it.formattedPrice,
                                isFavourite = false
                            )
                        }
                    )
                }.let {
                    collector.emit(it)
                }
            }

            8 -> {
                // Empty strings are dropped, so this branch never sends an empty value downstream.
                if ( (value as String).isNotEmpty() == true ) {
                    collector.emit(value)
                }
            }


            // Emits the query on every state, even when it has not changed, because nothing here
            // compares with the previous value; the latitude branch below behaves the same way.
            9 -> {
                (value as CarWashContract.State).query.let {
                    collector.emit(it)
                }
            }

            10 -> {
                (value as CarWashContract.State).latitude.let {
                    collector.emit(it)
                }
            }


            // A missing auth_token entry becomes an empty string rather than null.
            11 -> {
                ((value as Preferences)[CarAssistComponents.stringKey("auth_token")] as String? ?: "").let {
                    collector.emit(it)
                }
            }

            // The stored value is wrapped in DataResult.Success even when the key is absent, so a
            // missing entry yields Success(null) rather than an error. Cases 13, 15, 16 and 18
            // through 22 follow the same pattern with their own keys.
            12 -> {
                (value as Preferences)[CarAssistComponents.longKey("autologin-activate-direct-debit-time-key")] .let {
                    collector.emit(DataResult.Success(it))
                }
            }

            13 -> {
                (value as Preferences)[CarAssistComponents.longKey("autologin-edit-direct-debit-time-key")] .let {
                    collector.emit(DataResult.Success(it))
                }
            }

            // Uses the same fallback as the auth_token branch: an absent firebase_properties entry
            // emits an empty string.
            14 -> {
                ((value as Preferences)[CarAssistComponents.stringKey("firebase_properties")] as String? ?: "").let {
                    collector.emit(it)
                }
            }

            15 -> {
                (value as Preferences)[CarAssistComponents.stringKey("auth_token")] .let {
                    collector.emit(DataResult.Success(it))
                }
            }

            // Builds its key with the Preferences.Key constructor; a missing current_car_id still
            // emits Success(null).
            16 -> {
                (value as Preferences)[Preferences.Key<Any>("current_car_id")] .let {
                    collector.emit(DataResult.Success(it))
                }
            }

            // An absent first_success_payment flag counts as false.
            17 -> {
                ((value as Preferences)[Preferences.Key<Any>("first_success_payment")] as Boolean? ?: false).let {
                    collector.emit(it)
                }
            }

            18 -> {
                (value as Preferences)[CarAssistComponents.longKey("last_time_user_has_seen_enable_auto_pay_dialog")] .let {
                    collector.emit(DataResult.Success(it))
                }
            }

            19 -> {
                (value as Preferences)[CarAssistComponents.stringKey("autologin-activate-direct-debit-payment-key")] .let {
                    collector.emit(DataResult.Success(it))
                }
            }

            20 -> {
                (value as Preferences)[CarAssistComponents.stringKey("autologin-activate-direct-debit-key")] .let {
                    collector.emit(DataResult.Success(it))
                }
            }

            21 -> {
                (value as Preferences)[CarAssistComponents.stringKey("autologin-edit-direct-debit-key")] .let {
                    collector.emit(DataResult.Success(it))
                }
            }

            22 -> {
                (value as Preferences)[CarAssistComponents.longKey("autologin-activate-direct-debit-time-payment-key")] .let {
                    collector.emit(DataResult.Success(it))
                }
            }

            // Converts a successful car through asDomain, while a failure passes through
            // untouched; the gas station branch below works the same way.
            23 -> {
                (value as Result<Car>).map { it.asDomain() }.let {
                    collector.emit(it)
                }
            }

            // Each document item is mapped with isExpired forced to false, and the resulting list
            // then goes through CarAssistComponents.toImmutableList.
            24 -> {
                (value as Result<List<DocumentBagItemModel>>).map {
                    CarAssistComponents.toImmutableList(
                        it.map {
                            DocumentBagItemUiModel(
                                isExpired = false,
                                id = it.id,
                                title = it.title,
                                key = it.key,
                                titleColor = it.titleColor,
                                image = it.image
                            )
                        }
                    )
                }.let {
                    collector.emit(it)
                }
            }

            25 -> {
                (value as Result<GasStationDto>).map { it.asDomain() }.let {
                    collector.emit(it)
                }
            }

            // Only the list container changes here; the elements themselves are passed through as
            // they are.
            26 -> {
                (value as Result<List<Any>>).map { CarAssistComponents.toImmutableList(it) }.let {
                    collector.emit(it)
                }
            }

            // Reads the nested data object of the response and copies only its message text and
            // two colour fields into the UI model.
            27 -> {
                (value as Result<SnackBarResponse>).map { it.let {
                    SnackBarUiModel(
                        message = it.data.message,
                        messageTextColor = it.data.messageTextColor,
                        messageBackgroundColor = it.data.messageBackgroundColor
                    )
                } }.let {
                    collector.emit(it)
                }
            }

            // Maps the response's data list to city models that keep only the id, name and default
            // coordinates.
            28 -> {
                (value as Result<GasStationCitiesResponse>).map {
                    CarAssistComponents.toImmutableList(
                        it.data.map {
                            GasStationCityUiModel(
                                id = it.id,
                                name = it.name,
                                defaultLatitude = it.defaultLatitude,
                                defaultLongitude = it.defaultLongitude
                            )
                        }
                    )
                }.let {
                    collector.emit(it)
                }
            }

            else -> {
                ((value as Boolean?) ?: false).let {
                    // Any classId above 28 or below 0 lands here. Null is treated as false, so
                    // this branch emits only true or false.
                    collector.emit(it)
                }
            }
        }
    }
}
