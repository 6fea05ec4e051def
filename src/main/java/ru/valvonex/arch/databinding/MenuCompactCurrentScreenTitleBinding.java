/*
 * Exposes the item title text view of a compact menu title layout as a final field, set by the
 * constructor after the base binding receives the root and the local field count.
 */
package ru.valvonex.arch.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class MenuCompactCurrentScreenTitleBinding extends androidx.databinding.ViewDataBinding {

    public static final int initialized = 0;

    @NonNull
    public final ru.valvonex.uikit.UiKitTextView itemTitle;

    public MenuCompactCurrentScreenTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitTextView itemTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTitle = itemTitle;
    }
}
