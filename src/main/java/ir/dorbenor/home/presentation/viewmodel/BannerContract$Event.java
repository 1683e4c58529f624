/*
 * Memberless marker type that the banner pressed event implements.
 */
package ir.dorbenor.home.presentation.viewmodel;

public interface BannerContract$Event {
}
