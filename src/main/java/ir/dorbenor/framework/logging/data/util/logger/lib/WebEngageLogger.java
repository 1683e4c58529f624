/*
 * Implements the app's LoggingEvent interface by forwarding analytics events, user identity
 * changes and push-messaging data to one WebEngage SDK instance, fetched when the logger is built.
 * Most event methods put their arguments into a small map under fixed attribute keys, pick a fixed
 * event name, and send both through trackEvent to analytics().track. The banner, tile, gas-station
 * and car-wash methods pass the caller's map through unchanged. The identity and push methods call
 * user(), setRegistrationID and receive instead of track. Several interface methods have empty
 * bodies and send nothing.
 */
package ir.dorbenor.framework.logging.data.util.logger.lib;

import com.webengage.sdk.android.AbstractWebEngage;
import com.webengage.sdk.android.WebEngage;

import ir.dorbenor.framework.logging.data.util.logger.LoggingEvent;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.MapsKt;


public final class WebEngageLogger implements LoggingEvent {
    /**
     * Read once at construction and shared by every method, so all events, logins and push calls
     * go to the same SDK object.
     */
    public final AbstractWebEngage webEngage = WebEngage.get();

    /**
     * Every tracked event in this class goes through this helper, except homeTileClicked, which
     * calls the same track method directly.
     */
    public final void trackEvent(String eventName, Map attributes) {
        webEngage.analytics().track(eventName, attributes);
    }

    @Override
    public void logBackToSignupScreen(String phoneNumber) {
        // mapOf with one Pair gives a one-entry map, for example {phone_number=<the number>}.
        trackEvent("back_to_signup_screen", MapsKt.mapOf(new Pair("phone_number", phoneNumber)));
    }

    /**
     * Empty body, so a unique login reaches WebEngage only through other methods such as logLogin
     * or setUserId.
     */
    @Override
    public void logUniqueLogin(String phoneNumber) {
    }

    @Override
    public void logLogOut() {
        // Ends the WebEngage user session; setUserId starts one again with login.
        webEngage.user().logout();
    }

    @Override
    public void logSendOTP(String phoneNumber) {
        trackEvent("send_otp", MapsKt.mapOf(new Pair("phone_number", phoneNumber)));
    }

    @Override
    public void logOnBoardingRegisterLicense(String license) {
        trackEvent("on_boarding_register_license", MapsKt.mapOf(new Pair("license", license)));
    }

    @Override
    public void logAddLicense(String license) {
    }
    @Override
    public void logOnBoardingSkipCarInfoAndEntrance(String license) {
        trackEvent("skip_add_car_info_and_entrance", MapsKt.mapOf(new Pair("license", license)));
    }

    @Override
    public void logSkipAddLicense() {
        trackEvent("skip_plate", MapsKt.emptyMap());
    }

    @Override
    public void logOnBoardingAddCarInfo(String license) {
        trackEvent("on_boarding_add_car_info", MapsKt.mapOf(new Pair("license", license)));
    }

    @Override
    public void logDebtsView() {
    }

    @Override
    public void logDebtClickPayment() {
    }

    @Override
    public void logDebtClickWalletPayment() {
    }

    @Override
    public void logDebtClickBankPayment() {
    }

    @Override
    public void logUserAppOpening() {
    }

    @Override
    public void logLogin(String phoneNumber) {
        trackEvent("login", MapsKt.mapOf(new Pair("phone_number", phoneNumber)));
    }

    @Override
    public void appOpen(boolean isLogin) {
        // The boolean is sent as the text "true" or "false", not as a boolean attribute.
        trackEvent("app_open", MapsKt.mapOf(new Pair("is_login", String.valueOf(isLogin))));
    }

    @Override
    public void logOnBannerClicked(String name, Map attributes) {
        // The banner's own name becomes the event name, and the caller's map is sent as it is.
        trackEvent(name, attributes);
    }

    @Override
    public void logShowReferralSheet(String phoneNumber) {
        trackEvent("show_referral_sheet", MapsKt.mapOf(new Pair("phone_number", phoneNumber)));
    }

