package ir.dorravo.internal.utils.common

import java.util.UUID

object IdGenerator {
    /** A random id for events and sessions. */
    fun generateId(): String = UUID.randomUUID().toString()
}
