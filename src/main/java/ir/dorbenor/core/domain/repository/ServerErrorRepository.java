package ir.dorbenor.core.domain.repository;

/**
 * Reports a server answer that ends the session (401) with the route to send the user to.
 */
public interface ServerErrorRepository {
    void sendResponse(String navigateToSplashScreen);
}
