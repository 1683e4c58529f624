/*
 * Produces the system-attributes stamp from the user configuration. It exposes the tracker token
 * and store name under the keys trackerToken and store.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

internal object SystemAttributesStamp : DynamicStamp() {

    private lateinit var metrix: MetrixComponent

    override val type = ParcelStampType.SYSTEM_ATTRIBUTES_STAMP

    override fun collectStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")

        val userConfig = metrix.userConfiguration()

        // Empty strings become null, so an unset token and store give {trackerToken=null,
        // store=null} rather than blank values.
        val name = if (userConfig.trackerToken.isNotEmpty()) userConfig.trackerToken else null
        val storeName = if (userConfig.storeName.isNotEmpty()) userConfig.storeName else null
        return mapOf(
            "trackerToken" to name,
            "store" to storeName
        )
    }
}
