package ir.dorbenor.home.presentation.model;

/**
 * Base type for home entries, requiring every subtype to expose a string key.
 */
public abstract class HomeStructureItem {
    public abstract String getKey();
}
