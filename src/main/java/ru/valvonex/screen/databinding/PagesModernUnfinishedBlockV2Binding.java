/*
 * Abstract binding for a block with a UiKitTextView title and a UiKitRecyclerView list, both
 * exposed as final fields. A subclass implements setState for a BlockState, the same state type
 * the landing buttons block binds, and the state is kept in mState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class PagesModernUnfinishedBlockV2Binding extends ViewDataBinding {
    @NonNull
    public final UiKitRecyclerView list;
    @NonNull
    public final UiKitTextView title;
    /**
     * Null by Java default until a subclass stores a state through setState.
     */
    public BlockState mState;

    public PagesModernUnfinishedBlockV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitRecyclerView list, UiKitTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.list = list;
        this.title = title;
    }
    public abstract void setState(@Nullable BlockState State);
}
