/*
 * Base ValueReader holding the data object of type D given at construction.
 */
package ru.valvonex.mapping;

public abstract class BaseValueReader<D> implements ValueReader {

    public final D mData;

    public BaseValueReader(D data) {
        mData = data;
    }

}
