package ir.dorbenor.core.data.mapper;

/**
 * Converts one non-null input into one non-null output; each implementation handles a single
 * source type.
 */
public abstract interface Mapper<I extends java.lang.Object, O extends java.lang.Object> {
    
    @org.jetbrains.annotations.NotNull()
    public abstract O map(@org.jetbrains.annotations.NotNull()
    I input);
}
