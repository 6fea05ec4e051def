/*
 * Holds a grid container, a time text view and the BroadcastStartTimeState that drives them.
 * Subclasses pass both views up through the constructor and implement setState to bind the state
 * into the layout.
 */
package ru.valvonex.screenbroadcast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BroadcastStartTimeState;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public abstract class BroadcastScreenTimeLayoutBinding extends ViewDataBinding {

    // views
    public final UiKitGridLayout container;
    public final UiKitTextView time;

    // variables
    public BroadcastStartTimeState mState;

    public BroadcastScreenTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitGridLayout container
        , UiKitTextView time
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.time = time;
    }
    /**
     * Implementations are expected to store the state and request a rebind that updates the views.
     */
    public abstract void setState(BroadcastStartTimeState State);

}
