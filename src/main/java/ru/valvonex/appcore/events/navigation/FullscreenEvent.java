/*
 * Event carrying a boolean fullscreen flag, published under AppStatesGraph's FULLSCREEN state
 * type.
 */
package ru.valvonex.appcore.events.navigation;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.SimpleDataEvent;

public class FullscreenEvent extends SimpleDataEvent<Boolean> {

    public FullscreenEvent(boolean fullscreen) {
        super(AppStatesGraph.Type.FULLSCREEN, fullscreen);
    }
}
