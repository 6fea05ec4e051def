/*
 * Base type for the two-column block binding. It holds a block header and a recycler list and
 * keeps the latest BlockState in mState for the implementation to read. Subclasses must provide
 * setState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BlockState;

public abstract class ModernPagesTwoColumnBlockBinding extends ViewDataBinding {

    // variables
    public BlockState mState;

    // values
    @NonNull
    public final ru.valvonex.uikit.UiKitBlockHeader header;
    /**
     * The list's scroll switch is driven from the state by the implementation.
     */
    @NonNull
    public final ru.valvonex.uikit.recycler.UiKitRecyclerView list;

    /**
     * This constructor will be used by subclasses.
     */
    public ModernPagesTwoColumnBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitBlockHeader header, ru.valvonex.uikit.recycler.UiKitRecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.header = header;
        this.list = list;
    }

    /**
     * Implementations store the state and schedule a rebind rather than writing views at once.
     */
    public abstract void setState(@Nullable ru.valvonex.models.screen.state.BlockState State);
}
