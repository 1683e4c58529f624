/*
 * Finds the horizontal x position of a text offset in laid-out multi-paragraph text: it settles
 * the bidi direction, then asks the paragraph holding the offset.
 */
package ir.dorbenor.debts.presentation.res

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.findParagraphByIndex
import kotlin.math.max

internal object DebtsStrings

internal fun TextLayoutResult.getHorizontalPosition(
    offset: Int,
    usePrimaryDirection: Boolean,
    preferUpstream: Boolean,
): Float {
    // The direction counts as left-to-right when the bidi run matches the paragraph direction;
    // e.g. offset 5 with equal flags checks the run at 4.
    val isLtr = getBidiRunDirection(
        if (preferUpstream != usePrimaryDirection) {
            offset
        } else {
            max(offset - 1, 0)
        }
    ) == getParagraphDirection(offset)

    val textLength = multiParagraph.intrinsics.annotatedString.length
    require(offset in 0..textLength)
    // An offset at the very end of the text belongs to the last paragraph
    val paragraphIndex = if (offset == textLength) {
        multiParagraph.paragraphInfoList.lastIndex
    } else {
        findParagraphByIndex(multiParagraph.paragraphInfoList, offset)
    }
    val paragraph =
        multiParagraph.paragraphInfoList[paragraphIndex]
    return paragraph.paragraph.getHorizontalPosition(
        offset = offset.coerceIn(paragraph.startIndex, paragraph.endIndex) - paragraph.startIndex,
        usePrimaryDirection = isLtr
    )
}
