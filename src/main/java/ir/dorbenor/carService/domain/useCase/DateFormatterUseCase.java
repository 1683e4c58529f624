package ir.dorbenor.carService.domain.useCase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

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

    /**
     * Reads a date written in the same pattern back into a Date (the service form's saved date).
     */
    public final Date parseToDate(String date) throws ParseException {
        return this.simpleDateFormat.parse(date);
    }
}
