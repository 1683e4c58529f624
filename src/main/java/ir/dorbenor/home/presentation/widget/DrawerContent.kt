/*
 * Builds the scrollable content of a navigation drawer as a single lazy column. A pinned header
 * shows the logo and a wallet box fed from the profile's balance. The menu state then picks the
 * body: a centered spinner while loading, one row per menu entry on success, and nothing on empty
 * or error. A trailing spacer closes the list in every case.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.Profile
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.home.domain.entity.DrawerData
import ir.dorbenor.home.domain.entity.menu.MenuModel
import ir.dorbenor.mycarapp.R

@Suppress("LongParameterList")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DrawerContent(
    drawerItems: UiState<*>,
    profile: Profile?,
    onDrawerItemPressed: suspend (DrawerData) -> Unit,
    onIncreaseBalancePressed: suspend () -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // The header is sticky, so it stays at the top while the menu rows scroll beneath it, and
        // the opaque white background keeps those rows from showing through.
        stickyHeader {
            Column(
                modifier = Modifier.background(color = LocalColors.current.iWhite),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(Modifier.height(32.dp))
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_logo_fa_with_text),
                        contentDescription = "logo",
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 8.dp)
                            .fillMaxWidth()
                            .height(46.dp),
                        alignment = Alignment.Center,
                    )
                }
                // A null profile passes a null balance, so the wallet box is still drawn before
                // the profile has loaded.
                WalletBoxInDrawer(
                    profile?.balance,
                    onIncreaseBalancePressed,
                )
            }
        }
        // Empty and Error add no items, which leaves only the header and the bottom spacer.
        when (drawerItems) {
            is UiState.Empty, is UiState.Error -> {}
            is UiState.Loading -> {
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        CustomLoading()
                    }
                }
            }

            is UiState.Success -> {
                // The success value must be a MenuModel because it is cast here. The row count is
                // the size of its data, so an empty list draws no rows. Keys come from
                // drawerItemKey, which lets Compose match each row to its entry when the list
                // changes instead of going by position.
                items((drawerItems.value as MenuModel).data.size, key = { index -> drawerItemKey(drawerItems, index) }) { index ->
                    drawerItemContent(drawerItems, index, onDrawerItemPressed)
                }
            }
        }

        // This item is added after whichever branch ran, so the list ends with 16 dp of space in
        // every state.
        item {
            Column {
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}
