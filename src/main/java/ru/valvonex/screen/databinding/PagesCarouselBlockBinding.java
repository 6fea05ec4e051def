/*
 * Declares the carousel block binding with a UiKitRecyclerView list, a UiKitTextView title and one
 * BlockState variable held in mState. setState is abstract, and the concrete subclass binds only
 * the state's title. The list is exposed as a field and receives no bound values.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class PagesCarouselBlockBinding extends ViewDataBinding {

    // views
    public final UiKitRecyclerView list;
    public final UiKitTextView title;
    // variables
    public BlockState mState;
public PagesCarouselBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
, UiKitRecyclerView list
, UiKitTextView title
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.title = title;
    }
    public abstract void setState(BlockState State);
}
