/*
 * Shows one magazine article as a raised, rounded card. It also holds a sample model for previews,
 * and the card's inner layout and the click callback are left to ArticleListItemContent.
 */
package ir.dorbenor.magazine.presentation.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.presentation.model.ui.ButtonUiModel
import ir.dorbenor.core.presentation.model.ui.TextUiModel
import ir.dorbenor.magazine.presentation.model.ArticleItemUiModel

/**
 * Inside with, the bare names id, image and icon come from ArticleItemUiModel.EMPTY, while the
 * title, the two texts, the button and the last two strings are filled with sample values.
 */
val ARTICLE_ITEM_PREVIEW_OBJECT = with(ArticleItemUiModel.EMPTY) {
    ArticleItemUiModel(
        id,
        "زمان تعویض تسمه تایم",
        TextUiModel.EMPTY
            .copy(text = "تسمه تایم خودرو باید چه زمانی تعویض شود؟"),
        TextUiModel.EMPTY
            .copy(text = "۲ دقیقه"),
        image,
        ButtonUiModel.EMPTY
            .copy(
                title = "مطالعه مطلب",
                backgroundColor = "003AAF"
            ),
        icon,
        "تعمیر و نگه‌داری",
        "FFFFFF"
    )
}

@Composable
fun ArticleListItem(
    modifier: Modifier = Modifier,
    article: ArticleItemUiModel,
    onClick: (model: ArticleItemUiModel) -> Unit
) {

    // Height is set before padding, so the 180 dp includes the 10 dp vertical padding and the card
    // drawn by Surface is 160 dp tall, with a gap above and below it.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(180.dp)
            .padding(vertical = 10.dp),
        shape = RoundedCornerShape(16.dp),
        elevation = 4.dp,
        content = {
            ArticleListItemContent(article, onClick)
        }
    )

}
