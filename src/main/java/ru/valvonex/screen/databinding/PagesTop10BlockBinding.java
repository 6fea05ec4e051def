/*
 * Base binding for a top-10 block that exposes a header text view and a UiKitRecyclerView as final
 * fields and holds the BlockState that the subclasses' setState stores.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class PagesTop10BlockBinding extends ViewDataBinding {
    @NonNull
    public final UiKitTextView header;
    /**
     * The implementations find the list by id only and bind nothing to it.
     */
    @NonNull
    public final UiKitRecyclerView list;

    @Nullable
    public BlockState mState;
    public PagesTop10BlockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitTextView header
        , UiKitRecyclerView list
        ) {
        super(_bindingComponent, _root, _localFieldCount);
this.header = header;
this.list = list;
    }
    public abstract void setState(@Nullable BlockState state);

}
