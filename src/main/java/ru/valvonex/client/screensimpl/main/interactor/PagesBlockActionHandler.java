/*
 * Input handler that turns a block into a MapiActionEvent and sends it to the app states graph.
 * The event carries the action and parameters of the block's first control, tagged with the block
 * type.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.mapi.MapiActionEvent;
import ru.valvonex.appcore.events.mapi.MapiActionEventData;
import ru.valvonex.client.screens.interactor.BaseNavigationInteractor;
import ru.valvonex.models.Block;

final class PagesBlockActionHandler implements BaseNavigationInteractor.InputHandler {
    private final AppStatesGraph mAppStatesGraph;

    PagesBlockActionHandler(AppStatesGraph appStatesGraph) {
        this.mAppStatesGraph = appStatesGraph;
    }

    @Override
    public final void handle(Object obj) {
        AppStatesGraph appStatesGraph = this.mAppStatesGraph;
        Block block = (Block) obj;
        // Only controls[0] is read, so the block must have at least one control, or this line
        // throws.
        appStatesGraph.notifyEvent(new MapiActionEvent(new MapiActionEventData(block.controls[0].action, block.controls[0].action_params, block.type)));
    }
}
