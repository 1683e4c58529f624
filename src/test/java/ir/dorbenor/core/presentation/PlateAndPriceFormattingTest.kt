/*
 * Checks the plate-code reader and the thousands-separator helpers. A code such as "120234567"
 * splits into 12, a two-digit letter code 02, 345 and 67, and 02 maps to ب.
 */
package ir.dorbenor.core.presentation

import ir.dorbenor.core.presentation.util.LicenseUtil
import ir.dorbenor.core.presentation.util.thousandSeparatorWithCurrency
import ir.dorbenor.core.presentation.util.withThousands
import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.DecimalFormatSymbols

class PlateAndPriceFormattingTest {

    @Test
    fun plateCodeIsReadAsItsFourParts() {
        assertEquals("12 ب 345 ایران 67", LicenseUtil.convertLicenseCodeToString("120234567"))
        // A letter code that the map lacks comes back as "00".
        assertEquals("12 00 345 ایران 67", LicenseUtil.convertLicenseCodeToString("120734567"))
        assertEquals("D", LicenseUtil.getLicenseCharacter("54"))
    }

    @Test
    fun pricesGetThousandsSeparators() {
        // The separator is read from the default locale, so the expectations hold whatever locale
        // the JVM runs in.
        val sep = DecimalFormatSymbols.getInstance().groupingSeparator
        assertEquals("1${sep}250${sep}000", "1250000".withThousands())
        assertEquals("999", "999".withThousands())
        // A value with a decimal point comes back unchanged.
        assertEquals("12.5", "12.5".withThousands())
        assertEquals("2${sep}500 ریال", thousandSeparatorWithCurrency("2500"))
    }
}
