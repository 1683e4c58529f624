/*
 * Maps each LoggingEvent call onto Sentry. Most calls add a breadcrumb: a text note kept in
 * Sentry's current scope and attached to events sent later, built from a fixed label joined to the
 * argument. appOpen, openDrawerMenu and onDrawerMenuItemPress instead call captureMessage, which
 * sends an event at once. setUserId also sets the Sentry user, so later events carry that id, and
 * methods taking a map add one breadcrumb per entry. The class holds no fields; all state lives in
 * Sentry's scope.
 */
package ir.dorbenor.framework.logging.data.util.logger.lib;

import io.sentry.Breadcrumb;
import io.sentry.Sentry;
import io.sentry.protocol.User;

import ir.dorbenor.framework.logging.data.util.logger.LoggingEvent;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class SentryLogger implements LoggingEvent {
  @Override
  public final void logCancelReferralCodeSheet(String phoneNumber) {
    Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
    // concat appends the argument after the label, so phoneNumber "abc" gives the message
    // "cancel_referral_code_sheet -> abc"; the null check above matters because concat throws on a
    // null argument.
    Sentry.addBreadcrumb(new Breadcrumb("cancel_referral_code_sheet -> ".concat(phoneNumber)));
  }

  @Override
  public final void logDebtsView() {
    // The String overload and the Breadcrumb-object overload used elsewhere both record a
    // breadcrumb whose message is the given text.
    Sentry.addBreadcrumb("debts_view");
  }

  @Override
  public final void logDebtClickWalletPayment() {
    Sentry.addBreadcrumb("debt_click_wallet_payment");
  }

  @Override
  public final void logDebtClickBankPayment() {
    Sentry.addBreadcrumb("debt_click_bank_payment");
  }

  @Override
  public final void logDebtClickPayment() {
    Sentry.addBreadcrumb("debt_click_payment");
  }

  @Override
  public final void logUserAppOpening() {
    Sentry.addBreadcrumb("app_open");
  }

  @Override
  public final void onDrawerMenuItemPress(String attributionTitle) {
    Intrinsics.checkNotNullParameter(attributionTitle, "attributionTitle");
    // captureMessage sends a standalone event through the current hub instead of waiting to be
    // attached to a later one; its text is fixed at menu_item.
    Sentry.getCurrentHub().captureMessage("menu_item");
  }

  @Override
  public final void sendFCMToken(String token) {
    Intrinsics.checkNotNullParameter(token, "token");
  }

  @Override
  public final void setUserId(String id) {
    Intrinsics.checkNotNullParameter(id, "id");
    // The breadcrumb is added before the user is set: setUserId("7") records "user_id 7" and then
    // replaces the scope's user with a new User holding only id 7, so other user fields set
    // earlier are not kept.
    Sentry.addBreadcrumb("user_id ".concat(id));
    User user = new User();
    user.setId(id);
    Sentry.setUser(user);
  }

  @Override
  public final void receiveFCMMessage(Map message) {
    Intrinsics.checkNotNullParameter(message, "message");
  }

  @Override
  public final void appOpen(boolean isLoggedIn) {
    // Sends a message event with the fixed text app_open, whereas logUserAppOpening only adds a
    // breadcrumb with that same text.
    Sentry.getCurrentHub().captureMessage("app_open");
  }

  @Override
  public final void logViewItem(String destination, String itemCategory) {
    Intrinsics.checkNotNullParameter(destination, "destination");
    Intrinsics.checkNotNullParameter(itemCategory, "itemCategory");
  }

  @Override
  public final void openDrawerMenu() {
    Sentry.getCurrentHub().captureMessage("menu_open");
  }

  @Override
  public final void logLogOut() {
    Sentry.addBreadcrumb("logout");
  }

  @Override
  public final void setCurrentScreenName(String name) {
    Intrinsics.checkNotNullParameter(name, "name");
    // The screen name is the whole breadcrumb message, with no label, so screens appear in the
    // trail by name alone.
    Sentry.addBreadcrumb(name);
  }

  @Override
  public final void setDevicePushOptIn(boolean optIn) {
  }

  @Override
  public final void scrollCarDebtShortcut() {
    Sentry.addBreadcrumb(new Breadcrumb("scroll_car_debt_shortcut"));
  }

  @Override
  public final void openCarWashPage(Map attributes) {
    Intrinsics.checkNotNullParameter(attributes, "attributes");
    // One breadcrumb per entry, in the map's own iteration order, and an empty map adds nothing.
    // The ' ' char joins as a space because the left side is already a String, so {city=A} gives
    // "carwash_Tile city A", and a null key or value prints as null.
    for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
      Object key = entry.getKey();
      Object value = entry.getValue();
      Sentry.addBreadcrumb("carwash_Tile " + key + ' ' + value);
    }
  }

  @Override
  public final void openNotification() {
    Sentry.addBreadcrumb(new Breadcrumb("notification_zangule"));
  }

  @Override
  public final void logOnBoardingAddCarInfo(String license) {
    Intrinsics.checkNotNullParameter(license, "license");
    Sentry.addBreadcrumb(new Breadcrumb("onBoarding_add_car_info -> ".concat(license)));
  }

  @Override
  public final void logShowReferralSheet(String phoneNumber) {
    Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
    Sentry.addBreadcrumb(new Breadcrumb("show_referral_sheet -> ".concat(phoneNumber)));
  }

  @Override
  public final void gasStationCitySelected(String selectedCity) {
    Intrinsics.checkNotNullParameter(selectedCity, "selectedCity");
    // For selectedCity "A" the message reads "City -> selectedCity:A".
    Sentry.addBreadcrumb(new Breadcrumb("City -> selectedCity:".concat(selectedCity)));
  }

  @Override
  public final void logUniqueLogin(String phoneNumber) {
    Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
    Sentry.addBreadcrumb("login_unique ".concat(phoneNumber));
  }

  @Override
  public final void logTechnicalStatusEvent(String name, String slug) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(slug, "slug");
    // Only name becomes the breadcrumb text.
    Sentry.addBreadcrumb(name);
  }

  @Override
  public final void logSkipAddLicense() {
    Sentry.addBreadcrumb(new Breadcrumb("skip_plate"));
  }

  @Override
  public final void openGasStation(Map attributes) {
    Intrinsics.checkNotNullParameter(attributes, "attributes");
    // Same per-entry loop as openCarWashPage with the label Fuel_login, so {id=5} yields
    // "Fuel_login id 5".
    for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
      Object key = entry.getKey();
      Object value = entry.getValue();
      Sentry.addBreadcrumb("Fuel_login " + key + ' ' + value);
    }
  }

  @Override
  public final void viewGasStation(String stationName) {
    Intrinsics.checkNotNullParameter(stationName, "stationName");
    // The label puts a field name before the value, so stationName "S" gives "View_fuel ->
    // stationName:S".
    Sentry.addBreadcrumb(new Breadcrumb("View_fuel -> stationName:".concat(stationName)));
  }

  @Override
  public final void carRoadAddServiceButton() {
    Sentry.addBreadcrumb(new Breadcrumb("car_road_add_service_button"));
  }

  @Override
  public final void updateKM(String newValue) {
    Intrinsics.checkNotNullParameter(newValue, "newValue");
    Sentry.addBreadcrumb(new Breadcrumb("update_KM_set_new -> newValue:".concat(newValue)));
  }

  @Override
  public final void homeTileClicked(String eventName, Map attributes) {
    Intrinsics.checkNotNullParameter(eventName, "eventName");
    Intrinsics.checkNotNullParameter(attributes, "attributes");
    // Same per-entry loop with the label home_tile, one breadcrumb for each attribute.
    for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
      Object key = entry.getKey();
      Object value = entry.getValue();
      Sentry.addBreadcrumb("home_tile " + key + ' ' + value);
    }
  }

  @Override
  public final void logLogin(String phoneNumber) {
    Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
    Sentry.addBreadcrumb("login ".concat(phoneNumber));
  }

  @Override
  public final void navigateToGasStation(String stationName) {
    Intrinsics.checkNotNullParameter(stationName, "stationName");
    Sentry.addBreadcrumb(new Breadcrumb("Route_fuel -> stationName:".concat(stationName)));
  }

  @Override
  public final void scrollCarAssistant() {
    Sentry.addBreadcrumb(new Breadcrumb("scroll_car_assistant"));
  }

  @Override
  public final void logSendOTP(String phoneNumber) {
    Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
    Sentry.addBreadcrumb(new Breadcrumb("send_otp -> ".concat(phoneNumber)));
  }

  @Override
  public final void logSubmitPhoneForLogin(String phoneNumber) {
    Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
    Sentry.addBreadcrumb("submit_phone_for_login ".concat(phoneNumber));
  }

  @Override
  public final void logAddLicense(String license) {
    Intrinsics.checkNotNullParameter(license, "license");
    Sentry.addBreadcrumb("add_license ".concat(license));
  }

  @Override
  public final void logBackToSignupScreen(String phoneNumber) {
    Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
    Sentry.addBreadcrumb(new Breadcrumb("back_to_signup_screen -> ".concat(phoneNumber)));
  }

  @Override
  public final void logOnBannerClicked(String name, Map attributes) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(attributes, "attributes");
    // Unlike the other map loops, the label here is the caller's name, so name "promo" with {id=3}
    // gives "promo id 3", one breadcrumb per entry.
    for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
      Object key = entry.getKey();
      Object value = entry.getValue();
      Sentry.addBreadcrumb(name + ' ' + key + ' ' + value);
    }
  }

  @Override
  public final void logOnBoardingRegisterLicense(String license) {
    Intrinsics.checkNotNullParameter(license, "license");
    Sentry.addBreadcrumb(new Breadcrumb("onBoarding_register_license -> ".concat(license)));
  }

  @Override
  public final void logRegisterReferralCode(String phoneNumber, String referralCode) {
    Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
    Intrinsics.checkNotNullParameter(referralCode, "referralCode");
    // The message is "register_referral_code -> " followed by the phone number.
    Sentry.addBreadcrumb(new Breadcrumb("register_referral_code -> ".concat(phoneNumber)));
  }

  @Override
  public final void logOnBoardingSkipCarInfoAndEntrance(String license) {
    Intrinsics.checkNotNullParameter(license, "license");
    // For license "X1" the message is "skip_add_car_info_and_entrance -> X1".
    Sentry.addBreadcrumb(new Breadcrumb("skip_add_car_info_and_entrance -> ".concat(license)));
  }
}
