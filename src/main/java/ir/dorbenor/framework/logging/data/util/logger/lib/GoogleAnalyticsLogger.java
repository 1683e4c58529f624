/*
 * Forwards each callback of the LoggingEvent interface to Firebase Analytics, turning it into a
 * named event whose Bundle holds string or boolean parameters. Every reporting method reads the
 * shared analytics field, so a FirebaseAnalytics instance must be assigned to it before any call;
 * otherwise the call throws UninitializedPropertyAccessException naming "analytics" and logs
 * nothing. Parameters are collected either with ParametersBuilder, whose getBundle result goes to
 * logEvent, or with bundleOf built from key-value pairs. Methods that take an attribute map copy
 * its entries into parameters, and setUserId changes the identity attached to later events instead
 * of logging one.
 */
package ir.dorbenor.framework.logging.data.util.logger.lib;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;

import ir.dorbenor.framework.logging.data.util.logger.LoggingEvent;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;


/**
 * Most reporting methods share one shape: reject null arguments, copy analytics into a local,
 * build the parameters, then call logEvent. The else branch calls
 * throwUninitializedPropertyAccessException, which always throws, so the throw null after it is
 * never reached.
 */
public final class GoogleAnalyticsLogger implements LoggingEvent {

    /**
     * Public, mutable and without an initializer, so it stays null until its owner assigns it.
     * Each call reads it afresh, so reassigning it sends later events to the new instance, and any
     * call made before the first assignment fails.
     */
    public FirebaseAnalytics analytics;

