/*
 * Abstract base for the search suggestion item binding; it keeps the UiKitIconedText given as the
 * constructor's text argument in the iconedText field.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import ru.valvonex.uikit.UiKitIconedText;

public abstract class SearchSuggestItemBinding extends androidx.databinding.ViewDataBinding {
    public final UiKitIconedText iconedText;

    public SearchSuggestItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitIconedText text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconedText = text;
    }
}
