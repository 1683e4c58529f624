/*
 * Sends each AnalyticsEvents call to Metrix through Metrix.newEvent, each under a short fixed
 * event key in place of a readable name. User attributes are kept in a map that persists across
 * calls. Constructing the service registers the SDK listeners as a side effect. Methods without
 * data pass null as the attribute map, and the others pass String values in a LinkedHashMap or a
 * mapOf result. logAutoPayToggling and logEvent shape their data differently from the other
 * backends.
 */
package ir.dorbenor.service.analytics;

import app.bridge.ServiceBridge;

import ir.dorravo.Metrix;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CustomMetrixService implements AnalyticsEvents, CustomMetrixConfig {
    /**
     * Shared across calls and never cleared. setUserId overwrites its user_id entry, and the whole
     * map is sent each time.
     */
    public final LinkedHashMap userAttributes = new LinkedHashMap();

    public CustomMetrixService() {
        // Hands the SDK's user id, session id and session number listener (the relay into
        // ServiceApi, ServiceBridge) to Metrix; each call is queued, in this order, on the SDK's CPU executor.
        Metrix.setUserIdListener(new ServiceBridge());
        Metrix.setSessionIdListener(new ServiceBridge());
        Metrix.setSessionNumberListener(new ServiceBridge());
    }

    @Override
    public final void logAddLicense(String license) {
        Intrinsics.checkNotNullParameter(license, "license");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("license", license);
        Metrix.newEvent("hxwsw", linkedHashMap);
    }

    @Override
    public final void logAutoPayToggling(String debtType, boolean enabled) {
        Intrinsics.checkNotNullParameter(debtType, "debtType");
        // debtType is sent as an attribute under one fixed key, with the flag as "true" or
        // "false", instead of being built into the event name as the other backends do.
        Metrix.newEvent("ykqqk", MapsKt.mapOf(new Pair("debtType", debtType), new Pair("value", String.valueOf(enabled))));
    }

    @Override
    public final void logChangeLicense(String oldLicense, String newLicense) {
        Intrinsics.checkNotNullParameter(oldLicense, "oldLicense");
        Intrinsics.checkNotNullParameter(newLicense, "newLicense");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("old_license", oldLicense);
        linkedHashMap.put("new_license", newLicense);
        Metrix.newEvent("symuk", linkedHashMap);
    }

    @Override
    public final void logDebtClickBankPayment() {
        // null stands for no attributes, and the other events without data do the same.
        Metrix.newEvent("aavjo", null);
    }

    @Override
    public final void logDebtClickPayment() {
        Metrix.newEvent("lizon", null);
    }

    @Override
    public final void logDebtClickWalletPayment() {
        Metrix.newEvent("bsdlw", null);
    }

    @Override
    public final void logDebtsView() {
        Metrix.newEvent("eyenx", null);
    }

    @Override
    public final void logEvent(String eventName, Map attributes) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        // The caller's map is passed directly as one event under a fixed key, so {a=1, b=2}
        // becomes one event with both attributes, not two events as on the other backends.
        Metrix.newEvent("jiidj", attributes);
    }

    @Override
    public final void logLogin(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("phone_number", phoneNumber);
        Metrix.newEvent("fydzn", linkedHashMap);
    }

    @Override
    public final void logSubmitPhoneForLogin(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("phone_number", phoneNumber);
        Metrix.newEvent("rvxlk", linkedHashMap);
    }

    @Override
    public final void logUniqueLogin(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("phone_number", phoneNumber);
        Metrix.newEvent("lmnmn", linkedHashMap);
    }

    @Override
    public final void logUserAppOpening() {
        Metrix.newEvent("uhikd", null);
    }

    @Override
    public final void logViewItem(String destination, String itemCategory) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(itemCategory, "itemCategory");
        // Attribute keys here are destination and itemCategory (camelCase), where Firebase uses
        // item_category.
        Metrix.newEvent("drldh", MapsKt.mapOf(new Pair("destination", destination), new Pair("itemCategory", itemCategory)));
    }

    @Override
    public final void setUserId(int userId) {
        // The id is stored as its decimal string, so 42 becomes "42", and it replaces any earlier
        // user_id.
        this.userAttributes.put("user_id", String.valueOf(userId));
        // Pushes the updated user attributes to Metrix on its CPU executor.
        Metrix.addUserAttributes(this.userAttributes);
    }
}
