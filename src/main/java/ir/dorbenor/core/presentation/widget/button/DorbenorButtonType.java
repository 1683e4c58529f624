/*
 * Two button variants, PRIMARY and SECONDARY, with ordinals 0 and 1.
 */
package ir.dorbenor.core.presentation.widget.button;

public enum DorbenorButtonType {
    PRIMARY,
    SECONDARY
}
