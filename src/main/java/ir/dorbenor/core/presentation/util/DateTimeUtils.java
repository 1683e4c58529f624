/*
 * Shared constants: an ICU Persian-calendar locale for Iran and the Asia/Tehran time zone.
 */
package ir.dorbenor.core.presentation.util;

import com.ibm.icu.util.ULocale;

import java.time.ZoneId;

public class DateTimeUtils {
    public static final ULocale PERSIAN_LOCALE = new ULocale("fa_IR@calendar=persian");

    static {
        new ULocale("en@calendar=persian");
    }

    public static final ZoneId IRAN_ZONE_ID = ZoneId.of("Asia/Tehran");
}
