/*
 * Base binding for a content item that shows a rounded image, holding the bound
 * NewContentItemState in mState. Implementations override setState to store the state and schedule
 * a rebind.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.NewContentItemState;

public abstract class PagesNewContentItemBinding extends ViewDataBinding {
    public final ru.valvonex.tools.view.RoundedImageView image;
    public NewContentItemState mState;

    public PagesNewContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.tools.view.RoundedImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
    public abstract void setState(NewContentItemState state);
}
