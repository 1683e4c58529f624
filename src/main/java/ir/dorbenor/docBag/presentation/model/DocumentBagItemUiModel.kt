/*
 * UI state for one document bag entry; the upload click modifiers pass its key to the image
 * chooser and react to clicks only when id is set.
 */
package ir.dorbenor.docBag.presentation.model

import ir.dorbenor.core.data.model.Domain

data class DocumentBagItemUiModel(
    val isUploading : Boolean,
    val id : Int?=null,
    val title : String,
    val key: String ,
    val titleColor : String,
    val image : String?=null
) : Domain {
    companion object {
        val EMPTY = DocumentBagItemUiModel(
            title = "",
            titleColor = "",
            image = null,
            key=""
            , isUploading = false
        )
    }

}
