package ir.dorbenor;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import ir.dorbenor.app.presentation.MainActivity_GeneratedInjector;

/**
 * Activity-scoped component that injects MainActivity and supplies the Hilt ViewModel factory
 * entry points for activities.
 */
public abstract class CustomApplication_HiltComponents$ActivityC implements DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector {
}
