/*
 * Base binding for a block with a title text view and a recycler list, holding the bound
 * BlockState in mState. setState is abstract so the implementation can set its dirty flag and
 * rebind whenever the state changes.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BlockState;

public abstract class PagesNewContentBlockBinding extends ViewDataBinding {
    public final ru.valvonex.uikit.recycler.UiKitRecyclerView list;
    public final ru.valvonex.uikit.UiKitTextView title;
    public BlockState mState;

    public PagesNewContentBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.recycler.UiKitRecyclerView list
        , ru.valvonex.uikit.UiKitTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.title = title;
    }
    public abstract void setState(BlockState state);
}
