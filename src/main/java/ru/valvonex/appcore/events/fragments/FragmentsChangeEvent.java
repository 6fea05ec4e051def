/*
 * Describes a transition between two fragment classes as a FRAGMENT_CHANGED event; the pair's
 * first is the source and second the target, and subclasses change only the runtime class name.
 */
package ru.valvonex.appcore.events.fragments;

import androidx.core.util.Pair;

import ru.valvonex.appcore.AppStatesGraph;

/**
 * Переход между двумя фрагментами.
 */
public class FragmentsChangeEvent implements AppStatesGraph.StateEvent<Pair<Class, Class>> {

    public final Pair<Class, Class> mFragmentsChange;

    public FragmentsChangeEvent(Pair<Class, Class> updatedFragmentsChange) {
        mFragmentsChange = updatedFragmentsChange;
    }

    @Override
    public final int type() {
        return AppStatesGraph.Type.FRAGMENT_CHANGED;
    }

    @Override
    public final Pair<Class, Class> data() {
        return mFragmentsChange;
    }

    /**
     * Prints, for example, FragmentsPopEvent:{class A -> class B}; it reads the pair's fields
     * directly, so the pair must be non-null.
     */
    @Override
    public final String toString() {
        return getClass().getSimpleName() + ":{" + mFragmentsChange.first + " -> " + mFragmentsChange.second + '}';
    }


}
