package ru.valvonex.utils;

import java.lang.reflect.Array;
import java.util.Iterator;

/**
 * Implementation of Iterator for some Object witch is a java-array
 *
 */
public class ArrayIterator implements Iterator {
    /**
     * Holds any array, primitive or object. Elements are read through reflection, so primitive
     * values come back boxed.
     */
    public final Object mArrayObject;
    public int mPos;
    public final int mLen;

    /**
     * @param arrayObject should be array like "new Object[5]" or new int[5] etc
     */
    public ArrayIterator(Object arrayObject) {
        mArrayObject = arrayObject;
        mPos = 0;
        // The length is taken once here. Array.getLength throws IllegalArgumentException when the
        // argument is not an array.
        mLen = Array.getLength(arrayObject);
    }

    @Override
    public final boolean hasNext() {
        return mPos < mLen;
    }

    @Override
    public final Object next() {
        // There is no bounds check. Calling next past the end lets Array.get throw
        // ArrayIndexOutOfBoundsException.
        final Object result = Array.get(mArrayObject, mPos);
        mPos++;
        return result;
    }
}
