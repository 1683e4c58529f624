@file:JvmName("ConstantsKt")

package ir.dorravo

// Compares the platform of this build with the native Android platform
internal fun isNativeSDK() = "android" == "android"

/**
 * This is always false here, because isNativeSDK compares two equal literals.
 */
internal fun notNativeSDK() = !isNativeSDK()
