/*
 * Supplies a cursor offset mapping that ignores the offset it is given and always answers with the
 * full length of the other text.
 */
package ir.dorbenor.core.presentation.widget.textField;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;

public final class NumberCommaVisualTransformation$filter$1 implements OffsetMapping {
    public final String $transformedText;
    public final AnnotatedString $text;

    public NumberCommaVisualTransformation$filter$1(String str, AnnotatedString annotatedString) {
        this.$transformedText = str;
        this.$text = annotatedString;
    }

    @Override // androidx.compose.ui.text.input.OffsetMapping
    public final int originalToTransformed(int i) {
        // Any original offset, e.g. 0 or 3, becomes the transformed string's length.
        return this.$transformedText.length();
    }

    @Override // androidx.compose.ui.text.input.OffsetMapping
    public final int transformedToOriginal(int i) {
        // Any transformed offset becomes the original text's length.
        return this.$text.getText().length();
    }
}
