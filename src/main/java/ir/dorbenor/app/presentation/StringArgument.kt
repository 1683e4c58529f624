/*
 * Configures a navigation argument to use the string type, leaving its nullability setting
 * untouched.
 */
package ir.dorbenor.app.presentation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object StringArgument :
    Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
