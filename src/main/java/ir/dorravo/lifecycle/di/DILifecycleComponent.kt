/*
 * Supplies lifecycle objects by passing each accessor to its provider's get(), so the component
 * holds no state of its own. The only setup is the builder, which stores the given
 * MetrixInternalComponent in the shared LifecycleComponentDependencies object. Call
 * metrixInternalComponent() before build() so the value is set before lifecycle code reads it.
 */
package ir.dorravo.lifecycle.di

import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.lifecycle.AppLifecycleNotifier
import ir.dorravo.lifecycle.AppLifecycleNotifier_Provider
import ir.dorravo.lifecycle.AppState
import ir.dorravo.lifecycle.AppState_Provider
import ir.dorravo.lifecycle.Lifecycle
import ir.dorravo.lifecycle.Lifecycle_Provider

internal class DILifecycleComponent private constructor() : LifecycleComponent {

    override fun appState(): AppState = AppState_Provider.get()

    override fun lifecycle(): Lifecycle = Lifecycle_Provider.get()

    override fun lifecycleNotifier(): AppLifecycleNotifier = AppLifecycleNotifier_Provider.get()

    class Builder {
        fun metrixInternalComponent(metrixInternalComponent: MetrixInternalComponent): Builder {
            LifecycleComponentDependencies.metrixInternalComponent = metrixInternalComponent
            return this
        }

        fun build(): LifecycleComponent {
            return DILifecycleComponent()
        }
    }

    companion object {
        fun builder() = Builder()
    }
}
