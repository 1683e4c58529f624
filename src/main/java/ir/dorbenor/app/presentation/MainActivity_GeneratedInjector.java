package ir.dorbenor.app.presentation;

/**
 * The activity component is cast to it during injection.
 */
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
