/*
 * Converts a remote button DTO into the button UI model, copying each field across in constructor
 * order and substituting fixed defaults only for the two colour fields.
 */
package ir.dorbenor.carProfile.presentation.mapper.common;

import ir.dorbenor.carProfile.data.dataSource.remote.model.ButtonDto;
import ir.dorbenor.carProfile.presentation.model.ButtonUiModel;
import ir.dorbenor.core.data.mapper.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonMapper implements Mapper {
    @Override
    public final Object map(Object o) {
        // A non-ButtonDto argument fails this cast. A null passes the cast and is rejected by the
        // check below, so the mapper never returns a model for null input.
        ButtonDto input = (ButtonDto) o;
        Intrinsics.checkNotNullParameter(input, "input");
        return new ButtonUiModel(
                input.type,
                input.title,
                input.textColor,
                input.routeType,
                input.routeTarget,
                input.routeParameters,
                input.iconUrl,
                input.backgroundColor != null ? input.backgroundColor : "ffffff",
                input.borderColor != null ? input.borderColor : "003aaf"
        );
    }
}
