/*
 * Holds an app id as process-wide state.
 */
package ir.dorravo.internal

object MetrixGlobals {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var appId: String
}
