package ir.dorbenor.carService.domain.useCase;

import java.text.SimpleDateFormat;

import kotlin.jvm.internal.Intrinsics;

/**
 * The output pattern and time zone come entirely from the injected formatter.
 */
public final class DateFormatterUseCase {
    public final SimpleDateFormat simpleDateFormat;

    public DateFormatterUseCase(SimpleDateFormat hourMinuteTimeFormat) {
        this.simpleDateFormat = hourMinuteTimeFormat;
    }

    /**
     * Treats date as epoch milliseconds; a null date makes SimpleDateFormat throw
     * IllegalArgumentException. One formatter must not be shared across threads.
     */
    public final String invoke(Long date) {
        String formatted = this.simpleDateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }
}
