/*
 * Declares the broadcast item binding with one UiKitSlimPosterBlock view and one
 * BroadcastThumbItemState variable held in mState. setState is abstract, and the concrete subclass
 * maps the state's titles, thumbnail, badge and status onto the poster.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BroadcastThumbItemState;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public abstract class PagesBroadcastItemBinding extends ViewDataBinding {

    // views
    public final UiKitSlimPosterBlock poster;
    // variables
    public BroadcastThumbItemState mState;
public PagesBroadcastItemBinding(Object _bindingComponent, View _root, int _localFieldCount
, UiKitSlimPosterBlock poster
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.poster = poster;
    }
    public abstract void setState(BroadcastThumbItemState State);
}
