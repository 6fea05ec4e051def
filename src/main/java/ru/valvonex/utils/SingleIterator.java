/*
 * Iterator over exactly one object: the first next returns it, then hasNext is false and next
 * returns null instead of throwing.
 */
package ru.valvonex.utils;

import java.util.Iterator;

public class SingleIterator<T> implements Iterator<T> {
    public final T mObject;

    public boolean mHasNext = true;

    public SingleIterator(T object) {
        mObject = object;
    }

    @Override
    public final boolean hasNext() {
        return mHasNext;
    }

    @Override
    public final T next() {
        final boolean hasNext = mHasNext;
        mHasNext = false;
        return hasNext ? mObject : null;
    }
}
