package ir.dorbenor;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import ir.dorbenor.app.presentation.MainActivity_GeneratedInjector;
import ir.dorbenor.service.cloudMessaging.CustomFirebaseMessagingService_GeneratedInjector;

/**
 * The app's Hilt components, which DaggerCustomApplication_HiltComponents_SingletonC implements.
 */
public final class CustomApplication_HiltComponents {
    private CustomApplication_HiltComponents() {
    }

    /**
     * Activity-scoped component that injects MainActivity and supplies the Hilt ViewModel factory
     * entry points for activities.
     */
    public abstract static class ActivityC implements DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector,
            dagger.hilt.android.components.ActivityComponent {
    }

    /**
     * Survives configuration changes; builds activity components and exposes the retained lifecycle.
     */
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    }

    /**
     * Service-scoped component whose single injector is for CustomFirebaseMessagingService.
     */
    public abstract static class ServiceC implements GeneratedComponent,
            CustomFirebaseMessagingService_GeneratedInjector, dagger.hilt.android.components.ServiceComponent {
    }

    /**
     * Application-wide root component that injects CustomApplication and builds retained-activity and
     * service components.
     */
    public abstract static class SingletonC
            implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent,
            CustomApplication_GeneratedInjector {
    }

    /**
     * ViewModel-scoped component exposing the entry point HiltViewModelFactory uses to find factories.
     */
    public abstract static class ViewModelC
            implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent,
            dagger.hilt.android.components.ViewModelComponent {
    }
}
