package ir.dorravo.referrer.cafebazaar

import ir.dorravo.referrer.ReferrerData

/*
 * Stand-in for CafeBazaar's referrer client, which no registry serves: the store's referrer
 * service is not here, so every request answers onNotAvailable().
 */

interface ReferrerListener {
    fun onAvailable(referrerData: ReferrerData)
    fun onNotAvailable()
}

class ReferrerClient internal constructor() {
    fun fetchReferrerData(listener: ReferrerListener) = listener.onNotAvailable()
}
