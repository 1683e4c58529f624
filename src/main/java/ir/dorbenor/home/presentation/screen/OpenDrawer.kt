package ir.dorbenor.home.presentation.screen

import androidx.compose.material.ScaffoldState

// Animates the drawer to the open state with the drawer's default animation
suspend fun openDrawer(scaffoldState: ScaffoldState) {
    // Suspends until the open animation finishes or is cancelled.
    scaffoldState.drawerState.open()
}
