/*
 * Three style choices, Realistic, Minimal and Simple, with ordinals 0, 1 and 2.
 */
package ir.dorbenor.core.presentation.model;

public enum LicenseStyle {
    Realistic,

    Minimal,

    Simple
}
