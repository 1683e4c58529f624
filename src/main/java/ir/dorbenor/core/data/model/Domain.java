/*
 * Declares an empty interface with no members, so implementing it requires nothing.
 */
package ir.dorbenor.core.data.model;

public interface Domain {
}
