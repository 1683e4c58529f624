package ir.dorbenor.app.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Listener registered by the activity's constructor to run field injection.
 */
public final class Hilt_MainActivity$1 implements OnContextAvailableListener {
  public Hilt_MainActivity$1(MainActivity activity) {
    hiltActivity = activity;
  }

  public final Hilt_MainActivity hiltActivity;

  // Injects the activity's fields once, when its context becomes available.
  @Override
  public final void onContextAvailable(Context context) {
    Hilt_MainActivity activity = hiltActivity;
    // The flag is set first, so repeated callbacks never inject twice.
    if (!activity.injected) {
      activity.injected = true;
      MainActivity_GeneratedInjector injector = (MainActivity_GeneratedInjector) activity.generatedComponent();
      MainActivity mainActivity = (MainActivity) activity;
      // The injector is the generated activity component, which sets the activity's fields.
      injector.injectMainActivity(mainActivity);
    }
  }
}
