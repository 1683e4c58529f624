/*
 * Parses a UTC timestamp string into epoch milliseconds and hands that number to CalendarUseCase,
 * whose Persian calendar text is returned. Any parse or null failure propagates unchecked.
 */
package ir.dorbenor.transactions.domain.useCase;

import ir.dorbenor.calendar.domain.CalendarUseCase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class ConvertGregorianToPersianUseCase {
    public final CalendarUseCase calendarUseCase;
    /**
     * The trailing 'Z' is a quoted literal, so no zone is read from the input. The zone set in the
     * constructor decides how the fields are interpreted.
     */
    public final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

    public ConvertGregorianToPersianUseCase(CalendarUseCase calendarUseCase) {
        this.calendarUseCase = calendarUseCase;
        // Without this, the device's default zone would be used, and each parsed instant would
        // shift by that zone's offset.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public final String invoke(String date) {
        try {
            Intrinsics.checkNotNullParameter(date, "date");
            Date gregorianDate = simpleDateFormat.parse(date);
            return calendarUseCase.convertGregorianToPersian(gregorianDate.getTime());
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as ParseException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
