package ir.dorbenor.service.analytics;

import io.sentry.SystemOutLogger;

import ir.dorravo.j0;
import ir.dorravo.o;
import ir.dorravo.o0.b;
import ir.dorravo.s;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt___MapsJvmKt;

/**
 * Every event is reported under a fixed Metrix token rather than a readable name, so changing a
 * token changes which Metrix event receives the data.
 */
public final class CustomMetrixService implements AnalyticsEvents, CustomMetrixConfig {
    /**
     * Kept for the service's lifetime and resent whole each time setUserId runs; LinkedHashMap
     * keeps the insertion order of keys.
     */
    public final LinkedHashMap userAttributes = new LinkedHashMap();

    public CustomMetrixService() {
        // Schedules Metrix SDK setup tasks on its CPU executor.
        b.cpuExecutor(new o(17, new SystemOutLogger()));
        // These setup tasks are queued in this order, one after another, on the same executor.
        b.cpuExecutor(new o(18, new SystemOutLogger()));
        b.cpuExecutor(new o(19, new SystemOutLogger()));
    }

    @Override
    public final void logAddLicense(String license) {
        ir.dorravo.b.checkNotNullParameter(license, "license");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("license", license);
        j0.newEvent("hxwsw", linkedHashMap);
    }

    @Override
    public final void logAutoPayToggling(String debtType, boolean enabled) {
        ir.dorravo.b.checkNotNullParameter(debtType, "debtType");
        // Unlike AppMetrica and Firebase, the debt type is a parameter rather than part of the
        // event name, and the flag is the string "true" or "false".
        j0.newEvent("ykqqk", MapsKt___MapsJvmKt.mapOf(new Pair("debtType", debtType), new Pair("value", String.valueOf(enabled))));
    }

    @Override
    public final void logChangeLicense(String oldLicense, String newLicense) {
        ir.dorravo.b.checkNotNullParameter(oldLicense, "oldLicense");
        ir.dorravo.b.checkNotNullParameter(newLicense, "newLicense");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("old_license", oldLicense);
        linkedHashMap.put("new_license", newLicense);
        j0.newEvent("symuk", linkedHashMap);
    }

    @Override
    public final void logDebtClickBankPayment() {
        // Events without data pass null instead of an empty map.
        j0.newEvent("aavjo", null);
    }

    @Override
    public final void logDebtClickPayment() {
        j0.newEvent("lizon", null);
    }

    @Override
    public final void logDebtClickWalletPayment() {
        j0.newEvent("bsdlw", null);
    }

    @Override
    public final void logDebtsView() {
        j0.newEvent("eyenx", null);
    }

    @Override
    public final void logEvent(String eventName, Map attributes) {
        ir.dorravo.b.checkNotNullParameter(eventName, "eventName");
        ir.dorravo.b.checkNotNullParameter(attributes, "attributes");
        j0.newEvent("jiidj", attributes);
    }

    @Override
    public final void logLogin(String phoneNumber) {
        ir.dorravo.b.checkNotNullParameter(phoneNumber, "phoneNumber");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("phone_number", phoneNumber);
        j0.newEvent("fydzn", linkedHashMap);
    }

    @Override
    public final void logSubmitPhoneForLogin(String phoneNumber) {
        ir.dorravo.b.checkNotNullParameter(phoneNumber, "phoneNumber");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("phone_number", phoneNumber);
        j0.newEvent("rvxlk", linkedHashMap);
    }

    @Override
    public final void logUniqueLogin(String phoneNumber) {
        ir.dorravo.b.checkNotNullParameter(phoneNumber, "phoneNumber");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("phone_number", phoneNumber);
        j0.newEvent("lmnmn", linkedHashMap);
    }

    @Override
    public final void logUserAppOpening() {
        j0.newEvent("uhikd", null);
    }

    @Override
    public final void logViewItem(String destination, String itemCategory) {
        ir.dorravo.b.checkNotNullParameter(destination, "destination");
        ir.dorravo.b.checkNotNullParameter(itemCategory, "itemCategory");
        // Both values are sent as parameters of one fixed event; the key is "itemCategory", not
        // "item_category" as in Firebase.
        j0.newEvent("drldh", MapsKt___MapsJvmKt.mapOf(new Pair("destination", destination), new Pair("itemCategory", itemCategory)));
    }

    @Override
    public final void setUserId(int userId) {
        // Put replaces any earlier user_id, so repeated calls keep one entry, e.g. 7 then 9 leaves
        // "9".
        this.userAttributes.put("user_id", String.valueOf(userId));
        // Pushes the updated user attributes to Metrix on its CPU executor.
        b.cpuExecutor(new s(this.userAttributes, 0));
    }
}
