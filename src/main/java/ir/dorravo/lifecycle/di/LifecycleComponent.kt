/*
 * Declares the accessors that give other code the app state, the registrar and the notifier.
 */
package ir.dorravo.lifecycle.di

import ir.dorravo.lifecycle.AppLifecycleNotifier
import ir.dorravo.lifecycle.AppState
import ir.dorravo.lifecycle.Lifecycle

internal interface LifecycleComponent {
    fun appState(): AppState
    fun lifecycle(): Lifecycle
    fun lifecycleNotifier(): AppLifecycleNotifier
}
