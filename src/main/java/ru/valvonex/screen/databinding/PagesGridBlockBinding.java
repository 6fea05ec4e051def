/*
 * Declares the title and recycler list of a grid block layout and the BlockState it shows; the
 * constructor stores the two views, and a subclass implements setState to record the state and
 * rebind.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PagesGridBlockBinding extends ViewDataBinding {
    @NonNull
    public final ru.valvonex.uikit.recycler.UiKitRecyclerView list;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView title;
    /**
     * The state last passed to setState.
     */
    public ru.valvonex.models.screen.state.BlockState mState;

    public PagesGridBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.recycler.UiKitRecyclerView list
        , ru.valvonex.uikit.UiKitTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.title = title;
    }

    public abstract void setState(@Nullable ru.valvonex.models.screen.state.BlockState State);
}
