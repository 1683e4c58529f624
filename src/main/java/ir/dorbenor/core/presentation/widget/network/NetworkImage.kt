/*
 * Draws content that comes from the server. NetworkImage loads a URL with Coil's
 * SubcomposeAsyncImage and shows CustomLoading while the request runs. NetworkText lays a
 * TextUiModel's overrides over a base TextStyle from the theme.
 */
package ir.dorbenor.core.presentation.widget.network

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import ir.dorbenor.core.presentation.model.ui.TextUiModel
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.core.theme.getColor

/** An image loaded from url with coil; the loading indicator shows until it arrives. */
@Composable
fun NetworkImage(
    url: String,
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    loadingModifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit
) {
    // modifier and imageModifier are chained and both apply to the image. loadingModifier reaches
    // only the indicator, which is centred in a Box inside the loading slot.
    SubcomposeAsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier.then(imageModifier),
        contentScale = contentScale,
        loading = { Box(contentAlignment = Alignment.Center) { CustomLoading(loadingModifier) } }
    )
}

/** A server-styled text: its color, size and weight come from the model where given. */
@Composable
fun NetworkText(
    uiModel: TextUiModel,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = TextAlign.Center,
    style: TextStyle = LocalTypography.current.content
) {
    // Each property uses the model's value when it is non-null and the style's value otherwise.
    // For example, fontSize 18 gives 18.sp, and null keeps style.fontSize (16 sp for content).
    // Compose's FontWeight accepts only weights from 1 to 1000, so a model weight outside that
    // range throws here. Explicit arguments take precedence over the same fields in style.
    Text(
        text = uiModel.text,
        modifier = modifier,
        color = uiModel.textColor?.getColor() ?: style.color,
        fontSize = uiModel.fontSize?.sp ?: style.fontSize,
        fontWeight = uiModel.fontWeight?.let { FontWeight(it) } ?: style.fontWeight,
        textAlign = textAlign,
        style = style,
        onTextLayout = emptyTextLayoutCallback
    )
}
