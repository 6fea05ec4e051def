package ru.valvonex.appcore.events.fragments;

import androidx.core.util.Pair;

import ru.valvonex.appcore.AppStatesGraph;

/**
 * Переход между двумя фрагментами.
 */
public class FragmentsChangeEvent implements AppStatesGraph.StateEvent<Pair<Class, Class>> {

    public final Pair mFragmentsChange;

    public FragmentsChangeEvent(Pair<Class, Class> updatedFragmentsChange) {
        mFragmentsChange = updatedFragmentsChange;
    }

    @Override
    public final int type() {
        // Returns the literal 1, not an AppStatesGraph.Type constant; every subclass shares it.
        return 1;
    }

    @Override
    public final Object data() {
        return mFragmentsChange;
    }

    @Override
    public final String toString() {
        // Throws NullPointerException if the pair passed in was null.
        return getClass().getSimpleName() + ":{" + mFragmentsChange.first + " -> " + mFragmentsChange.second + '}';
    }


}
