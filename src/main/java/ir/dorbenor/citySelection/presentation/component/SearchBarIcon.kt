/*
 * Draws the search drawable at a size the caller chooses, padded by the theme's extra-small
 * padding and tinted with iGreyDark. SrcIn blending keeps the drawable's shape from its alpha but
 * replaces its own colours with the tint.
 */
package ir.dorbenor.citySelection.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.mycarapp.R

@Composable
fun SearchBarIcon(
  iconSize: Dp
) {
  val dimensions = LocalDimensions.current
  // Padding comes before requiredSize, so the image itself is exactly iconSize, even when the
  // parent allows less, and the padding adds space around it.
  Image(painter = painterResource(id = R.drawable.ic_search),
        contentDescription ="search icon",
    modifier =Modifier
           .padding(dimensions.paddingExtraSmall)
           .requiredSize(iconSize),
    colorFilter = ColorFilter.tint(LocalColors.current.iGreyDark, BlendMode.SrcIn)
    )
}
