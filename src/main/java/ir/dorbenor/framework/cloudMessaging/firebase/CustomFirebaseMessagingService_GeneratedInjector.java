/*
 * Empty marker type that the service's generated component is cast to before field injection.
 */
package ir.dorbenor.framework.cloudMessaging.firebase;

public interface CustomFirebaseMessagingService_GeneratedInjector {
}
