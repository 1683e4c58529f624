/*
 * Draws one home-screen tile from a HomeTileUiModel: a rounded, bordered card with a 40dp network
 * icon and a one-line title, plus two optional overlays. The overlays are a "more" dots marker
 * when the model has items and a badge when it has badge text. A Box stacks the card Column first
 * and the overlays after it, so the overlays are drawn on top of the card's corners. Background
 * and border colours come from the model through getColor and fall back to the theme's white. The
 * whole tile is laid out right-to-left.
 */
package ir.dorbenor.home.presentation.widget.tile

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.home.domain.entity.homeStructure.HomeTileUiModel
import ir.dorbenor.mycarapp.R

import ir.dorbenor.home.presentation.widget.BadgeItem
import ir.dorbenor.core.theme.getColor
import ir.dorbenor.core.presentation.widget.network.NetworkImage


@Composable
fun TileItem(
    modifier: Modifier = Modifier, model: HomeTileUiModel, onClick: () -> Unit
) {
    // Forcing Rtl makes End resolve to the left side, so the BottomEnd marker, the TopEnd badge
    // and the marker's topStart and bottomEnd corners all sit on the left of the tile.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
    ) {
        Box(
            modifier = modifier
        ) {


            // The 8dp horizontal and 12dp vertical padding come before clip, background, border
            // and clickable, so the drawn card and its touch area are inset inside the Box. The
            // trailing padding(8.dp) then insets the content within the card.
            Column(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 12.dp)
                    .clip(
                        RoundedCornerShape(LocalDimensions.current.primaryBorderRadius)
                    )
                    .background(
                        model.backgroundColor?.let { getColor(it) }
                            ?: LocalColors.current.iWhite, shape = RectangleShape
                    )
                    .border(
                        1.dp,
                        model.borderColor?.let { getColor(it) }
                            ?: LocalColors.current.iWhite, RoundedCornerShape(
                            LocalDimensions.current.primaryBorderRadius
                        )
                    )
                    .fillMaxWidth()
                    .clickable {
                        // Only an explicitly enabled tile reacts to clicks
                        if (model.disabled == false) {

                            // A null disabled value also skips the callback, but clickable still
                            // gives touch feedback on a tile that does nothing.
                            onClick.invoke()
                        }
                    }
                    .padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                NetworkImage(
                    loadingModifier = Modifier.padding(4.dp),
                    imageModifier = Modifier.size(40.dp),
                    url = model.iconUrl ?: "",
                )
                // With maxLines = 1, basicMarquee scrolls a title that is too wide instead of
                // wrapping it. A missing title shows empty text.
                Text(
                    model.title?.text ?: "",
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .basicMarquee(),
                    color = LocalColors.current.iGrey47,
                    maxLines = 1,
                    style = LocalTypography.current.contentVerySmall.copy(fontWeight = FontWeight.Medium)
                )
                // The 12dp gap keeps the bottom strip of the card clear. The dots marker is padded
                // 12dp from the Box bottom, matching the card's outer padding, and is 12dp tall,
                // so it lands exactly in this strip.
                Spacer(modifier = Modifier.height(12.dp))
            }
            when {
                // A null or empty item list draws no marker. Only one or more items shows the
                // dots.
                model.items.isNullOrEmpty() -> {}
                else -> {
                    // The marker uses the card's own 8dp and 12dp outer padding, so its 28x12dp
                    // outline sits flush in the card's bottom corner.
                    Box(
                        modifier =
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(horizontal = 8.dp, vertical = 12.dp)
                            .height(12.dp)
                            .width(28.dp)
                            .border(
                                1.dp,
                                LocalColors.current.iWhite,
                                RoundedCornerShape(topStart = 12.dp, bottomEnd = 12.dp)
                            )
                            .padding(horizontal = 6.dp),
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_dots_horizontal),
                            contentDescription = "ic_dots",
                            modifier =
                            Modifier
                                .align(Alignment.Center)
                                .height(3.dp),
                        )
                    }
                }
            }
            // The badge is the last child, so it is drawn above everything else. It has no padding
            // and is 24dp tall, while the card starts 12dp down, so the badge's lower half
            // overlaps the card's top edge.
            model.badgeText?.let {

                BadgeItem(
                    modifier = Modifier
                        .height(24.dp)
                        .align(Alignment.TopEnd), color = model.badgeColor, text = it
                )
            }
        }
    }
}
