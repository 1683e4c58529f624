package ir.dorbenor.core.data.datasource;

import ir.dorbenor.core.data.ApiErrorBodyR;

/**
 * Turns a failure of an API call into the error body that the app shows.
 */
public interface DataExceptionMapper {
    ApiErrorBodyR convertToApiErrorBody(Throwable e);
}
