/*
 * Holds an optional SDK signature and turns it into an authentication header value for outgoing
 * requests. The signature is set either from an encoded string (deciphered with the app id,
 * URL-safe Base64 decoded, then parsed as JSON by Moshi) or from five numeric parts.
 * getAuthenticationValue returns null until one of the setSDKSignature overloads succeeds. After
 * that, each call hashes the timestamp, the four info numbers and five device info values picked
 * by index. A later successful setter call replaces the stored signature.
 */
package ir.dorravo

import android.util.Base64
import com.squareup.moshi.Moshi
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixGlobals
import ir.dorravo.internal.log.Mlog
import ir.dorravo.messaging.stamp.ParcelStampType
import ir.dorravo.utils.Encipher
import ir.dorravo.utils.mod
import ir.dorravo.utils.sha256

internal class Authentication {

    /**
     * Stays null until a setter succeeds; getAuthenticationValue returns null while it is null.
     */
    private var sdkSignature: SDKSignature? = null

    private fun decodeSignature(encodedSignature: String): SDKSignature {
        // The order is fixed: decipher with the app id, Base64-decode (URL-safe alphabet), then
        // read the bytes as UTF-8. Only the JSON parse below sits inside the try.
        val decipheredSignature = String(
            Base64.decode(Encipher.decipherText(encodedSignature, MetrixGlobals.appId), Base64.URL_SAFE),
            Charsets.UTF_8
        )
        // A parse exception and a null parse result both end in the same MetrixException, so
        // callers see one error for any malformed signature.
        return try {
            Moshi.Builder().build().adapter(SDKSignature::class.java).fromJson(decipheredSignature)
        } catch (e: Exception) {
            throw MetrixException("Invalid SDK signature was provided")
        } ?: throw MetrixException("Invalid SDK signature was provided")
    }

    private fun getHeaderSignature(
        signature: SDKSignature,
        deviceInfo: Map<String, Any>,
        timestamp: Long
    ): String {
        // Sorting makes each index name the same key whatever order the map iterates in, so equal
        // device info gives an equal digest.
        val sortedKeys = deviceInfo.keys.sorted().toList()
        val keySize = sortedKeys.size
        // Each of the five numbers is reduced with mod against the key count and used as an index,
        // and repeats are allowed. For example, sorted keys [a, b, c] with indexes 1, 0, 2, 2, 1
        // join the values of b, a, c, c and b.
        val shuffledKeys = listOf(
            timestamp.mod(keySize),
            signature.info1.mod(keySize),
            signature.info2.mod(keySize),
            signature.info3.mod(keySize),
            signature.info4.mod(keySize)
        ).joinToString("") { deviceInfo[sortedKeys[it]].toString() }

        // The digest input is the timestamp, info1 to info4, then the picked values, concatenated
        // with no separators.
        return "$timestamp${signature.info1}${signature.info2}${signature.info3}${signature.info4}$shuffledKeys"
            .sha256()
    }

    fun getAuthenticationValue(deviceInfo: Map<String, Any>, timestamp: Long): String? {
        return sdkSignature?.let { signature ->
            Mlog.debug("Authentication", "SDK is signed. generating the key...")

            val headerSignature = getHeaderSignature(signature, deviceInfo, timestamp)

            "Signature secret_id=\"${signature.secretId}\", " +
                    "signature=\"$headerSignature\", " +
                    "algorithm=\"$SHA256\", " +
                    "headers=\"timestamp app_secret metaData.${ParcelStampType.DEVICE_INFO_STAMP.stampName}\""
        }
    }

    fun setSDKSignature(encodedSignature: String) {
        sdkSignature = decodeSignature(encodedSignature)
    }

    fun setSDKSignature(
        secretId: Int,
        info1: Long,
        info2: Long,
        info3: Long,
        info4: Long
    ) {
        // secretId must be positive, while each info part may be zero. Because the throw comes
        // before the assignment, a rejected call keeps any earlier signature.
        if (secretId <= 0 || info1 < 0 || info2 < 0 ||
            info3 < 0 || info4 < 0
        ) {
            throw MetrixException("Invalid SDK signature was provided")
        }
        sdkSignature = SDKSignature(
            secretId = secretId,
            info1 = info1,
            info2 = info2,
            info3 = info3,
            info4 = info4
        )
    }

    companion object {
        private const val SHA256 = "SHA-256"
    }
}
