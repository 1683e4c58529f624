/*
 * Defines two composable values for the search box. The first draws a search icon at 28 dp, taking
 * the stock filled search vector and assembling its own ImageVector only when that reference is
 * null. The second shows SearchBox with a fixed placeholder title, an empty subtitle and a change
 * callback that discards the input.
 */
package ir.dorbenor.core.presentation.widget.box

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search

/** Composable lambdas of the search box: the search icon and a search box with a placeholder title. */
val SearchBoxIconLambda_0_SearchBoxIcon: @Composable () -> Unit = {
    val modifier = Modifier.size(28.dp)
    // Builds the filled search icon once and caches it.
    var vector = Icons.Filled.Search
    if (vector == null) {
        // The viewport and the default size are both 24, so path units map one to one onto dp. The
        // 28 dp modifier scales them by 28/24, about 1.17.
        val builder = ImageVector.Builder(
            name = "Filled.Search",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        )
        val color = SolidColor(Color.Black)
        val path = PathBuilder()
        // The outer edge is a circle centred at (9.5, 9.5) with radius 6.5, spanning 3 to 16,
        // joined to a handle that ends at (19, 20.49) and (20.49, 19).
        path.moveTo(15.5f, 14.0f)
        path.horizontalLineToRelative(-0.79f)
        path.lineToRelative(-0.28f, -0.27f)
        path.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
        path.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
        path.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
        path.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
        path.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
        path.lineToRelative(0.27f, 0.28f)
        path.verticalLineToRelative(0.79f)
        path.lineToRelative(5.0f, 4.99f)
        path.lineTo(20.49f, 19.0f)
        path.lineToRelative(-4.99f, -5.0f)
        path.close()
        // The inner circle has radius 4.5 at the same centre, so the ring between the two circles
        // is 2 units wide.
        path.moveTo(9.5f, 14.0f)
        path.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
        path.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
        path.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
        path.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
        path.close()
        builder.addPath(pathData = path.nodes, fill = color)
        vector = builder.build()
    }
    Icon(
        imageVector = vector,
        contentDescription = null,
        modifier = modifier
    )
}
/**
 * The callback returns Unit for any string, so typed text reaches no handler from this call site.
 */
val SearchBoxIconLambda_1_SearchBox: @Composable () -> Unit = {
    SearchBox(
        title = "جایگاه مورد نظر خود را جستجو کنید",
        subTitle = "",
        onValueChange = SearchBoxChangeLambda_0_SearchBox
    )
}
