/*
 * Sends each AnalyticsEvents call to Firebase Analytics through the FirebaseAnalytics instance in
 * the public analytics field. That field starts null and must be assigned before use: each method
 * reads it into a local before logging and, if it is still null, throws
 * UninitializedPropertyAccessException naming analytics, so nothing is logged. Parameters are
 * built with ParametersBuilder using String values, and its bundle is passed to logEvent; events
 * without data still pass an empty bundle. Argument null checks run before the field check.
 */
package ir.dorbenor.service.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Set;

public final class CustomFirebaseAnalyticsService implements AnalyticsEvents {
    /**
     * Null until the owner assigns it, since nothing in this class sets it. Methods copy it to a
     * local, so one null check covers the whole call.
     */
    public FirebaseAnalytics analytics;

    @Override
    public final void logAddLicense(String license) {
        Intrinsics.checkNotNullParameter(license, "license");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            parametersBuilder.param("license", license);
            firebaseAnalytics.logEvent("add_license", parametersBuilder.getBundle());
            return;
        }
        // throwUninitializedPropertyAccessException always throws, so the throw null below is
        // never reached; it only marks the branch as ending.
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public final void logAutoPayToggling(String debtType, boolean enabled) {
        // The argument check comes first, so a null debtType fails here even when analytics is
        // also unset.
        Intrinsics.checkNotNullParameter(debtType, "debtType");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        // For example, "car" gives toggle_car_auto_pay, the same name AppMetrica receives.
        String eventName = "toggle_" + debtType + "_auto_pay";
        ParametersBuilder parametersBuilder = new ParametersBuilder();
        // param takes a String here, so the flag is sent as "true" or "false", whereas AppMetrica
        // receives a Boolean.
        parametersBuilder.param("value", String.valueOf(enabled));
        firebaseAnalytics.logEvent(eventName, parametersBuilder.getBundle());
    }

    @Override
    public final void logChangeLicense(String oldLicense, String newLicense) {
        Intrinsics.checkNotNullParameter(oldLicense, "oldLicense");
        Intrinsics.checkNotNullParameter(newLicense, "newLicense");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            parametersBuilder.param("old_license", oldLicense);
            parametersBuilder.param("new_license", newLicense);
            firebaseAnalytics.logEvent("change_license", parametersBuilder.getBundle());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public final void logDebtClickBankPayment() {
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            // An empty ParametersBuilder still yields a bundle, so events without data go through
            // the same logEvent(String, Bundle) call.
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
    public final void logEvent(String eventName, Map attributes) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        // Logs one home_tile event per entry, each with that entry as its only parameter, so {a=1,
        // b=2} logs two events. With an empty map the loop body never runs, so nothing is logged
        // and the analytics field is never checked.
        for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
            FirebaseAnalytics firebaseAnalytics = this.analytics;
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            // Keys and values are cast to String, so a map holding other types fails with
            // ClassCastException at that entry, after the earlier entries have already been
            // logged.
            parametersBuilder.param((String) entry.getKey(), (String) entry.getValue());
            firebaseAnalytics.logEvent("home_tile", parametersBuilder.getBundle());
        }
    }

    /**
     * login, submit_phone_for_login and login_unique share one shape, with phone_number as the
     * only parameter.
     */
    @Override
    public final void logLogin(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            parametersBuilder.param("phone_number", phoneNumber);
            firebaseAnalytics.logEvent("login", parametersBuilder.getBundle());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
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
    public final void logUniqueLogin(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            parametersBuilder.param("phone_number", phoneNumber);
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
            firebaseAnalytics.logEvent("app_open", new ParametersBuilder().getBundle());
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
            // Uses the fixed name view_item with destination and item_category as parameters,
            // whereas AppMetrica uses destination as the event name.
            firebaseAnalytics.logEvent("view_item", parametersBuilder.getBundle());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public final void setUserId(int userId) {
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            // The int id is sent as its decimal string, so 42 is sent as "42".
            firebaseAnalytics.setUserId(String.valueOf(userId));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }
}
