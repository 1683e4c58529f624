/*
 * Re-runs one of two composables from values captured in the constructor, for when Compose calls
 * this object again to recompose. Both calls get the incoming composer and the stored change mask,
 * not the changedFlags argument.
 */
package com.bridelix.compose.baseComponents

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import ui.CalendarComposables
import kotlin.jvm.internal.Lambda

/**
 * Recompose lambda shared by two composables; [classId] selects which one is restarted:
 * 0 restarts ChartDescription, any other value restarts CursorHandle.
 */
class ChartDescriptionKtChartDescription2(
    @JvmField val chartColor: Long,
    @JvmField val chartName: Any?,
    @JvmField val descriptionStyle: Any?,
    @JvmField val changed: Int,
    @JvmField val classId: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The generic function type in the cast to (Composer, Int) -> Unit cannot be checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Each branch casts the untyped fields to its own parameter types, so with classId 0
        // chartName must hold a String, or the cast throws ClassCastException.
        when (classId) {
            // The lowest bit is set on the stored mask before updateChangedFlags processes it.
            0 -> CalendarComposables.ChartDescription_3J_VO9M(
                chartColor,
                chartName as String,
                descriptionStyle as TextStyle,
                composer,
                updateChangedFlags(changed or 1)
            )
            else -> AndroidCursorHandle_androidKt.CursorHandle_ULxng0E(
                chartColor,
                chartName as Modifier,
                descriptionStyle as (Composer, Int) -> Unit,
                composer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}
