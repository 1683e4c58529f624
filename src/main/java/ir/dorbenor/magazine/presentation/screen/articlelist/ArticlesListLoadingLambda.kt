/*
 * Holds item content for a lazy list that draws a full-width CustomLoading indicator. As one
 * top-level value, the same lambda instance is shared by every use.
 */
package ir.dorbenor.magazine.presentation.screen.articlelist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dorbenor.core.presentation.widget.CustomLoading

internal val ArticlesListLoadingLambda: @Composable
LazyItemScope.() -> Unit = {
  CustomLoading(modifier = Modifier.fillMaxWidth())
}
