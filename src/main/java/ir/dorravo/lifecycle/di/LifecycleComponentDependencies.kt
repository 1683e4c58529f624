/*
 * Holds the component set by DILifecycleComponent.Builder; reading it before that throws
 * UninitializedPropertyAccessException.
 */
package ir.dorravo.lifecycle.di

import ir.dorravo.internal.di.MetrixInternalComponent

internal object LifecycleComponentDependencies {
    lateinit var metrixInternalComponent: MetrixInternalComponent
}
