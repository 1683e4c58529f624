/*
 * Memberless abstract base that the Success and Error result forms extend.
 */
package ir.dorbenor.core.domain;

public abstract class DataResult {
}
