/*
 * Sets up dependency injection for the cloud messaging service: it lazily creates one component
 * manager per service instance and copies the dependencies into the subclass's fields from the
 * application's singleton component. generatedComponent uses double-checked locking on a volatile
 * field, so concurrent callers share a single manager. onCreate injects only once, guarded by the
 * injected flag, and only then hands over to the parent onCreate.
 */
package ir.dorbenor.framework.cloudMessaging.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ir.dorbenor.DaggerCustomApplication_HiltComponents_SingletonC;
import ir.dorbenor.core.domain.datastore.DataStoreRepository;
import ir.dorbenor.debts.di.DebtsModule_ProvideDebtsApiFactory;
import ir.dorbenor.framework.logging.domain.EventLogRepository;

import kotlinx.coroutines.CoroutineScope;

public abstract class Hilt_CustomFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {
  /**
   * Volatile, so a thread that reads it as non-null also sees a fully built manager; the second
   * null check inside the lock stops two threads from each creating one.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onCreate() {
    // The flag keeps a repeated onCreate on the same instance from overwriting fields that were
    // already injected.
    if (!injected) {
      injected = true;
      // Field injection straight from the singleton component's providers
      CustomFirebaseMessagingService_GeneratedInjector injector = (CustomFirebaseMessagingService_GeneratedInjector) generatedComponent();
      CustomFirebaseMessagingService service = (CustomFirebaseMessagingService) this;
      // The component is cast to the concrete service component so its singleton's providers can
      // be read directly.
      DaggerCustomApplication_HiltComponents_SingletonC singletonCImpl = ((DaggerCustomApplication_HiltComponents_SingletonC.ServiceCImpl) injector).singletonCImpl;
      service.dataStoreRepository = (DataStoreRepository) singletonCImpl.bindDataStoreRepositoryProvider.get();
      service.eventLoggingManager = (EventLogRepository) singletonCImpl.eventLogRepositoryImplProvider.get();
      DebtsModule_ProvideDebtsApiFactory.provideMoshi();
      service.coroutineScope = (CoroutineScope) singletonCImpl.provideCoroutineScopeProvider.get();
    }
    super.onCreate();
  }
}
