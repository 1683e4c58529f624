/*
 * Supplies the user-info stamp: a single userId entry, read from the component's userIdHolder at
 * collection time.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

internal object UserInfoStamp : DynamicStamp() {

    private lateinit var metrix: MetrixComponent

    override val type = ParcelStampType.USER_INFO_STAMP

    override fun collectStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        // takeIf maps an empty id to null, so before an id is set the stamp is {userId=null}.
        val userId = metrix.userIdHolder().userId.takeIf { it.isNotEmpty() }
        return mapOf("userId" to userId)
    }
}
