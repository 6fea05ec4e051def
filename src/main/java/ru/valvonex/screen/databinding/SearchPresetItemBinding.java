/*
 * Abstract base for the search preset item binding; it only exposes the UiKitTextView the subclass
 * maps from the layout, and declares no variable to bind.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import ru.valvonex.uikit.UiKitTextView;

public abstract class SearchPresetItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final UiKitTextView item;
    public SearchPresetItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitTextView item
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
    }
}
