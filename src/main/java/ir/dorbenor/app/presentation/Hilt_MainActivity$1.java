package ir.dorbenor.app.presentation;

import androidx.activity.contextaware.OnContextAvailableListener;

import ir.dorbenor.DaggerCustomApplication_HiltComponents_SingletonC;
import ir.dorbenor.framework.logging.data.util.logger.LoggingEvent;

/**
 * Listener registered by the activity's constructor to run field injection.
 */
public final class Hilt_MainActivity$1 implements OnContextAvailableListener {
  public Hilt_MainActivity$1(MainActivity arg1) {
    hiltActivity = arg1;
  }

  public final Hilt_MainActivity hiltActivity;

  // Injects the activity's fields once, when its context becomes available.
  @Override
  public final void onContextAvailable() {
    Hilt_MainActivity activity = hiltActivity;
    // The flag is set first, so repeated callbacks never inject twice.
    if (!activity.injected) {
      activity.injected = true;
      MainActivity_GeneratedInjector injector = (MainActivity_GeneratedInjector) activity.generatedComponent();
      MainActivity mainActivity = (MainActivity) activity;
      // The injector is the generated activity component, whose singleton part provides both
      // fields.
      DaggerCustomApplication_HiltComponents_SingletonC singletonCImpl = ((DaggerCustomApplication_HiltComponents_SingletonC.ActivityCImpl) injector).singletonCImpl;
      mainActivity.coroutineScope = singletonCImpl.coreCoroutineScopeCoroutineScope();
      mainActivity.googleAnalyticsLogger = (LoggingEvent) singletonCImpl.googleAnalyticsLoggerProvider.get();
    }
  }
}
