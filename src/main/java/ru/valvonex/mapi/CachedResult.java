/*
 * Successful result that reports it came from cache, with toString naming the type of the cached
 * value.
 */
package ru.valvonex.mapi;

public class CachedResult<T> extends SuccessResult<T> {
    public CachedResult(T t) {
        super(t);
    }

    @Override
    public final boolean fromCache() {
        return true;
    }

    @Override
    public String toString() {
        return "(cached: " + (mT == null ? "null)" : mT.getClass().getSimpleName() + ")");
    }
}
