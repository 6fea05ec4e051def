/*
 * Holds a two-argument consumer interface, a callback that takes a pair of values.
 */
package ru.valvonex.utils;

public final class FunctionUtils {
    private FunctionUtils() {
    }

    @FunctionalInterface
    public interface BiConsumer<T, U> {
        void accept(T t, U u);
    }
}
