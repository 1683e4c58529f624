package ir.dorbenor.docBag.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import ir.dorbenor.docBag.presentation.model.DocumentBagItemUiModel

// Click without ripple that opens the image chooser for this item's key
fun DocumentBagItemUiModel.uploadContentNoRippleClickable(
    onOpenChooseImageBottomSheet: (String) -> Unit
) = Modifier.composed {
    // Modifier.composed lets remember keep one interaction source per call site across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(interactionSource = interactionSource, indication = null, onClick = {

        onOpenChooseImageBottomSheet(key)

    })

}

// Click without ripple that only reacts once the item has an id
fun DocumentBagItemUiModel.uploadedContentNoRippleClickable(
    setIsShowProgressById: (Boolean) -> Unit
) = Modifier.composed {
    val interactionSource = remember { MutableInteractionSource() }
    clickable(interactionSource = interactionSource, indication = null, onClick = {

        id?.let {
            // Only true is ever sent and the id is not passed on; a null id makes the click do
            // nothing.
            setIsShowProgressById(true)
        }

    })

}
