/*
 * Base immutable event that pairs an int type code with a typed payload; subclasses fix the type
 * and the payload kind, and both values are returned exactly as stored.
 */
package ru.valvonex.appcore.events;

import ru.valvonex.appcore.AppStatesGraph;

public class SimpleDataEvent<T> implements AppStatesGraph.StateEvent<T> {

    public final int mType;
    public final T mData;

    public SimpleDataEvent(int eventType, T data) {
        mType = eventType;
        mData = data;
    }

    @Override
    public final int type() {
        return mType;
    }

    @Override
    public final T data() {
        return mData;
    }

    /**
     * Uses the runtime subclass name, so a GdprCheck built with true prints as
     * GdprCheck{mType=..., mData=true}.
     */
    @Override
    public final String toString() {
        return getClass().getSimpleName() + "{" +
                "mType=" + mType +
                ", mData=" + mData +
                '}';
    }
}
