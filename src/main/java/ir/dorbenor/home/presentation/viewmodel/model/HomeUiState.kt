package ir.dorbenor.home.presentation.viewmodel.model

/**
 * The main, immutable state of the Home screen.
 */
data class HomeUiState(
    val homeCarState: HomeCarState,
    val homeSheetsState: HomeSheetsState,
    val homeProfile: HomeProfile,
    val drawerMenu: DrawerMenu,
    val homeBottomBar: HomeBottomBar,
    val carPriceState: HomeCarPriceState,
    val homeContentData: HomeContentData,
    val carAssistantState: HomeCarAssistantState
)
