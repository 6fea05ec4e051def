package ru.valvonex.mapi.result.cache;

/**
 * Value served from the in-memory cache.
 */
public class MemCachedResult<T> extends CachedResult<T> {
    public MemCachedResult(T t) {
        super(t);
    }

    @Override
    public String toString() {
        return "mem-" + super.toString();
    }
}
