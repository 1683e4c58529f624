/*
 * Holds a title and an optional description and renders them three ways as composables: a
 * lazy-list title box, a text-field wrapper that shows the description as a placeholder, and a
 * labelled detail row. The receiver-scoped functions can only be called inside a LazyItemScope or
 * an AnimatedVisibilityScope.
 */
package ir.dorbenor.carwash.presentation.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ir.dorbenor.policePenalty.presentation.widget.DetailRow
import ir.dorbenor.carwash.presentation.component.TitleBox
import ir.dorbenor.core.presentation.widget.InputPLaceHolder
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

internal class CarWashTitleBox(private val title: String, private val description: String?, )  { @Composable
    fun LazyItemScope.titleItem() {
    TitleBox(title, description)
}

    @Composable
    fun innerTextField(f: @Composable (() -> Unit)) {
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        f()
        // The placeholder is drawn over the field only while the title is empty and the
        // description is non-null, so a null description never shows one.
        if (title.isEmpty() && description != null) {
            InputPLaceHolder(description)
        }
    }
}

    @Composable
    fun AnimatedVisibilityScope.titleVisibility() {
    DetailRow(
        tittle = "استفاده از اعتبار",
        detailValue = title,
        startToEnd = true,
        placeHolder = description,
        style = LocalTypography.current.contentSmall.copy(color = LocalColors.current.iDividerColor)
    )
} }
