/*
 * Draws the inside of an article card from an ArticleItemUiModel. The whole area is one click
 * target that hands the same model back through onClick. The read text at the bottom is plain
 * text, not a separate button.
 */
package ir.dorbenor.magazine.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.network.NetworkImage
import ir.dorbenor.core.presentation.widget.network.NetworkText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.core.theme.getColor
import ir.dorbenor.magazine.presentation.model.ArticleItemUiModel

/** The card body of an article: tag, title, the two texts and the read button; a click opens the article. */
@Composable
fun ArticleListItemContent(article: ArticleItemUiModel, onClick: (model: ArticleItemUiModel) -> Unit) {
    // Clickable comes before padding, so presses on the 12dp edge count too.
    Column(Modifier.fillMaxSize().clickable { onClick(article) }.padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            NetworkImage(url = article.icon, modifier = Modifier.size(20.dp))
            // The outer padding spaces the tag from the icon; then comes the background, then the
            // inner padding inside the chip.
            Text(
                article.tagText,
                Modifier.padding(horizontal = 6.dp)
                    .background(article.tagBackgroundColor.getColor(), RoundedCornerShape(8.dp))
                    .padding(horizontal = 6.dp),
                style = LocalTypography.current.contentVerySmall
            )
        }
        Text(article.title, Modifier.padding(top = 8.dp), LocalColors.current.iTextColor, style = LocalTypography.current.contentSmallBold)
        NetworkText(article.middleText, Modifier.padding(top = 4.dp))
        // The weight makes the bottom text take the leftover height, which pushes the read line to
        // the bottom when the card gives a bounded height.
        NetworkText(article.bottomText, Modifier.weight(1f).padding(top = 4.dp))
        Text(article.action.title, color = LocalColors.current.iBlue, style = LocalTypography.current.contentSmallSemiBold)
    }
}
