/*
 * Declares a modifier local whose value is a nullable function returning nullable layout
 * coordinates, defaulting to null.
 */
package androidx.compose.foundation

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.modifier.modifierLocalOf

internal val ModifierLocalFocusedBoundsObserver: ProvidableModifierLocal<(() -> LayoutCoordinates?)?> =
    modifierLocalOf { null }
