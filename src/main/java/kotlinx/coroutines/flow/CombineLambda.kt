/*
 * Implements three-argument suspending functions, each a resumable state machine that flow
 * combining or transforming code calls with two values and a completion. Each class keeps one
 * extra input in transform. Its invoke creates a fresh instance bound to the caller's completion,
 * stores the two arguments in state0 and state1, and runs invokeSuspend with a successful Unit.
 * invokeSuspend branches on step: step 0 unpacks the arguments and starts the work, later steps
 * run when that work resumes this object after suspending, and any other step raises an error.
 * Some classes end by emitting one value or a whole flow into a FlowCollector, while others return
 * a chosen value directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package kotlinx.coroutines.flow

import androidx.paging.GenerationalViewportHint
import androidx.paging.LoadType
import androidx.paging.shouldPrioritizeOver

import ir.dorbenor.assist.presentation.viewmodel.CarAssistViewModel
import ir.dorbenor.carService.data.fuel.model.FuelDto
import ir.dorbenor.carService.presentation.fuel.model.FuelPriceUiModel
import ir.dorbenor.carService.presentation.fuel.viewmodel.FuelViewModel
import ir.dorbenor.carwash.presentation.viewmodel.CarWashViewModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.debts.presentation.viewModel.DebtsViewModel
import ir.dorbenor.gasstation.presentation.viewmodel.GasStationViewModel
import ir.dorbenor.payment.presentation.viewModel.AfterPaymentViewModel

import kotlin.Pair
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function6

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Applies a two-argument suspending transform to the first two entries of a combined values array
 * and emits its result into the collector; an array with fewer than two entries makes the indexing
 * throw.
 */
