/*
 * Configures a navigation argument builder so that the argument is read as an integer.
 */
package ir.dorbenor.app.presentation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object IntArgument :
    Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
    }
}
