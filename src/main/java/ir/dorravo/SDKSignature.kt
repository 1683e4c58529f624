package ir.dorravo

import ir.dorravo.internal.MetrixException

/** The app secret the SDK signs its posts with. */
internal data class SDKSignature(
    val secretId: Int,
    val info1: Long,
    val info2: Long,
    val info3: Long,
    val info4: Long
)

class MetrixManifestException(message: String) : MetrixException(message)
