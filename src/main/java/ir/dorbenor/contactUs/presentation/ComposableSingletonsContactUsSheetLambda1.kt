/*
 * Holds two icon contents for the contact-us sheet's buttons: a white call icon and an
 * error-coloured refresh icon.
 */
package ir.dorbenor.contactUs.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Call
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.Refresh
import ir.dorbenor.core.theme.LocalColors

/**
 * As an object, each lambda is built once and reused on every recomposition, while the tint is
 * read from LocalColors each time it composes. A null contentDescription marks the icons as
 * decorative for accessibility.
 */
public object ComposableSingletonsContactUsSheetLambda1 {
  // Content of the CustomFillButton
  public val `lambda-1`: @Composable RowScope.() -> Unit = {
    Icon(
      imageVector = Icons.Rounded.Call,
      contentDescription = null,
      tint = LocalColors.current.iWhite
    )
  }

  // Content of the CustomTextButton
  public val `lambda-2`: @Composable RowScope.() -> Unit = {
    Icon(
      imageVector = Icons.Filled.Refresh,
      contentDescription = null,
      tint = LocalColors.current.iErrorColor
    )
  }
}
