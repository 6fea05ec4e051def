/*
 * Base binding for a one-column block with a block header and a recycler list, holding the bound
 * BlockState in mState. The abstract setState lets the implementation set a dirty flag and rebind
 * the header fields and the list scrolling whenever the state changes.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BlockState;

public abstract class PagesOneColumnBlockBinding extends ViewDataBinding {
    public final ru.valvonex.uikit.UiKitBlockHeader header;
    public final ru.valvonex.uikit.recycler.UiKitRecyclerView list;
    public BlockState mState;

    public PagesOneColumnBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitBlockHeader header
        , ru.valvonex.uikit.recycler.UiKitRecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.list = list;
    }
    public abstract void setState(BlockState state);
}
