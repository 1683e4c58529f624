package ir.dorbenor.core.presentation.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ir.dorbenor.core.presentation.res.CoreStringsFormattedPrice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/** A price with thousands separators, "1250000" as "1,250,000". */
fun thousandSeparator(price: String): String = price.withThousands()

/** thousandSeparator in the call form price.thousandSeparator(). */
@JvmName("thousandSeparatorOf")
fun String.thousandSeparator(): String = thousandSeparator(this)

/** A price in rials with thousands separators and its unit, "1250000" as "1,250,000 ریال". */
fun thousandSeparatorWithCurrency(price: String): String = CoreStringsFormattedPrice(thousandSeparator(price), "ریال")

/** Offers the navigation apps of the device a route to the given point. */
fun openNavigationApps(context: Context, latitude: Double, longitude: Double) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude"))
    context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Collects the flow while the caller is composed; a newer value cancels a still-running handler. */
@Composable
fun <T> Flow<T>.collectInLaunchedEffect(function: suspend (T) -> Unit) {
    LaunchedEffect(this) { collectLatest(function) }
}
