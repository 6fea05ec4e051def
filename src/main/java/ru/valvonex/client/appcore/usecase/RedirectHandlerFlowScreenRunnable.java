/*
 * Closes the player and then opens a flow screen whose query is built from the three ints captured
 * at construction. The navigator is taken from the handler when run() executes, not when the
 * runnable is built.
 */
package ru.valvonex.client.appcore.usecase;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.models.flow.FlowScreenItemQuery;

public final class RedirectHandlerFlowScreenRunnable implements Runnable {
    public final UseCaseRedirect.RedirectHandler handler;
    public final int flowId;
    public final int itemParam;
    public final int extraParam;

    public RedirectHandlerFlowScreenRunnable(UseCaseRedirect.RedirectHandler redirectHandler, int flowId,
            int itemParam, int extraParam) {
        this.handler = redirectHandler;
        this.flowId = flowId;
        this.itemParam = itemParam;
        this.extraParam = extraParam;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Navigator navigator = this.handler.mNavigator;
        navigator.closePlayerFragment();
        // The three ints go into FlowScreenItemQuery in the same order they were passed to the
        // constructor.
        navigator.showFlowScreen(new FlowScreenItemQuery(this.flowId, this.itemParam, this.extraParam));
    }
}
