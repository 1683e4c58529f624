package ir.dorbenor.home.presentation.viewmodel.model

/**
 * The sheet that Home's main bottom sheet shows (HomeContract.State.mainSheetType).
 */
enum class HomeSheetType {
    INTRODUCTION_TO_FRIENDS,
    LOGOUT,
    DELETE_CAR,
    TILE_LIST,
    CAR_SELECTION,
    GIFT_CODE,
    CONTACT_US,
    ABOUT_US,
    WALLET,
    FEATURE_AVAILABILITY,
}
