/*
 * Enumerates two date-input choices, From and To, with ordinals 0 and 1.
 */
package ir.dorbenor.carService.presentation.road.sheet;

public enum DateInputItem {
    From,
    To
}
