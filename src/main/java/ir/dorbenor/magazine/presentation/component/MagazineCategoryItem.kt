/*
 * Draws a magazine category as a clickable text chip whose background shows whether it is
 * selected. A sample category for previews is also kept here.
 */
package ir.dorbenor.magazine.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.magazine.presentation.model.MagazineCategoryUiModel

val MAGAZINE_CATEGORY_PREVIEW_OBJECT =
    MagazineCategoryUiModel.EMPTY.copy(name = "تعمیر و نگه‌داری")

@Composable
fun MagazineCategoryItem(
    modifier: Modifier = Modifier,
    category: MagazineCategoryUiModel,
    selected: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Modifier order matters: clip comes first, so the rectangular background and the click ripple
    // are both cut to the 12 dp rounded corners. Padding comes last, so the 8 dp space lies inside
    // the colored, clickable area.
    Text(
        text = category.name,
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(
                color = if (selected) LocalColors.current.iBlueLight else LocalColors.current.iGrey02,
                shape = RectangleShape
            )
            .clickable(onClick = { onClick() })
            .padding(8.dp),
        color = LocalColors.current.iTextColor,
        textAlign = TextAlign.Center,
        style = LocalTypography.current.contentSmallMedium
    )
}
