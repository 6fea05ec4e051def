/*
 * Result served from the memory cache; it differs only in toString, which adds a "mem-" prefix.
 */
package ru.valvonex.mapi;

public final class MemCachedResult<T> extends CachedResult<T> {
    public MemCachedResult(T t) {
        super(t);
    }

    @Override
    public final String toString() {
        return "mem-" + super.toString();
    }
}
