package ir.dorbenor.app.presentation;

/**
 * Marker interface; the activity component is cast to it during injection.
 */
public interface MainActivity_GeneratedInjector {
}