    @Override
    public final void appOpen(boolean isLogin) {
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            // bundleOf stores the Boolean under is_login, so appOpen(true) logs APP_OPEN with
            // is_login=true. logUserAppOpening sends the same event name with no parameters.
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, BundleKt.bundleOf(new Pair("is_login", Boolean.valueOf(isLogin))));
        } else {
            // Reached only while analytics is unassigned; the exception message names the field,
            // which points straight to the missing assignment.
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    @Override
    public final void carRoadAddServiceButton() {
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            // A fresh ParametersBuilder with no param calls yields an empty Bundle, so this event
            // carries only its name; the other parameterless events below follow the same pattern.
            firebaseAnalytics.logEvent("car_road_add_service_button", new ParametersBuilder().getBundle());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    @Override
    public final void gasStationCitySelected(String selectedCity) {
        // The null check runs before analytics is read, so a null city fails even when analytics
        // is set.
        Intrinsics.checkNotNullParameter(selectedCity, "selectedCity");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            parametersBuilder.param("Fuel_city_selection", selectedCity);
            // The event name is the fixed string City and the key Fuel_city_selection carries the
            // context, e.g. selecting X logs City with Fuel_city_selection=X.
            firebaseAnalytics.logEvent("City", parametersBuilder.getBundle());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public final void homeTileClicked(String eventName, Map attributes) {
        // With an empty map the loop body never runs, so nothing is logged and no exception is
        // thrown, even when analytics is unassigned. That happens because the field is checked
        // inside the loop, once per entry, and not once up front.
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        // One "home_tile" event is logged per attribute entry
        for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
            // Read on each pass, so the map {a=1, b=2} yields two separate home_tile events, one
            // Bundle holding a=1 and the other b=2. Their order follows the map's iteration order.
            // If analytics is unset, the first pass throws before any event is sent.
            FirebaseAnalytics firebaseAnalytics = this.analytics;
            if (firebaseAnalytics != null) {
                ParametersBuilder parametersBuilder = new ParametersBuilder();
                // Keys and values are cast to String, so a map holding any other type throws
                // ClassCastException here, after the events for earlier entries have already been
                // logged.
                parametersBuilder.param((String) entry.getKey(), (String) entry.getValue());
                firebaseAnalytics.logEvent("home_tile", parametersBuilder.getBundle());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
        }
    }

    @Override
    public final void logAddLicense(String license) {
        Intrinsics.checkNotNullParameter(license, "license");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            // The license string is sent unchanged under the key license, the same key the
            // on_boarding methods below use.
            parametersBuilder.param("license", license);
            firebaseAnalytics.logEvent("add_license", parametersBuilder.getBundle());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public final void logBackToSignupScreen(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            // The raw phone number goes under phone_number. The same key appears in
            // logCancelReferralCodeSheet, logLogin, logRegisterReferralCode, logSendOTP,
            // logShowReferralSheet, logSubmitPhoneForLogin and logUniqueLogin.
            parametersBuilder.param("phone_number", phoneNumber);
            firebaseAnalytics.logEvent("back_to_signup_screen", parametersBuilder.getBundle());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public final void logCancelReferralCodeSheet(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            parametersBuilder.param("phone_number", phoneNumber);
            firebaseAnalytics.logEvent("cancel_referral_code_sheet", parametersBuilder.getBundle());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public final void logDebtClickBankPayment() {
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("debt_click_bank_payment", new ParametersBuilder().getBundle());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    @Override
    public final void logDebtClickPayment() {
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("debt_click_payment", new ParametersBuilder().getBundle());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    @Override
    public final void logDebtClickWalletPayment() {
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("debt_click_wallet_payment", new ParametersBuilder().getBundle());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    @Override
    public final void logDebtsView() {
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("debts_view", new ParametersBuilder().getBundle());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    @Override
    public final void logLogOut() {
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            // Only logs the logout event; it does not change the id given to setUserId, so that id
            // stays on the Firebase instance for later events.
            firebaseAnalytics.logEvent("logout", new ParametersBuilder().getBundle());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    @Override
    public final void logLogin(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            parametersBuilder.param("phone_number", phoneNumber);
            // Logged as login; logUniqueLogin sends a separate login_unique event with the same
            // phone_number key.
            firebaseAnalytics.logEvent("login", parametersBuilder.getBundle());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public final void logOnBannerClicked(String name, Map attributes) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            // Each map entry becomes one parameter of a single event, e.g. name=banner_x with
            // {position=2} logs banner_x with position=2. An empty map still logs the event, with
            // an empty Bundle. As in homeTileClicked, any non-String key or value fails its cast,
            // but here it fails before anything is logged.
            for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
                parametersBuilder.param((String) entry.getKey(), (String) entry.getValue());
            }
            // The caller's name becomes the event name as it stands, with no checks, so it must
            // already meet Firebase's event-name rules.
            firebaseAnalytics.logEvent(name, parametersBuilder.getBundle());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public final void logOnBoardingAddCarInfo(String license) {
        Intrinsics.checkNotNullParameter(license, "license");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            parametersBuilder.param("license", license);
            // The two onboarding events here and in logOnBoardingRegisterLicense share the license
            // key, so the event name alone tells the two steps apart.
            firebaseAnalytics.logEvent("on_boarding_add_car_info", parametersBuilder.getBundle());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public final void logOnBoardingRegisterLicense(String license) {
        Intrinsics.checkNotNullParameter(license, "license");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            parametersBuilder.param("license", license);
            firebaseAnalytics.logEvent("on_boarding_register_license", parametersBuilder.getBundle());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public final void logOnBoardingSkipCarInfoAndEntrance(String license) {
        Intrinsics.checkNotNullParameter(license, "license");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            parametersBuilder.param("license", license);
            // This event name lacks the on_boarding prefix used by the two methods above, so a
            // query on that prefix will not find it.
            firebaseAnalytics.logEvent("skip_add_car_info_and_entrance", parametersBuilder.getBundle());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public final void logRegisterReferralCode(String phoneNumber, String referralCode) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(referralCode, "referralCode");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            parametersBuilder.param("phone_number", phoneNumber);
            // Both values go into one Bundle, so a single register_referral_code event carries
            // phone_number and referral_code together.
            parametersBuilder.param("referral_code", referralCode);
            firebaseAnalytics.logEvent("register_referral_code", parametersBuilder.getBundle());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public final void logSendOTP(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            parametersBuilder.param("phone_number", phoneNumber);
            firebaseAnalytics.logEvent("send_otp", parametersBuilder.getBundle());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public final void logShowReferralSheet(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            parametersBuilder.param("phone_number", phoneNumber);
            firebaseAnalytics.logEvent("show_referral_sheet", parametersBuilder.getBundle());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public final void logSkipAddLicense() {
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            // Recorded as skip_plate, a name not built from the method name, so a search for
            // events by method name will miss it.
            firebaseAnalytics.logEvent("skip_plate", new ParametersBuilder().getBundle());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    @Override
    public final void logSubmitPhoneForLogin(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            parametersBuilder.param("phone_number", phoneNumber);
            firebaseAnalytics.logEvent("submit_phone_for_login", parametersBuilder.getBundle());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public final void logTechnicalStatusEvent(String name, String slug) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(slug, "slug");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            // The caller's name becomes the event name and the event has no parameters.
            firebaseAnalytics.logEvent(name, new ParametersBuilder().getBundle());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    @Override
    public final void logUniqueLogin(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            parametersBuilder.param("phone_number", phoneNumber);
            // Logged as login_unique, a separate event from the login event of logLogin, with the
            // same phone_number key.
            firebaseAnalytics.logEvent("login_unique", parametersBuilder.getBundle());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public final void logUserAppOpening() {
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            // new Bundle(0) is an empty Bundle with zero initial capacity, so APP_OPEN goes out
            // without the is_login parameter that appOpen adds.
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, new Bundle(0));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    @Override
    public final void logViewItem(String destination, String itemCategory) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(itemCategory, "itemCategory");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            parametersBuilder.param("destination", destination);
            parametersBuilder.param("item_category", itemCategory);
            // Uses Firebase's predefined VIEW_ITEM name with the keys destination and
            // item_category, e.g. logViewItem("debts", "car") logs view_item with
            // destination=debts and item_category=car.
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, parametersBuilder.getBundle());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public final void navigateToGasStation(String stationName) {
        Intrinsics.checkNotNullParameter(stationName, "stationName");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            parametersBuilder.param("stationName", stationName);
            // Uses the stationName key that viewGasStation also uses, so a station's route and
            // view events carry the same parameter.
            firebaseAnalytics.logEvent("Route_fuel", parametersBuilder.getBundle());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public final void onDrawerMenuItemPress(String attributionTitle) {
        Intrinsics.checkNotNullParameter(attributionTitle, "attributionTitle");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            // bundleOf builds the Bundle straight from one pair, which gives the same result as a
            // single ParametersBuilder.param call with attribution_title.
            firebaseAnalytics.logEvent("menu_item", BundleKt.bundleOf(new Pair("attribution_title", attributionTitle)));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    @Override
    public final void openCarWashPage(Map attributes) {
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            // Same map copying as logOnBannerClicked, but the event name is always carwash_Tile,
            // so the attributes alone tell one open from another. Non-String entries fail their
            // cast.
            for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
                parametersBuilder.param((String) entry.getKey(), (String) entry.getValue());
            }
            firebaseAnalytics.logEvent("carwash_Tile", parametersBuilder.getBundle());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public final void openDrawerMenu() {
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            // Sent with an empty Bundle, like logUserAppOpening.
            firebaseAnalytics.logEvent("menu_open", new Bundle(0));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    @Override
    public final void openGasStation(Map attributes) {
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            // All attributes go into one Fuel_login event. An empty map logs it with no
            // parameters, and a non-String key or value throws before logEvent.
            for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
                parametersBuilder.param((String) entry.getKey(), (String) entry.getValue());
            }
            firebaseAnalytics.logEvent("Fuel_login", parametersBuilder.getBundle());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public final void openNotification() {
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("notification_zangule", new ParametersBuilder().getBundle());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    @Override
    public final void receiveFCMMessage(Map message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }

    @Override
    public final void scrollCarAssistant() {
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            // Parameterless, like scrollCarDebtShortcut, so the only difference between the two
            // scroll events is their name.
            firebaseAnalytics.logEvent("scroll_car_assistant", new ParametersBuilder().getBundle());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    @Override
    public final void scrollCarDebtShortcut() {
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("scroll_car_debt_shortcut", new ParametersBuilder().getBundle());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    @Override
    public final void sendFCMToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
    }

    @Override
    public final void setCurrentScreenName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            parametersBuilder.param("screen_name", name);
            // screen_class is fixed to MainActivity whatever name is passed, so only screen_name
            // tells one screen_view event from another. The literal screen_view matches Firebase's
            // own SCREEN_VIEW event name.
            parametersBuilder.param("screen_class", "MainActivity");
            firebaseAnalytics.logEvent("screen_view", parametersBuilder.getBundle());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public final void setDevicePushOptIn(boolean optIn) {
    }

    @Override
    public final void setUserId(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            // Sets the user id on the Firebase instance instead of logging an event. It applies to
            // events logged after this call, so events sent earlier keep the earlier id or none.
            firebaseAnalytics.setUserId(id);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    @Override
    public final void updateKM(String newValue) {
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("update_KM_set_new", new ParametersBuilder().getBundle());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    @Override
    public final void viewGasStation(String stationName) {
        Intrinsics.checkNotNullParameter(stationName, "stationName");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            parametersBuilder.param("stationName", stationName);
            // Recorded as View_fuel, with the stationName key shared with navigateToGasStation's
            // Route_fuel event.
            firebaseAnalytics.logEvent("View_fuel", parametersBuilder.getBundle());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }
}
