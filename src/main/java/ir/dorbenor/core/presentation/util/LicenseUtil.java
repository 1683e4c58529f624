/*
 * Converts a nine-character plate license code into a spaced, readable plate string. It splits the
 * code into fixed-width fields and maps the two-digit letter code back to a character through
 * licenseCharacterMap, which pairs each character key with a two-digit string code. Five row maps
 * hold the same pairs split into ordered groups. All maps are built once in the static
 * initializer, and nothing in this class modifies them.
 */
package ir.dorbenor.core.presentation.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class LicenseUtil
{
    public static final LinkedHashMap licenseCharacterFifthRowMap;
    /**
     * The five row maps hold 6, 6, 6, 6 and 2 pairs, copied from consecutive runs of
     * licenseCharacterMap. Editing a pair in one place leaves the other unchanged, so both need
     * the same edit to stay consistent.
     */
    public static final LinkedHashMap licenseCharacterFirstRowMap;
    public static final LinkedHashMap licenseCharacterFourthRowMap;
    /**
     * Holds all 26 pairs, the five row maps joined in order. Every code is distinct, so the
     * reverse scan in getLicenseCharacter maps each code back to exactly one key.
     */
    public static final LinkedHashMap licenseCharacterMap;
    public static final LinkedHashMap licenseCharacterSecondRowMap;
    public static final LinkedHashMap licenseCharacterThirdRowMap;
    
    static {
        // Two keys are multi-character strings and two are Latin letters, so callers cannot assume
        // that a key is one character long.
        licenseCharacterMap = MapsKt.linkedMapOf(new Pair[] { new Pair("\u0627\u0644\u0641", "01"), new Pair("\u0628", "02"), new Pair("\u067e", "03"), new Pair("\u062a", "04"), new Pair("\u062b", "05"), new Pair("\u062c", "06"), new Pair("\u062f", "10"), new Pair("\u0632", "13"), new Pair("\u0633", "15"), new Pair("\u0634", "16"), new Pair("\u0635", "17"), new Pair("\u0637", "19"), new Pair("\u0639", "21"), new Pair("\u0641", "23"), new Pair("\u0642", "24"), new Pair("\u06a9", "25"), new Pair("\u06af", "26"), new Pair("\u0644", "27"), new Pair("\u0645", "28"), new Pair("\u0646", "29"), new Pair("\u0648", "30"), new Pair("\u0647", "31"), new Pair("\u06cc", "32"), new Pair("\u0645\u0639\u0644\u0648\u0644\u06cc\u0646", "33"), new Pair("D", "54"), new Pair("S", "69") });
        licenseCharacterFirstRowMap = MapsKt.linkedMapOf(new Pair[] { new Pair("\u0627\u0644\u0641", "01"), new Pair("\u0628", "02"), new Pair("\u067e", "03"), new Pair("\u062a", "04"), new Pair("\u062b", "05"), new Pair("\u062c", "06") });
        licenseCharacterSecondRowMap = MapsKt.linkedMapOf(new Pair[] { new Pair("\u062f", "10"), new Pair("\u0632", "13"), new Pair("\u0633", "15"), new Pair("\u0634", "16"), new Pair("\u0635", "17"), new Pair("\u0637", "19") });
        licenseCharacterThirdRowMap = MapsKt.linkedMapOf(new Pair[] { new Pair("\u0639", "21"), new Pair("\u0641", "23"), new Pair("\u0642", "24"), new Pair("\u06a9", "25"), new Pair("\u06af", "26"), new Pair("\u0644", "27") });
        licenseCharacterFourthRowMap = MapsKt.linkedMapOf(new Pair[] { new Pair("\u0645", "28"), new Pair("\u0646", "29"), new Pair("\u0648", "30"), new Pair("\u0647", "31"), new Pair("\u06cc", "32"), new Pair("\u0645\u0639\u0644\u0648\u0644\u06cc\u0646", "33") });
        licenseCharacterFifthRowMap = MapsKt.linkedMapOf(new Pair[] { new Pair("D", "54"), new Pair("S", "69") });
    }
    
    /**
     * Splits license by fixed positions: [0,2) two digits, [2,4) letter code, [4,7) three digits,
     * [7,9) region code. A string shorter than nine characters makes substring throw
     * StringIndexOutOfBoundsException, and characters from index 9 onward are ignored.
     */
    public static String convertLicenseCodeToString(final String license) {
        Intrinsics.checkNotNullParameter(license, "license");
        final String twoDigits = license.substring(0, 2);
        Intrinsics.checkNotNullExpressionValue(twoDigits, "substring(...)");
        final String letterCode = license.substring(2, 4);
        Intrinsics.checkNotNullExpressionValue(letterCode, "substring(...)");
        final String licenseCharacter = getLicenseCharacter(letterCode);
        final String threeDigits = license.substring(4, 7);
        Intrinsics.checkNotNullExpressionValue(threeDigits, "substring(...)");
        final String regionCode = license.substring(7, 9);
        Intrinsics.checkNotNullExpressionValue(regionCode, "substring(...)");
        // For example, "125412345" yields "12", code "54" mapped to "D", "123" and "45", joined as
        // 12 D 123, then the fixed literal word, then 45. An unknown code such as "99" puts "00"
        // in the character slot.
        return new StringBuilder().append(twoDigits).append(" ").append(licenseCharacter).append(" ").append(threeDigits).append(" ایران ").append(regionCode).toString();
    }
    
    // Reverse lookup: returns the character whose code equals the given one, or "00" if none does.
    public static String getLicenseCharacter(final String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        final Map licenseCharacterMap = LicenseUtil.licenseCharacterMap;
        final Set entries = licenseCharacterMap.entrySet();
        Intrinsics.checkNotNullExpressionValue(entries, "<get-entries>(...)");
        final Iterator iterator = ((Iterable)entries).iterator();
        Object next;
        while (true) {
            final boolean hasNext = iterator.hasNext();
            // next is reset to null on each pass so that, once the iterator runs out, the code
            // after the loop sees no match instead of the last entry it checked.
            next = null;
            if (!hasNext) {
                next = null;
                break;
            }
            next = iterator.next();
            // Compares values, not keys, and stops at the first match, so the worst case scans all
            // 26 entries.
            if (Intrinsics.areEqual(((Map.Entry)next).getValue(), code)) {
                break;
            }
        }
        final Map.Entry entry = (Map.Entry)next;
        String anObject;
        if (entry != null) {
            anObject = (String)entry.getKey();
        }
        else {
            anObject = null;
        }
        String character;
        if ((character = anObject) == null) {
            character = "00";
        }
        return character;
    }
}
