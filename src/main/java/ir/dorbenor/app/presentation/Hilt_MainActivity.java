/*
 * Base activity that wires MainActivity into its generated dependency graph. The constructor
 * registers a listener that injects fields once a context exists, and uses the injected flag to do
 * it only once. generatedComponent builds the activity component manager lazily.
 * getDefaultViewModelProviderFactory builds a factory from this activity's component.
 */
package ir.dorbenor.app.presentation;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ir.dorbenor.DaggerCustomApplication_HiltComponents_SingletonC;

import java.util.Map;


import dagger.hilt.EntryPoints;

public abstract class Hilt_MainActivity extends ComponentActivity implements GeneratedComponentManager {

  /**
   * Volatile so a thread that sees it non-null also sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set by the context listener before injecting; a second context callback then skips injection.
   */
  public boolean injected = false;

  public Hilt_MainActivity() {
    // Casts this to MainActivity, so any subclass other than MainActivity throws
    // ClassCastException here.
    addOnContextAvailableListener(new Hilt_MainActivity$1((MainActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Double-checked locking: only the first caller builds the manager, and later calls skip the
      // lock.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    // The activity's entry point must be the generated ActivityCImpl for this cast to succeed.
    DaggerCustomApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl = (DaggerCustomApplication_HiltComponents_SingletonC.ActivityCImpl) EntryPoints.get(this, DefaultViewModelFactories.ActivityEntryPoint.class);
    Map viewModelKeys = activityCImpl.getViewModelKeys();
    DaggerCustomApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl = activityCImpl.getActivityRetainedCImpl();
    DaggerCustomApplication_HiltComponents_SingletonC singletonCImpl = activityCImpl.getSingletonC();
    DaggerCustomApplication_HiltComponents_SingletonC.ViewModelCBuilder viewModelComponentBuilder = new DaggerCustomApplication_HiltComponents_SingletonC.ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    // Requests for ViewModel classes listed in viewModelKeys are built through a new ViewModel
    // component. Other requests go to the activity's default factory.
    return new HiltViewModelFactory(viewModelKeys, defaultFactory, viewModelComponentBuilder);
  }
}
