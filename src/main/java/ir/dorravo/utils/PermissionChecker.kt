/*
 * Checks runtime permissions by name string against a context. It can check one permission,
 * require all of several, or run a block only when one is granted.
 */
package ir.dorravo.utils

import android.content.Context
import android.content.pm.PackageManager

internal object PermissionChecker {
    val ACCESS_NETWORK_STATE = "android.permission.ACCESS_NETWORK_STATE"
    val READ_PHONE_STATE = "android.permission.READ_PHONE_STATE"
    val ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION"
    val ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
    val ACCESS_WIFI_STATE = "android.permission.ACCESS_WIFI_STATE"

    fun hasPermission(
        context: Context,
        permission: String,
    ): Boolean {
        // checkCallingOrSelfPermission also returns granted when a calling process in an IPC holds
        // the permission.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    fun hasPermissions(
        context: Context,
        vararg permissions: String,
    ): Boolean {
        // Every permission is checked, without stopping at the first denial. An empty list returns
        // true.
        var granted = true
        for (permission in permissions) {
            if (!hasPermission(context, permission)) {
                granted = false
            }
        }
        return granted
    }

    fun ifHasPermission(
        context: Context,
        permission: String,
        toDo: () -> Unit,
    ) {
        // The block runs synchronously and only when granted. Otherwise nothing happens and
        // nothing is reported.
        if (hasPermission(context, permission)) {
            toDo()
        }
    }
}
