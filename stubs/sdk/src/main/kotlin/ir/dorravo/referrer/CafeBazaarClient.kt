package ir.dorravo.referrer

import android.content.Context
import ir.dorravo.referrer.cafebazaar.ReferrerClient

/** CafeBazaar's client is a stand-in (see [ReferrerClient]). */
internal fun Context.createCafeBazaarReferrerClient(): ReferrerClient = ReferrerClient()
