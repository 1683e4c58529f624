/*
 * Flattens a SnackBarResponse into a SnackBarUiModel by copying the message text and its two
 * colors from the nested data object. input.data must be non-null.
 */
package ir.dorbenor.map.presentation.mapper;

import ir.dorbenor.core.data.mapper.Mapper;
import ir.dorbenor.map.data.model.SnackBarResponse;
import ir.dorbenor.map.presentation.model.SnackBarUiModel;

public final class SnackBarMapper implements Mapper<SnackBarResponse,SnackBarUiModel> {
    @Override
    public final SnackBarUiModel map(SnackBarResponse input) {
        return new SnackBarUiModel(
                input.data.message,
                input.data.messageTextColor,
                input.data.messageBackgroundColor
        );
    }
}
