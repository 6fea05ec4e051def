/*
 * FRAGMENT_CHANGED event for a popped fragment, holding the first-to-second fragment class pair.
 */
package ru.valvonex.appcore.events.fragments;

import androidx.core.util.Pair;

public class FragmentsPopEvent extends FragmentsChangeEvent {
    public FragmentsPopEvent(Pair<Class, Class> updatedFragmentsChange) {
        super(updatedFragmentsChange);
    }
}
