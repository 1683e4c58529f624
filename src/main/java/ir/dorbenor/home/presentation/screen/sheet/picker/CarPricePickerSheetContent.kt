package ir.dorbenor.home.presentation.screen.sheet.picker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.CustomLoading

// Item components
@Composable
fun LazyItemScope.emptyItemPlaceholder() {
    // Takes the item's full space and draws nothing.
    Box(modifier = Modifier.fillMaxSize())
}

@Composable
fun LazyItemScope.loadingItem() {
    // isLoading is fixed true, so the loader shows whenever this item is emitted, centred in its
    // space.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CustomLoading(isLoading = true)
    }
}

@Composable
fun LazyItemScope.spacerItem() {
    // Fixed 40 dp gap, independent of content.
    Spacer(modifier = Modifier.height(40.dp))
}
