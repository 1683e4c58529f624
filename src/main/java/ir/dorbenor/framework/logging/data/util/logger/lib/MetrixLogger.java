/*
 * Forwards each LoggingEvent call to the Metrix SDK. Each method that takes an object argument
 * first rejects null through Kotlin's Intrinsics check, then usually builds a small attribute map
 * and calls Metrix.newEvent with a short event token. Other methods send no attributes or hand
 * over the caller's own map. The only shared state is userAttributes, which setUserId fills and
 * resends in full, so user attributes build up across calls instead of starting fresh. The push
 * token goes a separate way, through Metrix.setPushToken.
 */
package ir.dorbenor.framework.logging.data.util.logger.lib;

import ir.dorbenor.framework.logging.data.util.logger.LoggingEvent;
import ir.dorravo.Metrix;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;


public final class MetrixLogger implements LoggingEvent {
  /**
   * Shared by every setUserId call, which writes into this same map and then sends all of it.
   */
  public LinkedHashMap userAttributes = new LinkedHashMap();

  @Override
  public final void logCancelReferralCodeSheet(String phoneNumber) {
    // Throws before any map is built when phoneNumber is null, so a null never reaches Metrix;
    // every method here that takes an object argument opens with the same check.
    Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
    // A fresh map per call keeps one event's attributes from carrying over into the next, and
    // LinkedHashMap iterates its keys in insertion order.
    LinkedHashMap linkedHashMap = new LinkedHashMap();
    linkedHashMap.put("phone_number", phoneNumber);
    Metrix.newEvent("", linkedHashMap);
  }

  @Override
  public final void logLogin(String phoneNumber) {
    Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
    LinkedHashMap linkedHashMap = new LinkedHashMap();
    linkedHashMap.put("phone_number", phoneNumber);
    Metrix.newEvent("fydzn", linkedHashMap);
  }

  @Override
  public final void logSendOTP(String phoneNumber) {
    Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
    LinkedHashMap linkedHashMap = new LinkedHashMap();
    linkedHashMap.put("phone_number", phoneNumber);
    Metrix.newEvent("", linkedHashMap);
  }

  @Override
  public final void logShowReferralSheet(String phoneNumber) {
    Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
    LinkedHashMap linkedHashMap = new LinkedHashMap();
    linkedHashMap.put("phone_number", phoneNumber);
    Metrix.newEvent("", linkedHashMap);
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
  public final void logDebtsView() {
    // Events without a payload use the single-argument newEvent overload, so no attribute map is
    // built at all.
    Metrix.newEvent("eyenx");
  }

  @Override
  public final void logDebtClickPayment() {
    Metrix.newEvent("lizon");
  }

  @Override
  public final void logDebtClickBankPayment() {
    Metrix.newEvent("aavjo");
  }

  @Override
  public final void logDebtClickWalletPayment() {
    Metrix.newEvent("bsdlw");
  }

  @Override
  public final void logSkipAddLicense() {
    Metrix.newEvent("csyfd");
  }

  @Override
  public final void logAddLicense(String license) {
    Intrinsics.checkNotNullParameter(license, "license");
    LinkedHashMap linkedHashMap = new LinkedHashMap();
    linkedHashMap.put("license", license);
    Metrix.newEvent("hxwsw", linkedHashMap);
  }

  @Override
  public final void logOnBannerClicked(String name, Map attributes) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(attributes, "attributes");
    // The caller's map is handed to Metrix as it stands, not rebuilt here, so its contents at the
    // moment of the call become the event's attributes.
    Metrix.newEvent("dospf", attributes);
  }

