package ir.dorbenor;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ir.dorbenor.policePenalty.di.PolicePenaltyModule;

/**
 * The base class that Hilt's Gradle plugin generates for CustomApplication: it builds the app's
 * component and injects the application before its onCreate runs.
 */
public abstract class Hilt_CustomApplication extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new DaggerCustomApplication_HiltComponents_SingletonC(
                    new ApplicationContextModule(Hilt_CustomApplication.this), new PolicePenaltyModule());
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((CustomApplication_GeneratedInjector) generatedComponent())
                    .injectCustomApplication(UnsafeCasts.<CustomApplication>unsafeCast(this));
        }
        super.onCreate();
    }
}
