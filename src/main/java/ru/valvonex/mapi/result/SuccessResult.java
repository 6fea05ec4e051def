/*
 * Wraps a value as a successful RequestResult: notEmpty is always true, hasServerError always
 * false, and get returns the held value. fromCache is false here but can be overridden, and
 * cacheExpired is true only when the instance is an ExpiredCachedResult.
 */
package ru.valvonex.mapi.result;

import ru.valvonex.mapi.result.cache.ExpiredCachedResult;
import ru.valvonex.utils.Assert;

public class SuccessResult<T> implements RequestResult<T> {
    public final T mT;

    public SuccessResult(T t) {
        Assert.assertNotNull(t);
        mT = t;
    }

    @Override
    public final boolean notEmpty() {
        return true;
    }

    @Override
    public boolean fromCache() {
        return false;
    }

    @Override
    public final boolean hasServerError() {
        return false;
    }

    @Override
    public final T get() {
        return mT;
    }

    @Override
    public boolean cacheExpired() {
        return this instanceof ExpiredCachedResult;
    }

    @Override
    public String toString() {
        final StringBuilder msgBuilder = new StringBuilder("(success: ");
        T t = mT;
        if (t == null) {
            msgBuilder.append("null)");
        } else {
            // Only the simple class name of the value is printed, e.g. "(success: String)", never
            // the value itself.
            String className = t.getClass().getSimpleName();
            msgBuilder.append(className).append(")");
        }

        return msgBuilder.toString();
    }
}
