/*
 * Abstract binding for a row holding a title, a subtitle and a tab layout. Subclasses must pass
 * the three views in the constructor order subtitle, tabs, title, matching each by type and
 * position.
 */
package ru.valvonex.arch.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UikitRowTabsBinding extends ViewDataBinding {

    public UikitRowTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitTextView subtitle
        , ru.valvonex.uikit.tabs.UiKitTvTabLayout tabs
        , ru.valvonex.uikit.UiKitTextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitle = subtitle;
        this.tabs = tabs;
        this.title = title;
    }
    public final ru.valvonex.uikit.UiKitTextView subtitle;
    public final ru.valvonex.uikit.tabs.UiKitTvTabLayout tabs;
    public final ru.valvonex.uikit.UiKitTextView title;
}
