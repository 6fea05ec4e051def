/*
 * Declares the binding contract for a filter block layout whose bound title is a UiKitArrowButton.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FilterControlBlockItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The title button, filled from binding index 1 by the subclass.
     */
    @NonNull
    public final ru.valvonex.uikit.UiKitArrowButton title;

    public FilterControlBlockItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView itemsRecycler
        , ru.valvonex.uikit.UiKitArrowButton title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
}
