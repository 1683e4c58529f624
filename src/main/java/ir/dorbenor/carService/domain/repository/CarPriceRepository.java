/*
 * Declares an interface with no members, so implementations must supply nothing.
 */
package ir.dorbenor.carService.domain.repository;

public interface CarPriceRepository {
}
