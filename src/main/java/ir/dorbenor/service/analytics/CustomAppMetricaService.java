/*
 * Sends each AnalyticsEvents call straight to AppMetrica through the static YandexMetrica API, so
 * the class holds no state of its own. Each method null-checks its string arguments, builds a
 * fresh HashMap when there are attributes, and reports one event under a fixed snake_case name;
 * events without data use the overload that takes only a name. logAutoPayToggling builds its event
 * name from debtType. logEvent splits its attributes into separate events, and logViewItem uses
 * its own argument as the event name.
 */
package ir.dorbenor.service.analytics;

import com.yandex.metrica.YandexMetrica;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class CustomAppMetricaService implements AnalyticsEvents {
    @Override
    public final void logAddLicense(String license) {
        Intrinsics.checkNotNullParameter(license, "license");
        Map map = new HashMap();
        map.put("license", license);
        YandexMetrica.reportEvent("add_license", map);
    }

    @Override
    public final void logAutoPayToggling(String debtType, boolean enabled) {
        Intrinsics.checkNotNullParameter(debtType, "debtType");
        // The flag goes in as a Boolean, not a String. For example, debtType "car" with true
        // reports toggle_car_auto_pay with value=true.
        HashMap hashMap = new HashMap();
        hashMap.put("value", Boolean.valueOf(enabled));
        YandexMetrica.reportEvent("toggle_" + debtType + "_auto_pay", hashMap);
    }

    @Override
    public final void logChangeLicense(String oldLicense, String newLicense) {
        Intrinsics.checkNotNullParameter(oldLicense, "oldLicense");
        Intrinsics.checkNotNullParameter(newLicense, "newLicense");
        Map map = new HashMap();
        map.put("old_license", oldLicense);
        map.put("new_license", newLicense);
        YandexMetrica.reportEvent("change_license", map);
    }

    @Override
    public final void logDebtClickBankPayment() {
        YandexMetrica.reportEvent("debt_click_bank_payment");
    }

    @Override
    public final void logDebtClickPayment() {
        YandexMetrica.reportEvent("debt_click_payment");
    }

    @Override
    public final void logDebtClickWalletPayment() {
        YandexMetrica.reportEvent("debt_click_wallet_payment");
    }

    @Override
    public final void logDebtsView() {
        YandexMetrica.reportEvent("debts_view");
    }

    @Override
    public final void logEvent(String eventName, Map attributes) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        // One map is reused. Each entry is put in, reported under home_tile, then cleared, so
        // {a=1, b=2} yields two home_tile events, {a=1} then {b=2}, in the map's iteration order.
        // An empty map reports nothing.
        Map eventAttributes = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
            eventAttributes.put(entry.getKey(), entry.getValue());
            YandexMetrica.reportEvent("home_tile", eventAttributes);
            eventAttributes.clear();
        }
    }

    @Override
    public final void logLogin(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Map map = new HashMap();
        map.put("phone_number", phoneNumber);
        YandexMetrica.reportEvent("login", map);
    }

    @Override
    public final void logSubmitPhoneForLogin(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Map map = new HashMap();
        map.put("phone_number", phoneNumber);
        YandexMetrica.reportEvent("submit_phone_for_login", map);
    }

    @Override
    public final void logUniqueLogin(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Map map = new HashMap();
        map.put("phone_number", phoneNumber);
        YandexMetrica.reportEvent("login_unique", map);
    }

    @Override
    public final void logUserAppOpening() {
        YandexMetrica.reportEvent("app_open");
    }

    @Override
    public final void logViewItem(String destination, String itemCategory) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(itemCategory, "itemCategory");
        // The event name is destination itself, and itemCategory is passed as the string value.
        // Every other method here uses a fixed name.
        YandexMetrica.reportEvent(destination, itemCategory);
    }

    @Override
    public final void setUserId(int userId) {
        // The int id is converted with String.valueOf, so 42 becomes "42". It is set as the
        // profile ID, not reported as an event.
        YandexMetrica.setUserProfileID(String.valueOf(userId));
    }
}
