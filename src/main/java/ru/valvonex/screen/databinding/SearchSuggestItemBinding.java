package ru.valvonex.screen.databinding;

import android.view.View;

import ru.valvonex.uikit.UiKitIconedText;

public abstract class SearchSuggestItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The text view is passed in but not kept as a field, so callers cannot reach it through this
     * binding.
     */
    public SearchSuggestItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitIconedText text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
