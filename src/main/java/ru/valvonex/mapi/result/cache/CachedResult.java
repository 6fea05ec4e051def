/*
 * A SuccessResult marked as coming from cache: fromCache is final and returns true, and toString
 * prints "(cached: ClassName)" in place of the success form. Every other flag, including
 * cacheExpired, comes from SuccessResult unchanged.
 */
package ru.valvonex.mapi.result.cache;

import ru.valvonex.mapi.result.SuccessResult;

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
        final StringBuilder msgBuilder = new StringBuilder("(cached: ");
        T t = mT;
        if (t == null) {
            msgBuilder.append("null)");
        } else {
            String className = t.getClass().getSimpleName();
            msgBuilder.append(className).append(")");
        }

        return msgBuilder.toString();
    }
}
