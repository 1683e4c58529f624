/*
 * Global holder for the three sub-components set by DIMetrixComponent.Builder; reading a field
 * before it is set throws.
 */
package ir.dorravo.di

import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.lifecycle.di.LifecycleComponent
import ir.dorravo.referrer.di.ReferrerComponent

internal object MetrixComponentDependencies {
    lateinit var lifecycleComponent: LifecycleComponent
    lateinit var metrixInternalComponent: MetrixInternalComponent
    lateinit var referrerComponent: ReferrerComponent
}
