/*
 * Immutable pair of a position and a data item of any type, both exposed as public final fields.
 */
package ru.valvonex.client.tv.presentation.model;

public final class DifferentModel<T> {
    public final int mPosition;
    public final T mData;

    public DifferentModel(int position, T data) {
        mPosition = position;
        mData = data;
    }
}
