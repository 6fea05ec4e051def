/*
 * FRAGMENT_CHANGED event for an added fragment, holding the first-to-second fragment class pair.
 */
package ru.valvonex.appcore.events.fragments;

import androidx.core.util.Pair;

public class FragmentsAddEvent extends FragmentsChangeEvent {
    public FragmentsAddEvent(Pair<Class, Class> updatedFragmentsChange) {
        super(updatedFragmentsChange);
    }
}
