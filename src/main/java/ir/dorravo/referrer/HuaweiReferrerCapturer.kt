/*
 * Reads install referrer data from a store content provider. It first checks that the provider
 * resolves, then queries it with the app's package name and maps the first row into ReferrerData.
 * A missing provider, an empty result or a parse error each end in onReferrerFetchFail, with no
 * retry.
 */
package ir.dorravo.referrer

import android.content.Context
import android.database.Cursor
import android.net.Uri
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.referrer.internal.ReferrerLifecycle
import ir.dorravo.referrer.utils.resolveContentProvider
import java.util.concurrent.TimeUnit

internal class HuaweiReferrerCapturer(
    referrerStore: ReferrerStore,
    referrerLifecycle: ReferrerLifecycle,
    private val context: Context,
) : ReferrerCapturer(referrerStore, referrerLifecycle) {

    override val deviceStoreSource = DeviceStoreSourceType.HUAWEI

    override fun captureReferrerData() {
        Mlog.debug("Referrer", "Performing ${DeviceStoreSourceType.HUAWEI} referrer data request")
        if (!context.resolveContentProvider(REFERRER_PROVIDER_AUTHORITY)) {
            onReferrerFetchFail()
            return
        }

        val uri = Uri.parse(REFERRER_PROVIDER_URI)
        val contentResolver = context.contentResolver
        var cursor: Cursor? = null

        try {
            // Only selectionArgs is set, carrying this app's package name; projection, selection
            // and sort order are null.
            cursor = contentResolver.query(
                uri,
                null,
                null,
                arrayOf(context.applicationContext.packageName),
                null
            )

            if (cursor != null && cursor.moveToFirst()) {
                // Columns 2 and 1 are parsed as second-based timestamps, in the positions the
                // Google Play capturer fills with install-begin and click times. Column 0 is the
                // referrer string. A non-numeric value throws and is caught below.
                val referrerData = ReferrerData(
                    true, DeviceStoreSourceType.HUAWEI.name,
                    Time(cursor.getString(2).toLong(), TimeUnit.SECONDS),
                    Time(cursor.getString(1).toLong(), TimeUnit.SECONDS),
                    cursor.getString(0))
                onReferrerFetchSuccess(referrerData)
            } else {
                onReferrerFetchFail()
            }
        } catch (e: Exception) {
            onReferrerFetchFail()
        } finally {
            // Closes the cursor on every path, including after an exception.
            cursor?.close()
        }
    }

    companion object {
        private const val REFERRER_PROVIDER_AUTHORITY = "com.huawei.appmarket.commondata"
        private const val REFERRER_PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5"
    }
}
