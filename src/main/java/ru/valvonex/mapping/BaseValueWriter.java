/*
 * Base ValueWriter holding the data object of type D given at construction.
 */
package ru.valvonex.mapping;

public abstract class BaseValueWriter<D> implements ValueWriter {

    public final D mData;

    public BaseValueWriter(D data) {
        mData = data;
    }

}
