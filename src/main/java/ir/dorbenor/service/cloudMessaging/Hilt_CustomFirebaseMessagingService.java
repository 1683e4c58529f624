/*
 * Lazily builds one service component per instance and, on the first onCreate, injects the
 * subclass's fields through it before the Firebase base class runs its own setup.
 */
package ir.dorbenor.service.cloudMessaging;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;



/** Generated Hilt base class for {@link CustomFirebaseMessagingService}. */
public abstract class Hilt_CustomFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {
  /**
   * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  final public Object generatedComponent() {
    // Double-checked locking: the second check inside the lock stops two threads from each
    // creating a manager.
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
    if (!injected) {
      // Set before injecting so a repeated onCreate never injects twice.
      injected = true;
      CustomFirebaseMessagingService_GeneratedInjector injector = (CustomFirebaseMessagingService_GeneratedInjector) generatedComponent();
      CustomFirebaseMessagingService service = (CustomFirebaseMessagingService) this;
      // The service component sets the coroutine scope and the two repositories.
      injector.injectCustomFirebaseMessagingService(service);
    }
    super.onCreate();
  }
}
