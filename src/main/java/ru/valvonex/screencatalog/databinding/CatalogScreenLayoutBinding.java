/*
 * Holds the catalog screen's frame container, pager and tab layout, set once by the constructor
 * and exposed as public final fields for callers and for the implementation's bindings.
 */
package ru.valvonex.screencatalog.databinding;

import android.view.View;

public abstract class CatalogScreenLayoutBinding extends androidx.databinding.ViewDataBinding  {

    public final android.widget.FrameLayout blurerContainer;
    public final ru.valvonex.uikit.tabs.UiKitViewPager pager;
    public final ru.valvonex.uikit.tabs.UiKitTabLayout tabLayout;

  protected CatalogScreenLayoutBinding(Object _bindingComponent, View _root,
            android.widget.FrameLayout blurerContainer,
            ru.valvonex.uikit.tabs.UiKitViewPager pager,
            ru.valvonex.uikit.tabs.UiKitTabLayout tabLayout) {
        super(_bindingComponent, _root, 0);
        this.blurerContainer = blurerContainer;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

}
