/*
 * A suspending one-argument function object. On its first run it hides the captured keyboard
 * controller if there is one. It then awaits updateService when carServiceId is non-null, or
 * registerService when it is null. The label field records which call suspended, so a resumed run
 * only rethrows a failure and returns Unit. create copies the captured values with a new
 * continuation, and invoke runs that copy.
 */
package ir.dorbenor.carService.presentation.addCarService.sheet;

import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class AddCarServiceSheetKt$AddCarServiceSheet$1$2 extends SuspendLambda implements Function1 {
    public int label;
    public final DelegatingSoftwareKeyboardController keyboard;
    public final String carServiceId;
    public final Function1 updateService;
    public final Function1 registerService;

    @Override
    public final Object invoke(Object continuation) {
        // Every invoke runs a fresh copy from label 0, so a previous run's label never carries
        // over.
        return ((AddCarServiceSheetKt$AddCarServiceSheet$1$2) create((Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // 0 marks the first run, and 1 or 2 mark a resume after updateService or registerService
        // suspended. Any other value throws.
        int label = this.label;
        if (label != 0) {
            if (label != 1 && label != 2) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            // On resume, a failure from the awaited call is rethrown here. Otherwise execution
            // falls through to return Unit.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            DelegatingSoftwareKeyboardController controller = keyboard;
            // A null controller just skips hiding and still saves the service.
            if (controller != null) {
                controller.hide();
            }
            // An existing service id means the service is edited, otherwise a new one is registered
            if (carServiceId != null) {
                // label is set before the call, so a resume after suspension skips the keyboard
                // and branch steps.
                this.label = 1;
                if (updateService.invoke(this) == suspended) {
                    return suspended;
                }
            } else {
                this.label = 2;
                if (registerService.invoke(this) == suspended) {
                    return suspended;
                }
            }
        }
        return Unit.INSTANCE;
    }

    public AddCarServiceSheetKt$AddCarServiceSheet$1$2(DelegatingSoftwareKeyboardController keyboard,
            String carServiceId, Function1 updateService, Function1 registerService, Continuation continuation) {
        super(1, continuation);
        this.keyboard = keyboard;
        this.carServiceId = carServiceId;
        this.updateService = updateService;
        this.registerService = registerService;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new AddCarServiceSheetKt$AddCarServiceSheet$1$2(keyboard, carServiceId, updateService,
                registerService, continuation);
    }
}
