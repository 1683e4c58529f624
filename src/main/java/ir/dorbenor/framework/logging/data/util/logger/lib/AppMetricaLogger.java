/*
 * Sends analytics events to Yandex AppMetrica through the static YandexMetrica API, one method per
 * LoggingEvent call. Every String or Map argument is null-checked first through Kotlin's
 * Intrinsics. After that, most methods call reportEvent with a fixed event name and either no
 * attributes or a new HashMap holding one value. A few methods take the event name from the
 * caller, copy a caller's map before reporting it, or set the profile ID instead of reporting. The
 * class keeps no state, so its calls can come in any order.
 */
package ir.dorbenor.framework.logging.data.util.logger.lib;

import com.yandex.metrica.YandexMetrica;

import ir.dorbenor.framework.logging.data.util.logger.LoggingEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;


public final class AppMetricaLogger implements LoggingEvent {
    @Override
    public final void setCurrentScreenName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // The screen name itself becomes the event name, and the null map sends it with no
        // attributes.
        YandexMetrica.reportEvent(name, (Map) null);
    }

    @Override
    public final void logViewItem(String destination, String itemCategory) {
        // checkNotNullParameter throws a NullPointerException that names the parameter when it is
        // null, so nothing is reported on null input.
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(itemCategory, "itemCategory");
        // This is the String overload of reportEvent: destination is the event name and
        // itemCategory is sent as the event's value text rather than as a key-value map.
        YandexMetrica.reportEvent(destination, itemCategory);
    }

    @Override
    public final void logLogin(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // A new map on each call keeps attributes from carrying over between events; the key here
        // is phone_number, while send_otp and the referral and signup events use phoneNumber.
        Map<String, Object> map = new HashMap<>();
        map.put("phone_number", phoneNumber);
        YandexMetrica.reportEvent("login", map);
    }

    @Override
    public final void logSubmitPhoneForLogin(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Map<String, Object> map = new HashMap<>();
        map.put("phone_number", phoneNumber);
        YandexMetrica.reportEvent("submit_phone_for_login", map);
    }

    @Override
    public final void logUniqueLogin(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Map<String, Object> map = new HashMap<>();
        map.put("phone_number", phoneNumber);
        // It carries the same attribute as login but under a separate event name.
        YandexMetrica.reportEvent("login_unique", map);
    }

    @Override
    public final void logDebtClickPayment() {
        // No-argument events pass a null map, which reports the name alone.
        YandexMetrica.reportEvent("debt_click_payment", (Map) null);
    }

    @Override
    public final void logDebtClickWalletPayment() {
        YandexMetrica.reportEvent("debt_click_wallet_payment", (Map) null);
    }

    @Override
    public final void logDebtClickBankPayment() {
        YandexMetrica.reportEvent("debt_click_bank_payment", (Map) null);
    }

    @Override
    public final void logDebtsView() {
        YandexMetrica.reportEvent("debts_view", (Map) null);
    }

    @Override
    public final void receiveFCMMessage(Map message) {
        // This only checks the argument; nothing is sent to AppMetrica.
        Intrinsics.checkNotNullParameter(message, "message");
    }

    @Override
    public final void sendFCMToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
    }

    @Override
    public final void setUserId(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // This sets the AppMetrica user profile ID instead of reporting an event.
        YandexMetrica.setUserProfileID(id);
    }

    @Override
    public final void navigateToGasStation(String stationName) {
        Intrinsics.checkNotNullParameter(stationName, "stationName");
        Map<String, Object> map = new HashMap<>();
        map.put("stationName", stationName);
        // The event shares the stationName key with View_fuel.
        YandexMetrica.reportEvent("Route_fuel", map);
    }

    @Override
    public final void viewGasStation(String stationName) {
        Intrinsics.checkNotNullParameter(stationName, "stationName");
        Map<String, Object> map = new HashMap<>();
        map.put("stationName", stationName);
        YandexMetrica.reportEvent("View_fuel", map);
    }

    @Override
    public final void scrollCarAssistant() {
        YandexMetrica.reportEvent("scroll_car_assistant", (Map) null);
    }

    @Override
    public final void scrollCarDebtShortcut() {
        YandexMetrica.reportEvent("scroll_car_debt_shortcut", (Map) null);
    }

    @Override
    public final void carRoadAddServiceButton() {
    }

    @Override
    public final void gasStationCitySelected(String selectedCity) {
        Intrinsics.checkNotNullParameter(selectedCity, "selectedCity");
        Map<String, Object> map = new HashMap<>();
        // The attribute key differs from the event name: the event is City and the chosen city
        // goes under Fuel_city_selection.
        map.put("Fuel_city_selection", selectedCity);
        YandexMetrica.reportEvent("City", map);
    }

    @Override
    public final void updateKM(String newValue) {
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        Map<String, Object> map = new HashMap<>();
        // The kilometre value is sent as the string it arrived as; no number parsing happens here.
        map.put("newValue", newValue);
        YandexMetrica.reportEvent("update_KM_set_new", map);
    }

    @Override
    public final void onDrawerMenuItemPress(String attributionTitle) {
        Intrinsics.checkNotNullParameter(attributionTitle, "attributionTitle");
        // mapOf with one Pair builds a one-entry read-only map in a single expression.
        YandexMetrica.reportEvent("menu_item", MapsKt.mapOf(new Pair("attribution_title", attributionTitle)));
    }

    @Override
    public final void openDrawerMenu() {
        YandexMetrica.reportEvent("menu_open", (Map) null);
    }

    @Override
    public final void openGasStation(Map attributes) {
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        // toMutableMap copies the caller's attributes into a new map, so the SDK never receives
        // the caller's own map object.
        YandexMetrica.reportEvent("Fuel_login", MapsKt.toMutableMap(attributes));
    }

    @Override
    public final void openCarWashPage(Map attributes) {
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        YandexMetrica.reportEvent("carwash_Tile", MapsKt.toMutableMap(attributes));
    }

    @Override
    public final void openNotification() {
        YandexMetrica.reportEvent("notification_zangule", (Map) null);
    }

    @Override
    public final void logSendOTP(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNumber", phoneNumber);
        YandexMetrica.reportEvent("send_otp", map);
    }

    @Override
    public final void logAddLicense(String license) {
        Intrinsics.checkNotNullParameter(license, "license");
        Map<String, Object> map = new HashMap<>();
        map.put("license", license);
        // The license text is sent unchanged under the license key, and the onboarding license
        // events reuse that same key.
        YandexMetrica.reportEvent("add_license", map);
    }

    @Override
    public final void logSkipAddLicense() {
        // The event name skip_plate differs from the method name, so searches by method name won't
        // find it in reports.
        YandexMetrica.reportEvent("skip_plate", (Map) null);
    }

    @Override
    public final void logOnBoardingAddCarInfo(String license) {
        Intrinsics.checkNotNullParameter(license, "license");
        Map<String, Object> map = new HashMap<>();
        map.put("license", license);
        YandexMetrica.reportEvent("on_boarding_add_car_info", map);
    }

    @Override
    public final void logOnBoardingSkipCarInfoAndEntrance(String license) {
        Intrinsics.checkNotNullParameter(license, "license");
        Map<String, Object> map = new HashMap<>();
        map.put("license", license);
        YandexMetrica.reportEvent("skip_add_car_info_and_entrance", map);
    }

    @Override
    public final void logBackToSignupScreen(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNumber", phoneNumber);
        YandexMetrica.reportEvent("back_to_signup_screen", map);
    }

    @Override
    public final void logRegisterReferralCode(String phoneNumber, String referralCode) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(referralCode, "referralCode");
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNumber", phoneNumber);
        YandexMetrica.reportEvent("register_referral_code", map);
    }

    @Override
    public final void logCancelReferralCodeSheet(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNumber", phoneNumber);
        YandexMetrica.reportEvent("cancel_referral_code_sheet", map);
    }

    @Override
    public final void logOnBoardingRegisterLicense(String license) {
        Intrinsics.checkNotNullParameter(license, "license");
        Map<String, Object> map = new HashMap<>();
        map.put("license", license);
        YandexMetrica.reportEvent("on_boarding_register_license", map);
    }

    @Override
    public final void appOpen(boolean isAuth) {
        // This goes through reportAppOpen, unlike logUserAppOpening, which sends an ordinary
        // app_open event through reportEvent.
        YandexMetrica.reportAppOpen("app_open");
    }

    @Override
    public final void logUserAppOpening() {
        YandexMetrica.reportEvent("app_open", (Map) null);
    }

    @Override
    public final void setDevicePushOptIn(boolean isEnabled) {
    }

    @Override
    public final void logLogOut() {
        YandexMetrica.reportEvent("logout", (Map) null);
    }

    @Override
    public final void logTechnicalStatusEvent(String name, String slug) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(slug, "slug");
        // The event is named by the first argument and carries no attributes.
        YandexMetrica.reportEvent(name, (Map) null);
    }

    @Override
    public final void logShowReferralSheet(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNumber", phoneNumber);
        YandexMetrica.reportEvent("show_referral_sheet", map);
    }

    @Override
    public final void logOnBannerClicked(String name, Map attributes) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        // The banner name becomes the event name and a copy of attributes becomes its payload.
        YandexMetrica.reportEvent(name, MapsKt.toMutableMap(attributes));
    }

    @Override
    public final void homeTileClicked(String eventName, Map attributes) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        // Each attribute is reported as its own "home_tile" event
        Map map = new HashMap<>();
        // For example, attributes {tile=fuel, row=2} yield two home_tile events, one carrying
        // tile=fuel and one carrying row=2, in the map's iteration order; an empty map sends
        // nothing.
        for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
            map.put(entry.getKey(), entry.getValue());
            YandexMetrica.reportEvent("home_tile", map);
            // Clearing after each report leaves the reused map with exactly one entry per event.
            map.clear();
        }
    }
}
