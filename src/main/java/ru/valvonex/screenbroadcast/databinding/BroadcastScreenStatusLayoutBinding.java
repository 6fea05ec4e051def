/*
 * Abstract binding for a layout driven by a BroadcastStreamStatusState, which it holds in mState;
 * it exposes no view fields, and subclasses bind the state through setState.
 */
package ru.valvonex.screenbroadcast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BroadcastStreamStatusState;

public abstract class BroadcastScreenStatusLayoutBinding extends ViewDataBinding {

    // variables
    public BroadcastStreamStatusState mState;

    public BroadcastScreenStatusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setState(BroadcastStreamStatusState State);

}
