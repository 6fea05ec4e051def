/*
 * Event of type TV_CHANNEL_MOVED_ON_BOARDING that carries one boolean, boxed as its
 * SimpleDataEvent data value.
 */
package ru.valvonex.appcore.events.tvchannel;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.SimpleDataEvent;

public class TvChannelsMovedOnBoarding extends SimpleDataEvent<Boolean> {
    public TvChannelsMovedOnBoarding(boolean isMovedOnBoarding) {
        super(AppStatesGraph.Type.TV_CHANNEL_MOVED_ON_BOARDING, isMovedOnBoarding);
    }
}
