/*
 * Contract for recording analytics events such as screen views, login and onboarding steps, debt
 * payment clicks, fuel station and home screen actions, push messages and user identity. Callers
 * use these methods, and each implementation maps each call onto its own analytics backend.
 */
package ir.dorbenor.framework.logging.data.util.logger;

import java.util.Map;

public interface LoggingEvent {

    void setCurrentScreenName(String screenName);

    void logViewItem(String itemId, String itemName);

    void logLogin(String phone_number);

    void logSubmitPhoneForLogin(String phone_number);

    void logUniqueLogin(String phone_number);

    void logDebtClickPayment();

    /**
     * The Map parameters are raw-typed, so callers can pass message data with any key and value
     * types.
     */
    void receiveFCMMessage(Map message);

    void sendFCMToken(String token);

    /**
     * Takes one string that serves as the user identifier.
     */
    void setUserId(String phone_number);

    void navigateToGasStation(String gasStationName);

    void viewGasStation(String gasStationName);

    void scrollCarAssistant();

    void scrollCarDebtShortcut();

    void carRoadAddServiceButton();

    void gasStationCitySelected(String gasStationName);

    void updateKM(String km);

    void onDrawerMenuItemPress(String message);

    void openDrawerMenu();

    void openGasStation(Map message);

    void openCarWashPage(Map message);

    void openNotification();

    void logSendOTP(String phone_number);

    void logAddLicense(String license);

    void logSkipAddLicense();

    void logOnBoardingAddCarInfo(String onBoardingAddCarInfo);

    void logOnBoardingSkipCarInfoAndEntrance(String logOnBoardingSkipCarInfoAndEntrance);

    void logBackToSignupScreen(String backToSignupScreen);

    void logRegisterReferralCode(String phone_number, String referralCode);

    void logCancelReferralCodeSheet(String phone_number);

    void logOnBoardingRegisterLicense(String onBoardingRegisterLicense);


    void appOpen(boolean isAuth);

    void logUserAppOpening();


    void logLogOut();


    void logTechnicalStatusEvent(String eventGroup, String eventValue);

    void logShowReferralSheet(String phoneNumber);

    /**
     * Banner and tile events take a name together with a map of attributes.
     */
    void logOnBannerClicked(String bannerName, Map homeEvent);

    void homeTileClicked(String tileName, Map homeEvent);

    void logDebtClickWalletPayment();

    void logDebtClickBankPayment();

    void logDebtsView();

    /**
     * Takes a single on or off flag.
     */
    void setDevicePushOptIn(boolean b);
}
