/*
 * Declares the binding contract for a tile filter block layout whose bound title is a
 * UiKitTextView.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FilterTileBlockItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The title text view, assigned from binding index 1 by the subclass.
     */
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView title;

    public FilterTileBlockItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView itemsRecycler
        , ru.valvonex.uikit.UiKitTextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
}
