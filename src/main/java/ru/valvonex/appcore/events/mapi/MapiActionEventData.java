/*
 * Bundles an action and its parameters with options for carrying it out: whether to close the
 * current fragment, an optional navigation context and a no-argument callback. Each constructor
 * sets every final field and uses false, null or a no-op callback for any option it does not take.
 */
package ru.valvonex.appcore.events.mapi;

import ru.valvonex.constants.NavigationContext;
import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;

public class MapiActionEventData {

    public final Action mAction;
    public final ActionParams mActionParams;
    public final boolean isCloseCurrentFragment;
    public final NavigationContext mNavigationContext;
    public final OnActionPerformedConsumer onActionPerformedConsumer;
    /**
     * The only mutable field; it starts as true whichever constructor is used, so callers must
     * change it after construction.
     */
    public boolean mIsParentalGateConsidered = true;

    /**
     * Same as passing false for closing the current fragment.
     */
    public MapiActionEventData(Action action, ActionParams actionParams) {
        this(action, actionParams, false);
    }

    public MapiActionEventData(Action action, ActionParams actionParams, NavigationContext navigationContext) {
        onActionPerformedConsumer = () -> {
        };
        mAction = action;
        mActionParams = actionParams;
        isCloseCurrentFragment = false;
        mNavigationContext = navigationContext;
    }

    public MapiActionEventData(Action action, ActionParams actionParams, OnActionPerformedConsumer onActionPerformedConsumer) {
        mNavigationContext = null;
        mAction = action;
        mActionParams = actionParams;
        isCloseCurrentFragment = false;
        this.onActionPerformedConsumer = onActionPerformedConsumer;
    }
    public MapiActionEventData(Action action, ActionParams actionParams, boolean isCloseCurrentFragment) {
        onActionPerformedConsumer = () -> {
        };
        mNavigationContext = null;
        mAction = action;
        mActionParams = actionParams;
        this.isCloseCurrentFragment = isCloseCurrentFragment;
    }

    public interface OnActionPerformedConsumer {
        void invoke();
    }
}
