/*
 * Declares the analytics calls the app makes: fixed screen and payment events, login events that
 * carry a phone number, a generic event with string attributes, and setting the user id.
 * CustomAppMetricaService, CustomFirebaseAnalyticsService and CustomMetrixService each implement
 * it for one backend.
 */
package ir.dorbenor.service.analytics;

import java.util.Map;

public interface AnalyticsEvents {
    void logAddLicense(String license);

    void logAutoPayToggling(String debtType, boolean enabled);

    void logChangeLicense(String oldLicense, String newLicense);

    void logDebtClickBankPayment();

    void logDebtClickPayment();

    void logDebtClickWalletPayment();

    void logDebtsView();

    void logEvent(String eventName, Map<String, String> attributes);

    void logLogin(String phoneNumber);

    void logSubmitPhoneForLogin(String phoneNumber);

    void logUniqueLogin(String phoneNumber);

    void logUserAppOpening();

    void logViewItem(String destination, String itemCategory);

    void setUserId(int userId);
}
