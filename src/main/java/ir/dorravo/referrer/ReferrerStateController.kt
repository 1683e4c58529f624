/*
 * Runs checkReferrerState on all three capturers in sequence. The Google Play capturer completes
 * asynchronously, so completions need not follow this order.
 */
package ir.dorravo.referrer

internal class ReferrerStateController(
    private val googlePlayReferrerCapturer: GooglePlayReferrerCapturer,
    private val huaweiReferrerCapturer: HuaweiReferrerCapturer,
    private val cafeBazaarReferrerCapturer: CafeBazaarReferrerCapturer,

    ) {
    fun checkReferrerState() {
        googlePlayReferrerCapturer.checkReferrerState()
        huaweiReferrerCapturer.checkReferrerState()
        cafeBazaarReferrerCapturer.checkReferrerState()
    }
}
