/*
 * Signals NO_DATA_TO_SHOW with a boolean flag as its data.
 */
package ru.valvonex.appcore.events;

import ru.valvonex.appcore.AppStatesGraph;

public class NoDataToShowEvent extends SimpleDataEvent<Boolean> {

    /**
     * The no-argument form sets the flag to true.
     */
    public NoDataToShowEvent() {
        this(true);
    }

    public NoDataToShowEvent(boolean needDestroyFromHistory) {
        super(AppStatesGraph.Type.NO_DATA_TO_SHOW, needDestroyFromHistory);
    }
}
