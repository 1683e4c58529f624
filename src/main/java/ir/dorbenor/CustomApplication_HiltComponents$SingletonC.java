package ir.dorbenor;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Application-wide root component that injects CustomApplication and builds retained-activity and
 * service components.
 */
public abstract class CustomApplication_HiltComponents$SingletonC
        implements ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent,
        CustomApplication_GeneratedInjector {
}
