/*
 * Turns a progress DTO into a progress UI model by parsing the percentage text into a float, and
 * passes both colour fields through unchanged.
 */
package ir.dorbenor.carProfile.presentation.mapper.carProfile;

import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.ProgressDto;
import ir.dorbenor.carProfile.presentation.model.carProfile.ProgressUiModel;
import ir.dorbenor.core.data.mapper.Mapper;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressMapper implements Mapper {
    @Override
    public final Object map(Object obj) {
        ProgressDto input = (ProgressDto) obj;
        Intrinsics.checkNotNullParameter(input, "input");
        String progressBarPercentage = input.progressBarPercentage;
        Intrinsics.checkNotNullParameter(progressBarPercentage, "<this>");
        Float f = null;
        try {
            // toFloatOrNull screens the text first, so "42.5" gives 42.5f, while "abc" or ""
            // leaves f null and the model gets 0.0f.
            if (StringsKt.toFloatOrNull(progressBarPercentage) != null) {
                f = Float.valueOf(Float.parseFloat(progressBarPercentage));
            }
        } catch (NumberFormatException unused) {
        }
        return new ProgressUiModel(input.progressBarFillColor, f != null ? f.floatValue() : 0.0f, input.progressBarRestColor);
    }
}
