/*
 * Builds row-level callbacks for one document-bag item, each turning a UI trigger into a contract
 * event for the captured item. The class id chosen at construction picks the event. Id 0 opens the
 * image chooser for the item's key. Id 1 toggles the view-image dialog with the item's image and
 * title. Any other id toggles the delete dialog with the item's id and title.
 */
package ir.dorbenor.docBag.presentation.screen.docBag

import ir.dorbenor.docBag.presentation.model.DocumentBagItemUiModel
import ir.dorbenor.docBag.presentation.viewModel.DocumentBagContract

internal class DocBagItemDispatchLambda(
    private val dispatcher: (DocumentBagContract.Event) -> Unit,
    private val docBagItem: DocumentBagItemUiModel,
    private val classId: Int,
) {
    // Id 0 takes a string and opens the image chooser; the other ids take a visibility flag.
    operator fun invoke(s: Any) {
        // With id 0 the argument is ignored. Other ids cast it to Boolean, which throws
        // ClassCastException for anything else.
        when (classId) {
            0 -> {
                dispatcher(
                    DocumentBagContract.Event.OnOpenChooseImageBottomSheet(docBagItem.key)
                )
            }

            else -> invoke(s as Boolean)
        }
    }

    operator fun invoke(s: Boolean) {
        // Only id 1 is matched here, so id 0 calling this overload directly falls into the
        // delete-dialog branch.
        when (classId) {
            1 -> {
                dispatcher(
                    DocumentBagContract.Event.ToggleViewImageDialogVisibility(
                        docKey = docBagItem.image,
                        docTitle = docBagItem.title,
                        isShow = s
                    )
                )
            }

            else -> {
                dispatcher(
                    DocumentBagContract.Event.ToggleDeleteImageDialogVisibility(
                        imageId = docBagItem.id,
                        docTitle = docBagItem.title,
                        isShow = s
                    )
                )
            }
        }
    }
}