class CombineLambda(
    @JvmField val transform: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<FlowCollector<Any?>, Array<Any?>, Continuation<Any?>, Any?> {

    /**
     * Holds the collector from invoke through the transform call until finishCollect clears it.
     */
    @JvmField var state0: Any? = null
    /**
     * The combined values array, read only in step 0.
     */
    @JvmField var state1: Any? = null
    /**
     * Resume point: 0 before the transform runs, 1 while the transform is suspended, 2 while emit
     * is suspended.
     */
    @JvmField var step = 0

    /**
     * A new instance is built on every call so each invocation keeps its own state0, state1 and
     * step; the receiver only supplies transform.
     */
    override fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>, completion: Continuation<Any?>): Any? {
        val lambda = CombineLambda(transform, completion)
        lambda.state0 = collector
        lambda.state1 = values
        return lambda.invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val stepValue = this.step
        val kof = this.transform

        when (stepValue) {
            0 -> {
                result.getOrThrow()
                val collector = this.state0 as FlowCollector<Any?>
                val array = this.state1 as Array<Any?>
                val arg0 = array[0]
                val arg1 = array[1]
                kof as Function3<Any?, Any?, Continuation<Any?>, Any?>
                // collector is stored again so step 1 can read it after a resume, when the locals
                // of this call are gone.
                this.state0 = collector
                // step is set before the call because a suspended transform resumes this same
                // object, and invokeSuspend picks its branch from step.
                this.step = 1
                val res = kof(arg0, arg1, this)
                // On suspension the marker goes back to the caller, and the transform later
                // resumes this object at step 1 with its value.
                if (res === coroutineSuspended) return coroutineSuspended
                return finishCollect(res, collector, coroutineSuspended, Unit)
            }

            1 -> {
                // getOrThrow rethrows any failure from the transform, so nothing is emitted in
                // that case.
                val value = result.getOrThrow()
                return finishCollect(value, this.state0 as FlowCollector<Any?>, coroutineSuspended, Unit)
            }

            2 -> {
                // Reached after a suspended emit resumes; an emit failure is rethrown, otherwise
                // the lambda completes with Unit.
                result.getOrThrow()
                return Unit
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Clears the collector and moves to step 2 before emitting, so a resume after a suspended emit
     * lands in the final branch; returns COROUTINE_SUSPENDED if emit suspended and Unit otherwise.
     */
    private fun finishCollect(
        result: Any?,
        collector: FlowCollector<Any?>,
        coroutineSuspended: Any,
        value: Unit
    ): Any? = run {
        this.state0 = null
        this.step = 2
        // Emits with this lambda as the continuation that is resumed afterwards
        val emitBlock: suspend () -> Unit = { collector.emit(result) }
        emitBlock.startCoroutineUninterceptedOrReturn(this)
    }.let { if (it === coroutineSuspended) coroutineSuspended else value }

}

/**
 * Picks one of two viewport hints: the second wins when its generationId is higher, or equal and
 * its hint shouldPrioritizeOver the first for the LoadType held in transform; otherwise the first
 * wins.
 */
class CombineLambda1(
    @JvmField val transform: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<GenerationalViewportHint, GenerationalViewportHint, Continuation<Any?>, Any?> {

    @JvmField var state0: Any? = null
    @JvmField var state1: Any? = null
    @JvmField var step = 0

    override fun invoke(
        previous: GenerationalViewportHint,
        next: GenerationalViewportHint,
        completion: Continuation<Any?>
    ): Any? {
        val lambda = CombineLambda1(transform, completion)
        lambda.state0 = previous
        lambda.state1 = next
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val step = this.step
        // Nothing in this lambda suspends, so it only ever runs at step 0.
        if (step != 0) {
            error("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        val prependHint = this.state0 as GenerationalViewportHint
        val appendHint = this.state1 as GenerationalViewportHint
        val prependType = this.transform as LoadType
        // Example: generations 3 against 2 return the second hint, 2 against 3 the first, and 2
        // against 2 return the second only if shouldPrioritizeOver is true.
        val appendIsNewer = appendHint.generationId > prependHint.generationId ||
                (appendHint.generationId >= prependHint.generationId &&
                        appendHint.hint.shouldPrioritizeOver(prependHint.hint, prependType))
        return if (appendIsNewer) appendHint else prependHint
    }
}

/**
 * Given a pair whose first element is a nullable Car, stores that car in the CarAssistViewModel
 * held in transform, calls its carAssistUseCase with the car id and emits every value of the
 * returned flow into the collector.
 */
class CombineLambda2(
    @JvmField val transform: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<FlowCollector<Any?>, Pair<*, *>, Continuation<Any?>, Any?> {

    @JvmField var state0: Any? = null
    @JvmField var state1: Any? = null
    @JvmField var step = 0

    override fun invoke(collector: FlowCollector<Any?>, pair: Pair<*, *>, completion: Continuation<Any?>): Any? {
        val lambda = CombineLambda2(transform, completion)
        lambda.state0 = collector
        lambda.state1 = pair
        return lambda.invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val stepValue = this.step
        val kof = this.transform
        when (stepValue) {
            0 -> {
                result.getOrThrow()
                val collector = this.state0 as FlowCollector<Any?>
                // Only pair.first is read; the second element does not affect the result.
                val pair = this.state1 as Pair<*, *>
                // Nothing is emitted while no car is selected
                val car = pair.first as Car?
                    ?: return Unit
                val id = car.id
                kof as CarAssistViewModel
                // _car is set before the use case runs, so it holds the latest non-null car even
                // if the use case later suspends or fails.
                kof._car = car
                this.state0 = collector
                this.step = 1
                val assistBlock: suspend () -> Any? = { kof.carAssistUseCase(id) }
                // If the use case suspends, it resumes this object at step 1 with its returned
                // flow.
                val res = assistBlock.startCoroutineUninterceptedOrReturn(this)
                if (res === coroutineSuspended) return coroutineSuspended
                return finishEmitAll(res, collector, coroutineSuspended, Unit)
            }

            1 -> {
                val value = result.getOrThrow()
                return finishEmitAll(value, this.state0 as FlowCollector<Any?>, coroutineSuspended, Unit)
            }

            2 -> {
                result.getOrThrow()
                return Unit
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun finishEmitAll(
        result: Any?,
        collector: FlowCollector<Any?>,
        coroutineSuspended: Any,
        value: Unit
    ): Any? = run {
        // The cast throws ClassCastException if the use case result is not a Flow.
        val flow = result as Flow<Any?>
        this.state0 = null
        this.step = 2
        // Emits all values with this lambda as the continuation that is resumed afterwards
        val emitAllBlock: suspend () -> Unit = { collector.emitAll(flow) }
        emitAllBlock.startCoroutineUninterceptedOrReturn(this)
    }.let { if (it === coroutineSuspended) coroutineSuspended else value }
}

/**
 * Merges two Results: when the second holds a FuelDto and the first holds a list of
 * FuelPriceUiModel, writes the DTO's date, liters, price and mileage into the FuelViewModel's
 * fuelData and marks matching prices as selected. Failures of either Result go to
 * handleApiFailureResponse, and the second Result is returned unchanged.
 */
class CombineLambda3(
    @JvmField val transform: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<Result<*>, Result<*>, Continuation<Any?>, Any?> {

    @JvmField var state0: Any? = null
    @JvmField var state1: Any? = null
    @JvmField var step = 0

    override fun invoke(first: Result<*>, second: Result<*>, completion: Continuation<Any?>): Any? {
        val lambda = CombineLambda3(transform, completion)
        lambda.state0 = first
        lambda.state1 = second
        return lambda.invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val step = this.step
        if (step != 0) {
            error("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        val progressResult = this.state0 as Result<*>
        val resetResult = this.state1 as Result<*>
        val arg0: Result<*> = progressResult
        val provider = this.transform as FuelViewModel
        val arg1: Result<*> = resetResult
        // The state changes only when both Results succeed; with one success and one failure only
        // the failure is handled.
        if (arg1.isSuccess) {
            val value = arg1.getOrThrow() as FuelDto
            arg0.onSuccess { value2 ->
                val prices = value2 as ImmutableList<FuelPriceUiModel>
                provider._mutableState.update { state ->
                    state.copy(
                        fuelData = state.fuelData.copy(
                            with(provider) {
                                // A null submittedAt leaves the date argument null.
                                value.submittedAt?.let { dateString ->
                                    val date = try {
                                        dateFormatterUseCase.simpleDateFormat.parse(dateString)
                                    } catch (e: Exception) {
                                        null
                                    }
                                    date?.time?.let {
                                        // Only a parsed value with a time reaches the calendar
                                        // conversion; otherwise the date stays null.
                                        calendarUseCase.convertGregorianToCalendarDay(it)
                                    }
                                }
                            },
                            value.fuelLiter.toString(),
                            value.fuelLiterPrice,
                            value.mileage?.toString()
                        ),
                        fuelPrices = prices.map {
                            // Example: with prices 100, 120 and 150 and fuelLiterPrice 120, only
                            // the entry priced 120 gets isSelected true; if none match, all are
                            // false.
                            it.copy(isSelected = it.price == value.fuelLiterPrice)
                        }.toImmutableList()

                    )
                }

            }
        }
        // Each failure is reported on its own, so two failed Results trigger two
        // handleApiFailureResponse calls.
        val throwable = arg0.exceptionOrNull()
        if (throwable != null) {
            provider.handleApiFailureResponse(throwable)
        }
        val throwable2 = resetResult.exceptionOrNull()
        if (throwable2 != null) {
            provider.handleApiFailureResponse(throwable2)
        }
        // The second Result is returned whether or not the state was updated.
        return resetResult
    }
}

/**
 * Returns the first DataResult only when it is a Success with a non-null value and the second is a
 * Success whose timestamp is less than 24 hours before now; otherwise returns null.
 */
class CombineLambda4(
    @JvmField val transform: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<DataResult<*>, DataResult<*>, Continuation<Any?>, Any?> {

    @JvmField var state0: Any? = null
    @JvmField var state1: Any? = null
    @JvmField var step = 0

    override fun invoke(first: DataResult<*>, second: DataResult<*>, completion: Continuation<Any?>): Any? {
        val lambda = CombineLambda4(transform, completion)
        lambda.state0 = first
        lambda.state1 = second
        return lambda.invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val step = this.step
        if (step != 0) {
            error("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        val a = this.state0 as DataResult<Long>
        val b = this.state1 as DataResult<Long>

        // Only non-nullness of a's value is checked; its contents are not inspected.
        val aIsValid = a is DataResult.Success &&
            a.value != null

        // Check b (cache timestamp)
        val bIsRecent = b is DataResult.Success &&
            b.value != null &&
            System.currentTimeMillis() - (b.value as Number).toLong() < 24 * 60 * 60 * 1000

        // If both are valid/recent, return a; otherwise return null
        val chosen = if (aIsValid && bIsRecent) {
            a
        } else {
            null
        }

        return chosen
    }
}

/**
 * Calls DebtsViewModel.fetchPenaltyImage with the two strings and completes with Unit; nothing is
 * emitted and the fetch result is not returned.
 */
class CombineLambda5(
    @JvmField val transform: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<String, String, Continuation<Any?>, Any?> {

    @JvmField var state0: Any? = null
    @JvmField var state1: Any? = null
    @JvmField var step = 0

    override fun invoke(first: String, second: String, completion: Continuation<Any?>): Any? {
        val lambda = CombineLambda5(transform, completion)
        lambda.state0 = first
        lambda.state1 = second
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED

        when (step) {
            0 -> {
                result.getOrThrow()
                val p0 = this.state0 as String
                val p1 = this.state1 as String
                val viewModel = this.transform as DebtsViewModel
                this.state0 = null
                // step 1 is set first so a suspended fetch resumes into the completion branch.
                this.step = 1
                // Fetches with this lambda as the continuation that is resumed afterwards
                val fetchBlock: suspend () -> Unit = { viewModel.fetchPenaltyImage(p0, p1) }
                val res = fetchBlock.startCoroutineUninterceptedOrReturn(this)
                if (res === coroutineSuspended) return coroutineSuspended
                return Unit
            }

            1 -> {
                // A failure from the fetch is rethrown here; otherwise the lambda completes with
                // Unit.
                result.getOrThrow()
                return Unit
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }
}


/**
 * Reads the selected city id, latitude and longitude from the GasStationViewModel's current state,
 * takes a String and a Boolean from the pair, calls getSuperStationsUseCase with them and emits
 * all values of the returned flow.
 */
class CombineLambda6(
    @JvmField val transform: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<FlowCollector<Any?>, Pair<*, *>, Continuation<Any?>, Any?> {

    @JvmField var state0: Any? = null
    @JvmField var state1: Any? = null
    @JvmField var step = 0

    override fun invoke(collector: FlowCollector<Any?>, pair: Pair<*, *>, completion: Continuation<Any?>): Any? {
        val lambda = CombineLambda6(transform, completion)
        lambda.state0 = collector
        lambda.state1 = pair
        return lambda.invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val stepValue = this.step
        val kof = this.transform
        when (stepValue) {
            0 -> {
                result.getOrThrow()
                val collector = this.state0 as FlowCollector<Any?>
                val pair = this.state1 as Pair<*, *>
                kof as GasStationViewModel
                val allStations = kof.getSuperStationsUseCase
                // The state is read once at step 0, so later changes to _mutableState do not reach
                // this call.
                val city = kof._mutableState.value.selectedCity.id
                // These casts throw ClassCastException if the pair holds other types.
                val entityValue = pair.first as String
                val isOrdinaryValue = pair.second as Boolean
                val latValue = kof._mutableState.value.lat
                val longValue = kof._mutableState.value.long
                this.state0 = collector
                this.step = 1
                val stationsBlock: suspend () -> Any? = {
                    allStations(city, entityValue, isOrdinaryValue, latValue, longValue)
                }
                // If the use case suspends, it resumes this object at step 1 with the flow.
                val res = stationsBlock.startCoroutineUninterceptedOrReturn(this)
                if (res === coroutineSuspended) return coroutineSuspended
                return finishEmitAll(res, collector, coroutineSuspended, Unit)
            }

            1 -> {
                val value = result.getOrThrow()
                return finishEmitAll(value, this.state0 as FlowCollector<Any?>, coroutineSuspended, Unit)
            }

            2 -> {
                result.getOrThrow()
                return Unit
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun finishEmitAll(
        result: Any?,
        collector: FlowCollector<Any?>,
        coroutineSuspended: Any,
        value: Unit
    ): Any? = run {
        // The cast throws ClassCastException if the use case result is not a Flow.
        val flow = result as Flow<Any?>
        this.state0 = null
        this.step = 2
        // Emits all values with this lambda as the continuation that is resumed afterwards
        val emitAllBlock: suspend () -> Unit = { collector.emitAll(flow) }
        emitAllBlock.startCoroutineUninterceptedOrReturn(this)
    }.let { if (it === coroutineSuspended) coroutineSuspended else value }
}

/**
 * Takes the city from pair.first and latitude and longitude from the CarWashViewModel's current
 * state, calls getCarWashListUseCase with them and emits all values of the returned flow;
 * pair.second is not read.
 */
class CombineLambda7(
    @JvmField val transform: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<FlowCollector<Any?>, Pair<*, *>, Continuation<Any?>, Any?> {

    @JvmField var state0: Any? = null
    @JvmField var state1: Any? = null
    @JvmField var step = 0

    override fun invoke(collector: FlowCollector<Any?>, pair: Pair<*, *>, completion: Continuation<Any?>): Any? {
        val lambda = CombineLambda7(transform, completion)
        lambda.state0 = collector
        lambda.state1 = pair
        return lambda.invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val stepValue = this.step
        val kof = this.transform
        when (stepValue) {
            0 -> {
                result.getOrThrow()
                val collector = this.state0 as FlowCollector<Any?>
                val pair = this.state1 as Pair<*, *>
                kof as CarWashViewModel
                val allStations = kof.getCarWashListUseCase
                val city = pair.first as String
                val latValue = kof._mutableState.value.latitude
                val longValue = kof._mutableState.value.longitude
                this.state0 = collector
                this.step = 1
                val carWashBlock: suspend () -> Any? = { allStations(city, latValue, longValue) }
                // If the use case suspends, it resumes this object at step 1 with the flow.
                val res = carWashBlock.startCoroutineUninterceptedOrReturn(this)
                if (res === coroutineSuspended) return coroutineSuspended
                return finishEmitAll(res, collector, coroutineSuspended, Unit)
            }

            1 -> {
                val value = result.getOrThrow()
                return finishEmitAll(value, this.state0 as FlowCollector<Any?>, coroutineSuspended, Unit)
            }

            2 -> {
                result.getOrThrow()
                return Unit
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun finishEmitAll(
        result: Any?,
        collector: FlowCollector<Any?>,
        coroutineSuspended: Any,
        value: Unit
    ): Any? = run {
        // The cast throws ClassCastException if the use case result is not a Flow.
        val flow = result as Flow<Any?>
        this.state0 = null
        this.step = 2
        // Emits all values with this lambda as the continuation that is resumed afterwards
        val emitAllBlock: suspend () -> Unit = { collector.emitAll(flow) }
        emitAllBlock.startCoroutineUninterceptedOrReturn(this)
    }.let { if (it === coroutineSuspended) coroutineSuspended else value }
}

/**
 * Calls AfterPaymentViewModel.fetchPenaltyImage with the two strings and completes with Unit;
 * nothing is emitted.
 */
class CombineLambda8(
    @JvmField val transform: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<String, String, Continuation<Any?>, Any?> {

    @JvmField var state0: Any? = null
    @JvmField var state1: Any? = null
    @JvmField var step = 0

    override fun invoke(first: String, second: String, completion: Continuation<Any?>): Any? {
        val lambda = CombineLambda8(transform, completion)
        lambda.state0 = first
        lambda.state1 = second
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val stepValue = step
        when (stepValue) {
            0 -> {
                result.getOrThrow()
                val p0 = this.state0 as String
                val p1 = this.state1 as String
                val viewModel = this.transform as AfterPaymentViewModel
                this.state0 = null
                // step 1 is set first so a suspended fetch resumes into the completion branch.
                this.step = 1
                // Fetches with this lambda as the continuation that is resumed afterwards
                val fetchBlock: suspend () -> Unit = { viewModel.fetchPenaltyImage(p0, p1) }
                val res = fetchBlock.startCoroutineUninterceptedOrReturn(this)
                if (res === coroutineSuspended) return coroutineSuspended
                return Unit
            }

            1 -> {
                result.getOrThrow()
                return Unit
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }
}

/**
 * Passes the collector and the first two array entries to a four-argument suspending function in
 * transform, which does any emitting itself; this lambda only waits for it and completes with
 * Unit.
 */
class CombineLambda9(
    @JvmField val transform: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<FlowCollector<Any?>, Array<Any?>, Continuation<Any?>, Any?> {

    @JvmField var state0: Any? = null
    @JvmField var state1: Any? = null
    @JvmField var step = 0

    override fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>, completion: Continuation<Any?>): Any? {
        val lambda = CombineLambda9(transform, completion)
        lambda.state0 = collector
        lambda.state1 = values
        return lambda.invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val stepValue = this.step
        // Both fields are cast on every entry, including the resume at step 1, so they must stay
        // set for the life of this instance.
        val array = this.state1 as Array<Any?>
        val collector = this.state0 as FlowCollector<Any?>
        val kof = this.transform
        when (stepValue) {
            0 -> {
                result.getOrThrow()
                val arg0 = array[0]
                val arg1 = array[1]
                kof as Function4<Any?, Any?, Any?, Continuation<Any?>, Any?>
                this.step = 1
                // If the function suspends, it resumes this object at step 1, which only checks
                // for failure.
                val res = kof(collector, arg0, arg1, this)
                if (res === coroutineSuspended) return coroutineSuspended
                return Unit
            }

            1 -> {
                result.getOrThrow()
                return Unit
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }
}

/**
 * Passes the collector and the first four array entries to a six-argument suspending function in
 * transform and completes with Unit; an array with fewer than four entries makes the indexing
 * throw.
 */
class CombineLambda10(
    @JvmField val transform: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<FlowCollector<Any?>, Array<Any?>, Continuation<Any?>, Any?> {

    @JvmField var state0: Any? = null
    @JvmField var state1: Any? = null
    @JvmField var step = 0

    override fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>, completion: Continuation<Any?>): Any? {
        val lambda = CombineLambda10(transform, completion)
        lambda.state0 = collector
        lambda.state1 = values
        return lambda.invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val stepValue = this.step
        // Both fields are cast on every entry, including the resume at step 1, so they must stay
        // set for the life of this instance.
        val array = this.state1 as Array<Any?>
        val collector = this.state0 as FlowCollector<Any?>
        val kof = this.transform
        when (stepValue) {
            0 -> {
                result.getOrThrow()
                val arg0 = array[0]
                val arg1 = array[1]
                val arg2 = array[2]
                val arg3 = array[3]
                kof as Function6<Any?, Any?, Any?, Any?, Any?, Continuation<Any?>, Any?>
                this.step = 1
                // If the function suspends, it resumes this object at step 1, which rethrows any
                // failure.
                val res = kof(collector, arg0, arg1, arg2, arg3, this)
                if (res === coroutineSuspended) return coroutineSuspended
                return Unit
            }

            1 -> {
                result.getOrThrow()
                return Unit
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }
}

/**
 * Applies a one-argument suspending transform to a single value and emits its result, following
 * the same steps 0, 1 and 2 as the array-based emitting lambda.
 */
class CombineLambda11(
    @JvmField val transform: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<FlowCollector<Any?>, Any?, Continuation<Any?>, Any?> {

    @JvmField var state0: Any? = null
    @JvmField var state1: Any? = null
    @JvmField var step = 0

    override fun invoke(collector: FlowCollector<Any?>, value: Any?, completion: Continuation<Any?>): Any? {
        val lambda = CombineLambda11(transform, completion)
        lambda.state0 = collector
        lambda.state1 = value
        return lambda.invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val stepValue = this.step
        val kof = this.transform

        when (stepValue) {
            0 -> {
                result.getOrThrow()
                val collector = this.state0 as FlowCollector<Any?>
                val arg0 = this.state1
                kof as Function2<Any?, Continuation<Any?>, Any?>
                this.state0 = collector
                this.step = 1
                // On suspension the transform later resumes this object at step 1 with its value.
                val res = kof(arg0, this)
                if (res === coroutineSuspended) return coroutineSuspended
                return finishCollect(res, collector, coroutineSuspended, Unit)
            }

            1 -> {
                val value = result.getOrThrow()
                return finishCollect(value, this.state0 as FlowCollector<Any?>, coroutineSuspended, Unit)
            }

            2 -> {
                result.getOrThrow()
                return Unit
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Clears the collector and moves to step 2 before emitting, so a resume after a suspended emit
     * reaches the final branch; returns COROUTINE_SUSPENDED if emit suspended and Unit otherwise.
     */
    private fun finishCollect(
        result: Any?,
        collector: FlowCollector<Any?>,
        coroutineSuspended: Any,
        value: Unit
    ): Any? = run {
        this.state0 = null
        this.step = 2
        // Emits with this lambda as the continuation that is resumed afterwards
        val emitBlock: suspend () -> Unit = { collector.emit(result) }
        emitBlock.startCoroutineUninterceptedOrReturn(this)
    }.let { if (it === coroutineSuspended) coroutineSuspended else value }
}
