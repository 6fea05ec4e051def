/*
 * Declares the binding contract for a genre filter block layout whose bound title is a
 * UiKitTextView.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FilterGenreBlockItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The title text view, taken from binding index 1 by the subclass.
     */
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView title;

    public FilterGenreBlockItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView itemsRecycler
        , ru.valvonex.uikit.UiKitTextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
}
