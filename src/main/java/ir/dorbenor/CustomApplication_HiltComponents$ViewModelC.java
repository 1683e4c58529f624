package ir.dorbenor;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * ViewModel-scoped component exposing the entry point HiltViewModelFactory uses to find factories.
 */
public abstract class CustomApplication_HiltComponents$ViewModelC
        implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