  @Override
  public final void logTechnicalStatusEvent(String name, String slug) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(slug, "slug");
    // Here the slug argument itself is the event token, with no attributes, so each distinct slug
    // reaches Metrix as a separate event.
    Metrix.newEvent(slug);
  }

  @Override
  public final void logUserAppOpening() {
    Metrix.newEvent("uhikd");
  }

  @Override
  public final void gasStationCitySelected(String selectedCity) {
    Intrinsics.checkNotNullParameter(selectedCity, "selectedCity");
    LinkedHashMap linkedHashMap = new LinkedHashMap();
    // For selectedCity "A" the map sent is {Fuel_city_selection=A}.
    linkedHashMap.put("Fuel_city_selection", selectedCity);
    Metrix.newEvent("tyaxl", linkedHashMap);
  }

  @Override
  public final void homeTileClicked(String eventName, Map attributes) {
    Intrinsics.checkNotNullParameter(eventName, "eventName");
    Intrinsics.checkNotNullParameter(attributes, "attributes");
    Metrix.newEvent("jiidj", attributes);
  }

  @Override
  public final void receiveFCMMessage(Map message) {
    Intrinsics.checkNotNullParameter(message, "message");
  }

  @Override
  public final void sendFCMToken(String token) {
    Intrinsics.checkNotNullParameter(token, "token");
    // The token is not sent as an event; Metrix receives it through setPushToken instead.
    Metrix.setPushToken(token);
  }

  @Override
  public final void setUserId(String id) {
    Intrinsics.checkNotNullParameter(id, "id");
    // Writes into the shared field rather than a new map: setUserId("a") then setUserId("b")
    // leaves {user_id=b}, and the whole map, including any other entries already in it, is passed
    // to addUserAttributes each time.
    Map map = this.userAttributes;
    map.put("user_id", id);
    Metrix.addUserAttributes(map);
  }

  @Override
  public final void logViewItem(String destination, String itemCategory) {
    Intrinsics.checkNotNullParameter(destination, "destination");
    Intrinsics.checkNotNullParameter(itemCategory, "itemCategory");
    // mapOf with Kotlin Pair values builds a read-only map holding the two entries in the order
    // the pairs are listed, here {destination=..., itemCategory=...}.
    Metrix.newEvent("drldh", MapsKt.mapOf(new Pair("destination", destination), new Pair("itemCategory", itemCategory)));
  }

  @Override
  public final void appOpen(boolean isLoggedIn) {
    // Uses the same token as logUserAppOpening, but also attaches the attribute name=app_open.
    Metrix.newEvent("uhikd", MapsKt.mapOf(new Pair("name", "app_open")));
  }

  @Override
  public final void onDrawerMenuItemPress(String attributionTitle) {
    Intrinsics.checkNotNullParameter(attributionTitle, "attributionTitle");
    // Both the fixed name=menu_item and the pressed item's attributionTitle travel as attributes
    // of one event.
    Metrix.newEvent("euklt", MapsKt.mapOf(new Pair("name", "menu_item"), new Pair("attribution_title", attributionTitle)));
  }

  @Override
  public final void openDrawerMenu() {
    Metrix.newEvent("eszqt", MapsKt.mapOf(new Pair("name", "menu_open")));
  }

  @Override
  public final void logLogOut() {
    Metrix.newEvent("evmcf");
  }

  @Override
  public final void setCurrentScreenName(String name) {
    Intrinsics.checkNotNullParameter(name, "name");
    // The screen name becomes the value of the name attribute, so every screen shares one event
    // token and is told apart only by that value.
    Metrix.newEvent("byszh", MapsKt.mapOf(new Pair("name", name)));
  }

  @Override
  public final void setDevicePushOptIn(boolean optIn) {
  }

  @Override
  public final void scrollCarAssistant() {
    Metrix.newEvent("znprs");
  }

  @Override
  public final void scrollCarDebtShortcut() {
    Metrix.newEvent("sduas");
  }

  @Override
  public final void viewGasStation(String stationName) {
    Intrinsics.checkNotNullParameter(stationName, "stationName");
    LinkedHashMap linkedHashMap = new LinkedHashMap();
    // viewGasStation and navigateToGasStation send the same stationName key and differ only in the
    // event token.
    linkedHashMap.put("stationName", stationName);
    Metrix.newEvent("phhaw", linkedHashMap);
  }

  @Override
  public final void navigateToGasStation(String stationName) {
    Intrinsics.checkNotNullParameter(stationName, "stationName");
    LinkedHashMap linkedHashMap = new LinkedHashMap();
    linkedHashMap.put("stationName", stationName);
    Metrix.newEvent("obclp", linkedHashMap);
  }

  @Override
  public final void updateKM(String newValue) {
    Intrinsics.checkNotNullParameter(newValue, "newValue");
    LinkedHashMap linkedHashMap = new LinkedHashMap();
    linkedHashMap.put("newValue", newValue);
    // The value is passed on as text, with no parsing or range check, so whatever string the
    // caller gives is recorded.
    Metrix.newEvent("udgwm", linkedHashMap);
  }

  @Override
  public final void carRoadAddServiceButton() {
    Metrix.newEvent("zwonn");
  }

  @Override
  public final void openGasStation(Map attributes) {
    Intrinsics.checkNotNullParameter(attributes, "attributes");
    // Pass-through like logOnBannerClicked: the caller decides every attribute key and value.
    Metrix.newEvent("ermnl", attributes);
  }

  @Override
  public final void openCarWashPage(Map attributes) {
    Intrinsics.checkNotNullParameter(attributes, "attributes");
    Metrix.newEvent("xnkhd", attributes);
  }

  @Override
  public final void openNotification() {
    Metrix.newEvent("uypts");
  }

  @Override
  public final void logOnBoardingAddCarInfo(String license) {
    Intrinsics.checkNotNullParameter(license, "license");
    LinkedHashMap linkedHashMap = new LinkedHashMap();
    linkedHashMap.put("license", license);
    Metrix.newEvent("bftos", linkedHashMap);
  }

  @Override
  public final void logBackToSignupScreen(String phoneNumber) {
    Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
    LinkedHashMap linkedHashMap = new LinkedHashMap();
    linkedHashMap.put("phone_number", phoneNumber);
    Metrix.newEvent("", linkedHashMap);
  }

  @Override
  public final void logOnBoardingRegisterLicense(String license) {
    Intrinsics.checkNotNullParameter(license, "license");
    LinkedHashMap linkedHashMap = new LinkedHashMap();
    linkedHashMap.put("license", license);
    Metrix.newEvent("", linkedHashMap);
  }

  @Override
  public final void logRegisterReferralCode(String phoneNumber, String referralCode) {
    Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
    Intrinsics.checkNotNullParameter(referralCode, "referralCode");
    LinkedHashMap linkedHashMap = new LinkedHashMap();
    linkedHashMap.put("phone_number", phoneNumber);
    // Two keys in one map, phone_number then referralCode, so both values ride on a single event.
    linkedHashMap.put("referralCode", referralCode);
    Metrix.newEvent("", linkedHashMap);
  }

  @Override
  public final void logOnBoardingSkipCarInfoAndEntrance(String license) {
    Intrinsics.checkNotNullParameter(license, "license");
    LinkedHashMap linkedHashMap = new LinkedHashMap();
    linkedHashMap.put("license", license);
    Metrix.newEvent("", linkedHashMap);
  }
}
