package ir.dorbenor;

/**
 * Injects the application's fields; the singleton component implements it.
 */
public interface CustomApplication_GeneratedInjector {
    void injectCustomApplication(CustomApplication customApplication);
}
