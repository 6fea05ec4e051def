/*
 * Base type for the avatar group block binding. It holds a recycler list and a title text view and
 * keeps the latest BlockState in mState for the implementation to bind. Subclasses must provide
 * setState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BlockState;

public abstract class PagesAvatarGroupBlockBinding extends ViewDataBinding {

    // variables
    public BlockState mState;

    // values
    @NonNull
    public final ru.valvonex.uikit.recycler.UiKitRecyclerView list;
    /**
     * The implementation fills this with the state's title text.
     */
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView title;

    /**
     * This constructor will be used by subclasses.
     */
    public PagesAvatarGroupBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.recycler.UiKitRecyclerView list, ru.valvonex.uikit.UiKitTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.list = list;
        this.title = title;
    }

    /**
     * Implementations store the state and request a rebind; the views change on the next pass.
     */
    public abstract void setState(@Nullable ru.valvonex.models.screen.state.BlockState State);
}
