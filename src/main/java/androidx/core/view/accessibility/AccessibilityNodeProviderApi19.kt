/*
 * Handles focus lookups by asking the wrapped compat object for the focused node of the given
 * kind, returning its mInfo, or null when none exists.
 */
package androidx.core.view.accessibility

import android.view.accessibility.AccessibilityNodeInfo

import com.google.android.gms.iid.zzae

open class `AccessibilityNodeProviderCompat$AccessibilityNodeProviderApi19`(compat: zzae) :
    `AccessibilityNodeProviderCompat$AccessibilityNodeProviderApi16`(compat) {
    final override fun findFocus(focus: Int): AccessibilityNodeInfo? {
        val compat = (mCompat as zzae).findFocus(focus)
        return if (compat == null) null else compat.mInfo
    }
}
