package ir.dorbenor.service.cloudMessaging;

/**
 * Declares no members; onCreate casts the generated component to this type.
 */
public interface CustomFirebaseMessagingService_GeneratedInjector {
}
