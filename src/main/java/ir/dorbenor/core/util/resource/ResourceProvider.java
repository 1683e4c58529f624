/*
 * Marker interface with no members, implemented by a provider that holds an Android Context.
 */
package ir.dorbenor.core.util.resource;

public abstract interface ResourceProvider {
}
