/*
 * Applies the same nullable string type and null default as NullableStringArgumentNullDefault to a
 * navigation argument.
 */
package ir.dorbenor.app.presentation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NullableStringArgumentNullDefaultSecond :
    Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = true
        builder.defaultValue = null
    }
}
