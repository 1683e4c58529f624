/*
 * Defines the immutable state, incoming events and one-off effects for a screen that shows
 * document bag items, with dialogs to view or delete an image and a bottom sheet for choosing one.
 * State groups two dialog records, a document key, an authorization token and the item list. Each
 * dialog record and its matching toggle event hold the same three values. The dialog records and
 * toggle events override toString and hashCode but keep the generated equals, so equality still
 * compares every field.
 */
package ir.dorbenor.docBag.presentation.viewModel

import android.net.Uri
import ir.dorbenor.docBag.presentation.model.DocumentBagItemUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

interface DocumentBagContract {
    /**
     * The item list is an ImmutableList, so a new list has to be built and passed through copy to
     * change it.
     */
    data class State(
        val viewImageDialogData: ViewImageDialogData,
        val deleteImageDialogData: DeleteImageDialogData,
        val chooseImageDocKey: String,
        val authorizationToken: String,
        val docBagItems: ImmutableList<DocumentBagItemUiModel>
    ) {
        companion object {
            /**
             * Starting value: both dialogs hidden with null contents, empty strings for the key
             * and token, and an empty persistent list.
             */
            val EMPTY = State(
                ViewImageDialogData.EMPTY,
                DeleteImageDialogData.EMPTY,
                "",
                "",
                persistentListOf()

            )
        }
    }

    data class ViewImageDialogData(
        val url: String?,
        val title: String?,
        val isVisible: Boolean
    ) {
        // The visibility flag comes first in the string and hash forms.
        override fun toString(): String =
            "ViewImageDialogData(isVisible=$isVisible, url=$url, title=$title)"

        /**
         * Same fields as the generated equals, so equal values still hash alike. For EMPTY, false
         * hashes to 1237, then 1237 * 31 + 0 = 38347, then 38347 * 31 + 0 = 1188757.
         */
        override fun hashCode(): Int {
            var result = isVisible.hashCode()
            result = result * 31 + (url?.hashCode() ?: 0)
            result = result * 31 + (title?.hashCode() ?: 0)
            return result
        }

        companion object {
            val EMPTY = ViewImageDialogData(null, null, false)
        }
    }

    data class DeleteImageDialogData(
        val id: Int?,
        val title: String?,
        val isVisible: Boolean
    ) {
        // The visibility flag comes first in the string and hash forms.
        override fun toString(): String =
            "DeleteImageDialogData(isVisible=$isVisible, id=$id, title=$title)"

        /**
         * A null id or title adds 0 at its step, so EMPTY hashes to 1188757, the same as
         * ViewImageDialogData.EMPTY.
         */
        override fun hashCode(): Int {
            var result = isVisible.hashCode()
            result = result * 31 + (id?.hashCode() ?: 0)
            result = result * 31 + (title?.hashCode() ?: 0)
            return result
        }

        companion object {
            val EMPTY = DeleteImageDialogData(null, null, false)
        }
    }

    sealed interface Event {
        /**
         * Holds the same three values as ViewImageDialogData, with visibility in place of
         * isVisible.
         */
        data class ToggleViewImageDialogVisibility(
            val url: String?,
            val title: String?,
            val visibility: Boolean
        ) : Event {
            // The visibility flag comes first in the string and hash forms.
            override fun toString(): String =
                "ToggleViewImageDialogVisibility(visibility=$visibility, url=$url, title=$title)"

            override fun hashCode(): Int {
                var result = visibility.hashCode()
                result = result * 31 + (url?.hashCode() ?: 0)
                result = result * 31 + (title?.hashCode() ?: 0)
                return result
            }
        }

        data class ToggleDeleteImageDialogVisibility(
            val id: Int?,
            val title: String?,
            val visibility: Boolean
        ) : Event {
            // The visibility flag comes first in the string and hash forms.
            override fun toString(): String =
                "ToggleDeleteImageDialogVisibility(visibility=$visibility, id=$id, title=$title)"

            override fun hashCode(): Int {
                var result = visibility.hashCode()
                result = result * 31 + (id?.hashCode() ?: 0)
                result = result * 31 + (title?.hashCode() ?: 0)
                return result
            }
        }

        data class OnOpenChooseImageBottomSheet(val key: String) : Event

        /**
         * Carries no data, so a single object serves every use.
         */
        object OnCloseChooseImageBottomSheet : Event

        data class UploadDocumentBagImage(
            val uri: Uri,
            val key: String
        ) : Event

        /**
         * Unlike DeleteImageDialogData.id, this id cannot be null.
         */
        data class DeleteDocBagItem(
            val id: Int
        ) : Event
    }

    sealed interface Effect {
        data class ShowMessage(val message: String) : Effect
        object OpenChooseImageBottomSheet : Effect
        object CloseChooseImageBottomSheet : Effect
    }
}
