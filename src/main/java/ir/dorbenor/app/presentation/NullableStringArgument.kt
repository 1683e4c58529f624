/*
 * Configures a navigation argument to use the string type and also accept null values.
 */
package ir.dorbenor.app.presentation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NullableStringArgument :
    Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = true
    }
}
