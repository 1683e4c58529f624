package ir.dorbenor;

import dagger.hilt.internal.GeneratedComponent;

import ir.dorbenor.service.cloudMessaging.CustomFirebaseMessagingService_GeneratedInjector;

/**
 * Service-scoped component whose single injector is for CustomFirebaseMessagingService.
 */
public abstract class CustomApplication_HiltComponents$ServiceC implements GeneratedComponent,
        CustomFirebaseMessagingService_GeneratedInjector {
}
