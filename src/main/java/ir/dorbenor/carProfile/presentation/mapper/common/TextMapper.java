/*
 * Converts a remote text DTO into the text UI model, parsing font size and weight from strings and
 * falling back to 14 and 500 when parsing fails.
 */
package ir.dorbenor.carProfile.presentation.mapper.common;

import ir.dorbenor.carProfile.data.dataSource.remote.model.TextDto;
import ir.dorbenor.carProfile.presentation.model.TextUiModel;
import ir.dorbenor.core.data.mapper.Mapper;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class TextMapper implements Mapper {
    @Override
    public final Object map(Object o) {
        TextDto input = (TextDto) o;
        Intrinsics.checkNotNullParameter(input, "input");
        // toIntOrNull yields null for non-numeric text. So "16" gives size 16, while "16sp" or
        // "large" falls back to 14.
        Integer fontSize = StringsKt.toIntOrNull(input.fontSize);
        Integer fontWeight = StringsKt.toIntOrNull(input.fontWeight);
        return new TextUiModel(
                input.text,
                fontSize != null ? fontSize.intValue() : 14,
                fontWeight != null ? fontWeight.intValue() : 500,
                input.textColor
        );
    }
}
