/*
 * Gathers everything the home screen shows into one state object. Data that loads (the car list,
 * header image and theme, main menus, auto-pay details, feature availability and bottom navigation
 * items) is wrapped in UiState. Which sheets and dialogs are open, the switch positions and the
 * wait flags are plain Booleans. The car list's UiState is paired with an Int.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.Profile

/**
 * No field has a default, so each construction must supply all of them. As a data class it gets
 * copy(), which can change single flags. The add/update sheet pairs its flag with a nullable
 * CarInfo, while the delete sheet requires a CarInfo even when hidden.
 */
data class HomeUiState(
    val carsInfo: Pair<UiState<List<CarInfo>>, Int>,
    val expandedCarSelectItems: MutableList<ExpandedCar>,
    val headerImageUrlAndTheme: UiState<HeaderImageUrlAndTheme>,
    val mainMenus: HashMap<MainMenuType, UiState<List<MainMenu>>>,
    val autoPayInformation: UiState<AutoPayInformation>,
    val featureAvailability: UiState<FeatureAvailability>,
    val profile: Profile?,
    val isCarSelectionSheetVisible: Boolean,
    val isAddUpdateCarSheetVisible: Pair<Boolean, CarInfo?>,
    val isDeleteCarSheetVisible: Pair<Boolean, CarInfo>,
    val isFreewayAutoPayHintDialogVisible: Boolean,
    val isTehranAutoPayHintDialogVisible: Boolean,
    val isInsufficientWalletBalanceForAutoPayDialogVisible: Boolean,
    val userHasSeenEnableAutoPayDialog: Boolean,
    val isEnableAutoPayDialogVisible: Boolean,
    val showCitySelection: Boolean,
    val isLogoutSheetVisible: Boolean,
    val isProfileSheetVisible: Boolean,
    val isWalletSheetVisible: Boolean,
    val isIntroductionToFriendsSheetVisible: Boolean,
    val isGiftCodeSheetVisible: Boolean,
    val isContactUsSheetVisible: Boolean,
    val isAboutUsSheetVisible: Boolean,
    val isRateStoreDialogVisible: Boolean,
    val isFeatureAvailabilityModificationSheetVisible: Boolean,
    val isVinHelperImageSheetVisible: Boolean,
    val isTurnOnAutoPayDialogVisible: Boolean,
    val freewayAutoPaySwitchStatus: Boolean,
    val tehranAutoPaySwitchStatus: Boolean,
    val isLicenseCharacterSheetVisible: Boolean,
    val isChargeWalletDialogAfterEnablingAutoPayVisible: Boolean,
    val isWaitingFreewaySwitchStatus: Boolean,
    val isWaitingTehranSwitchStatus: Boolean,
    val isWalletDialogShownOnce: Boolean,
    val drawerMenu: DrawerMenu,
    val bottomNavItems: UiState<List<BottomNavItem>>,
    val isPostNotificationPermissionShown: Boolean
)
