/*
 * Holds what an article details view shows: title, subtitle key and value text, like and dislike
 * counts and flags, image and content. EMPTY gives a default value that callers can copy from.
 */
package ir.dorbenor.magazine.presentation.model

import ir.dorbenor.core.data.model.Domain
import ir.dorbenor.core.presentation.model.ui.TextUiModel

data class ArticleDetailsUiModel(
    val id: Int,
    val title: String,
    val subTitleKeyText: TextUiModel,
    val subTitleValueText: TextUiModel,
    val likeCount: Int,
    val dislikeCount: Int,
    val isLiked: Boolean,
    val isDisliked: Boolean,
    val image: String,
    val content: String
) : Domain {
    companion object {
        /**
         * Uses zero for the id and counts, false for both flags and empty strings for the text
         * fields, so a copy only needs the fields that are known.
         */
        val EMPTY = ArticleDetailsUiModel(
            id = 0,
            title = "",
            subTitleKeyText = TextUiModel.EMPTY,
            subTitleValueText = TextUiModel.EMPTY,
            likeCount = 0,
            dislikeCount = 0,
            isLiked = false,
            isDisliked = false,
            image = "",
            content = ""
        )
    }
}
