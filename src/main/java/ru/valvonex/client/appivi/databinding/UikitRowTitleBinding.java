/*
 * Abstract base for a two-text-view title row, exposing the root layout, subtitle and title as
 * final fields set once in the constructor.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UikitRowTitleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout root;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView subtitle;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView title;

    /**
     * The subclass passes the views already cast from its bindings array, in this parameter order.
     */
    public UikitRowTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout root
        , ru.valvonex.uikit.UiKitTextView subtitle
        , ru.valvonex.uikit.UiKitTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.subtitle = subtitle;
        this.title = title;
    }
}