    @Override
    public void logCancelReferralCodeSheet(String phoneNumber) {
        trackEvent("cancel_referral_code_sheet", MapsKt.mapOf(new Pair("phone_number", phoneNumber)));
    }

    @Override
    public void logRegisterReferralCode(String phoneNumber, String referralCode) {
        trackEvent("register_referral_code", MapsKt.mapOf(new Pair("phone_number", phoneNumber), new Pair("referral_code", referralCode)));
    }

    @Override
    public void onDrawerMenuItemPress(String attributionTitle) {
        trackEvent("menu_item", MapsKt.mapOf(new Pair("attribution_title", attributionTitle)));
    }

    @Override
    public void openDrawerMenu() {
        trackEvent("menu_open", MapsKt.emptyMap());
    }

    @Override
    public void setUserId(String id) {
        // Identifies the WebEngage user by id, so later events are tied to that user.
        webEngage.user().login(id);
    }

    @Override
    public void setDevicePushOptIn(boolean isOptIn) {
        webEngage.user().setDevicePushOptIn(isOptIn);
    }

    @Override
    public void sendFCMToken(String token) {
        // Hands the push token to WebEngage so it can send messages to this device.
        webEngage.setRegistrationID(token);
    }

    @Override
    public void receiveFCMMessage(Map remoteMessage) {
        // Passes the incoming push payload map to the SDK to handle.
        webEngage.receive(remoteMessage);
    }

    @Override
    public void logTechnicalStatusEvent(String name, String slug) {
        // Only the name is sent, as an event with no attributes; slug is never sent.
        trackEvent(name, MapsKt.emptyMap());
    }

    @Override
    public void logSubmitPhoneForLogin(String phoneNumber) {
    }

    @Override
    public void setCurrentScreenName(String screenName) {
        // Each screen produces two events: one named after the screen itself, and a general
        // screen_view event. For example, "Home" sends "Home" with no attributes, then
        // "screen_view" with {screen_name=Home}.
        trackEvent(screenName, MapsKt.emptyMap());
        trackEvent("screen_view", MapsKt.mapOf(new Pair("screen_name", screenName)));
    }

    @Override
    public void logViewItem(String destination, String itemCategory) {
    }

    @Override
    public void homeTileClicked(String eventName, Map attributes) {
        // Has the same effect as trackEvent(eventName, attributes).
        webEngage.analytics().track(eventName, attributes);
    }



    @Override
    public void openGasStation(Map attributes) {
        // The gas-station and car-wash events use the caller's map as their attributes.
        trackEvent("Fuel_login", attributes);
    }

    @Override
    public void openCarWashPage(Map attributes) {
        trackEvent("carwash_Tile", attributes);
    }

    @Override
    public void scrollCarAssistant() {
        trackEvent("scroll_car_assistant", MapsKt.emptyMap());

    }

    @Override
    public void scrollCarDebtShortcut() {
        trackEvent("scroll_car_debt_shortcut", MapsKt.emptyMap());

    }

    @Override
    public void carRoadAddServiceButton() {
        trackEvent("car_road_add_service_button", MapsKt.emptyMap());
    }

    @Override
    public void updateKM(String newValue) {
        trackEvent("update_KM_set_new", MapsKt.mapOf(new Pair("newValue", newValue)));
    }

    @Override
    public void openNotification() {
        trackEvent("notification_zangule", MapsKt.emptyMap());
    }


    @Override
    public void gasStationCitySelected(String selectedCity) {
        // Here the attribute key is Fuel_city_selection and the event name is City, unlike the
        // other events, which use the key as the name.
        trackEvent("City", MapsKt.mapOf(new Pair("Fuel_city_selection", selectedCity)));
    }

    @Override
    public void viewGasStation(String stationName) {
        trackEvent("View_fuel", MapsKt.mapOf(new Pair("stationName", stationName)));
    }

    @Override
    public void navigateToGasStation(String stationName) {
        trackEvent("Route_fuel", MapsKt.mapOf(new Pair("stationName", stationName)));
    }

}
