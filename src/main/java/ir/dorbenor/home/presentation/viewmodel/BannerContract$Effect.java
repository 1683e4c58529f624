/*
 * Marker type with no members; both navigation effect classes implement it.
 */
package ir.dorbenor.home.presentation.viewmodel;

public interface BannerContract$Effect {
}
