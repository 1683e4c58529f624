package ir.dorbenor.app.presentation

import ir.dorbenor.core.presentation.screen.Screen

/**
 * A stateless object, so every use of it shares one instance.
 */
object CarHomeOnScreenSelected : Function1<Screen, Unit> {
    override fun invoke(screen: Screen) {
        // Screen selection is ignored on this route
    }
}
