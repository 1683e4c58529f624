/*
 * Maps an integer id to one of a fixed set of composables, so an instance can be passed wherever a
 * @Composable () -> Unit is expected.
 */
package ir.dorbenor.carService.presentation.road.component

import androidx.compose.runtime.Composable
import ir.dorbenor.core.presentation.util.LicenseUtil

// classId selects which composable is shown; index is the key position for the alphabet rows (9..12)
class CarRoadItemLambda(private val index: Int, private val classId: Int): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Ids 0 to 17 each select one composable, and any other value, including negatives, falls
        // through to the else branch.
        when(classId){

            0-> CarRoadItem()
            1-> CarProfileLoading()
            2-> Road()
            3-> CarPriceDetailLoading()
            4-> CarRoadComponent()
            5-> CarBoxItemLoading()
            6-> HomeStructureLoadingContent()
            7-> ChargeWalletDialogContent()
            8-> RateStoreDialogContent()
            // elementAt follows the map's key iteration order and throws IndexOutOfBoundsException
            // unless index is below that row's key count; ids outside 9..12 ignore index.
            9-> AlphabetItem(LicenseUtil.licenseCharacterFirstRowMap.keys.elementAt(index))
            10-> AlphabetItem(LicenseUtil.licenseCharacterSecondRowMap.keys.elementAt(index))
            11-> AlphabetItem(LicenseUtil.licenseCharacterThirdRowMap.keys.elementAt(index))
            12-> AlphabetItem(LicenseUtil.licenseCharacterFourthRowMap.keys.elementAt(index))
            13-> MarketViewLoading()
            14-> MarketViewTitle()
            15->NotificationEmptyState()
            16->SectionDivider()
            17->TextInputPlaceHolder()
            else->TransactionsEmptyContentComponent()

        }
    }
}
