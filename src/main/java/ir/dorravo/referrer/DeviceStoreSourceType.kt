/*
 * Lists the stores that can be asked for a referrer; Referrer lists the stored data in this order,
 * and ReferrerLifecycle waits for all of them.
 */
package ir.dorravo.referrer

enum class DeviceStoreSourceType { GOOGLE_PLAY, CAFEBAZAAR, HUAWEI }
