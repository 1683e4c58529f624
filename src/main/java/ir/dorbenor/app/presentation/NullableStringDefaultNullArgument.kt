/*
 * Configures a navigation argument as a string that may be null and falls back to null when the
 * route omits it.
 */
package ir.dorbenor.app.presentation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class NullableStringDefaultNullArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.nullable = true
        navArgumentBuilder.defaultValue = null
        navArgumentBuilder.type = NavType.StringType
    }
}
