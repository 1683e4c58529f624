/*
 * Single entry point through which callers pass an event object, of any type, to a view model.
 */
package ir.dorbenor.core.compose;

public interface UnidirectionalViewModel {
    void event(Object obj);
}
