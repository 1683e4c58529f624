package ir.dorbenor.service.cloudMessaging;

/**
 * onCreate casts the generated component to this type to inject the service.
 */
public interface CustomFirebaseMessagingService_GeneratedInjector {
    void injectCustomFirebaseMessagingService(CustomFirebaseMessagingService customFirebaseMessagingService);
}
